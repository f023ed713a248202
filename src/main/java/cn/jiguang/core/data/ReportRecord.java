/*
 * Holds one row of the report store as an immutable value: ReportDatabase.readRecord builds it
 * from a cursor's columns, and the getters only return what the constructor was given.
 */
package cn.jiguang.core.data;

/**
 * One row of the report store: the counts of an event, with how many took under one second,
 * one to three seconds, and longer.
 */
public final class ReportRecord {
    private final String reportId;
    private final String action;
    private final String network;
    private final String appVersion;
    private final String eventType;
    /**
     * Zero marks a succeeded event whose timings make the record full; any other value makes it
     * basic, which is how ReportDatabase splits its queries.
     */
    private final int state;
    private final int count;
    private final int fastCount;
    private final int mediumCount;
    private final int slowCount;
    private final int reserved;

    /**
     * Arguments come in the same order as ReportDatabase's columns, which readRecord reads by
     * index 0 to 10.
     */
    public ReportRecord(String reportId, String action, String network, String appVersion, String eventType,
                        int state, int count, int fastCount, int mediumCount, int slowCount, int reserved) {
        this.reportId = reportId;
        this.action = action;
        this.network = network;
        this.appVersion = appVersion;
        this.eventType = eventType;
        this.state = state;
        this.count = count;
        this.fastCount = fastCount;
        this.mediumCount = mediumCount;
        this.slowCount = slowCount;
        this.reserved = reserved;
    }

    public String getReportId() {
        return reportId;
    }

    public String getAction() {
        return action;
    }

    public String getNetwork() {
        return network;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getEventType() {
        return eventType;
    }

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public int getFastCount() {
        return fastCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public int getSlowCount() {
        return slowCount;
    }

    public int getReserved() {
        return reserved;
    }
}
