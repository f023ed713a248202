/*
 * Keeps per-event report rows in one SQLite table, reached through one process-wide helper. A
 * caller gets the instance and calls open before any query or write, because the handle stays null
 * until then. Rows are read through a cursor that first positions and readRecord converts, and are
 * changed with insert or update keyed by report_id. trim empties the table, and close drops the
 * handle, after which open must run again.
 */
package cn.jiguang.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The report store on Android's SQLite. Records whose state is 0 (the event succeeded) carry
 * timings and count as full; the others count as basic. Queries return a cursor on its first row,
 * or null when nothing matches.
 */
public final class ReportDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "report";
    /**
     * The order here is the index order readRecord reads, 0 for report_id to 10 for reserved, so a
     * new column must be added in both places.
     */
    private static final String[] COLUMNS = {"report_id", "action", "network", "app_version", "event_type",
            "state", "count", "fast", "medium", "slow", "reserved"};
    private static ReportDatabase instance;
    /**
     * Null until open succeeds and again after close; every query and write dereferences it
     * directly.
     */
    private SQLiteDatabase database;

    private ReportDatabase(Context context) {
        super(context, "jg_report.db", null, 1);
    }

    public static synchronized ReportDatabase getInstance(Context context) {
        if (instance == null) {
            // Holding the application context rather than the caller's keeps the singleton from
            // pinning an activity for the life of the process.
            instance = new ReportDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE report (report_id TEXT PRIMARY KEY, action TEXT, network TEXT, app_version TEXT,"
                + " event_type TEXT, state INTEGER, count INTEGER, fast INTEGER, medium INTEGER, slow INTEGER,"
                + " reserved INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean open(boolean writable) {
        try {
            // Any failure to open, such as an unreadable file, is caught and reported as false, so
            // callers must check the result before querying.
            database = writable ? getWritableDatabase() : getReadableDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public synchronized void close() {
        // Clearing the handle first means no later call can reach a closed database; open has to
        // run again.
        database = null;
        super.close();
    }

    public boolean contains(String reportId) {
        // query has already closed an empty cursor and returned null, so only a match leaves a
        // cursor here to close.
        Cursor cursor = query(reportId);
        if (cursor == null) {
            return false;
        }
        cursor.close();
        return true;
    }

    private static Cursor first(Cursor cursor) {
        // A null cursor passes through unchanged; a cursor with no rows is closed here so callers
        // never receive an empty one.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    public Cursor query(String reportId) {
        // The id is bound as a parameter rather than pasted into the SQL, so any text in it
        // matches literally.
        return first(database.query(TABLE, COLUMNS, "report_id = ?", new String[]{reportId}, null, null, null));
    }

    public Cursor queryBasicRecords() {
        return first(database.query(TABLE, COLUMNS, "state != ?", new String[]{"0"}, null, null, null));
    }

    public Cursor queryFullRecords() {
        return first(database.query(TABLE, COLUMNS, "state = ?", new String[]{"0"}, null, null, null));
    }

    public int count(boolean full) {
        // Only the two fixed conditions are joined into the SQL; the compared value "0" is still
        // bound, and COUNT(*) yields one row even when nothing matches.
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM report WHERE " + (full ? "state = ?" : "state != ?"),
                new String[]{"0"});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public ReportRecord readRecord(Cursor cursor) {
        // Returns null once the caller has moved the cursor past its last row, which ends a
        // moveToNext loop.
        if (cursor == null || cursor.isAfterLast()) {
            return null;
        }
        return new ReportRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8),
                cursor.getInt(9), cursor.getInt(10));
    }

    private static ContentValues values(String reportId, String action, String network, String appVersion,
                                        String eventType, int state, int count, int fast, int medium, int slow,
                                        int reserved) {
        ContentValues values = new ContentValues();
        values.put("report_id", reportId);
        values.put("action", action);
        values.put("network", network);
        values.put("app_version", appVersion);
        values.put("event_type", eventType);
        values.put("state", state);
        values.put("count", count);
        values.put("fast", fast);
        values.put("medium", medium);
        values.put("slow", slow);
        values.put("reserved", reserved);
        return values;
    }

    public long insert(String reportId, String action, String network, String appVersion, String eventType,
                       int state, int count, int fast, int medium, int slow, int reserved) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, for instance when
        // report_id already exists, since it is the primary key.
        return database.insert(TABLE, null,
                values(reportId, action, network, appVersion, eventType, state, count, fast, medium, slow, reserved));
    }

    public int update(String reportId, String action, String network, String appVersion, String eventType,
                      int state, int count, int fast, int medium, int slow, int reserved) {
        // Returns how many rows changed; 0 means no row has that report_id.
        return database.update(TABLE,
                values(reportId, action, network, appVersion, eventType, state, count, fast, medium, slow, reserved),
                "report_id = ?", new String[]{reportId});
    }

    /** Drops the records once they have been reported. */
    public void trim() {
        // A null where clause deletes every row, full and basic alike.
        database.delete(TABLE, null, null);
    }
}
