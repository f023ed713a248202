/*
 * Holds one clock's settings (time of day, repeat and week strings, tag, ring, volume, vibrate,
 * interval, times and on/off) and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance through the
 * Parcel constructor, which must read them back in that same order and with the same types. Plain
 * getters and setters expose every field, and toString prints them all on one line.
 */
package com.allevex.health.model.home.drinking;

import android.os.Parcel;
import android.os.Parcelable;

public class DrinkingClockBean implements Parcelable {

    /**
     * Boxed so it can be null, for example after the no-arg constructor, and the parcel code keeps
     * that null intact.
     */
    private Long id;
    private int hour;
    private int minute;
    private String repeat;
    private String weeks;
    private String tag;
    private String ringName;
    private String ringUrl;
    private int ringPager;
    private int volume;
    private boolean vibrate;
    private int interval;
    private int times;
    private boolean onOff;

    /**
     * Leaves id and the strings null, the ints 0 and the booleans false, and callers fill fields
     * through setters.
     */
    public DrinkingClockBean() { }

    public DrinkingClockBean(Long id, int hour, int minute, String repeat,
            String weeks, String tag, String ringName, String ringUrl,
            int ringPager, int volume, boolean vibrate, int interval, int times,
            boolean onOff) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.weeks = weeks;
        this.tag = tag;
        this.ringName = ringName;
        this.ringUrl = ringUrl;
        this.ringPager = ringPager;
        this.volume = volume;
        this.vibrate = vibrate;
        this.interval = interval;
        this.times = times;
        this.onOff = onOff;
    }

    /**
     * Field reads must mirror writeToParcel one for one in order and type, because swapping two
     * readInt calls would, for example, put the stored minute into hour without any error.
     */
    protected DrinkingClockBean(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag before the value, so a null id
        // is restored as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        hour = in.readInt();
        minute = in.readInt();
        repeat = in.readString();
        weeks = in.readString();
        tag = in.readString();
        ringName = in.readString();
        ringUrl = in.readString();
        ringPager = in.readInt();
        volume = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads as true, so the 1 written for
        // true comes back true and 0 comes back false.
        vibrate = in.readByte() != 0;
        interval = in.readInt();
        times = in.readInt();
        onOff = in.readByte() != 0;
    }

    /**
     * Android requires this static field to rebuild instances, and newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<DrinkingClockBean> CREATOR = new Creator<DrinkingClockBean>() {
        @Override
        public DrinkingClockBean createFromParcel(Parcel in) {
            return new DrinkingClockBean(in);
        }

        @Override
        public DrinkingClockBean[] newArray(int size) {
            return new DrinkingClockBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here needs the same change in the Parcel constructor, or
        // every later field is read misaligned.
        dest.writeValue(id);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(repeat);
        dest.writeString(weeks);
        dest.writeString(tag);
        dest.writeString(ringName);
        dest.writeString(ringUrl);
        dest.writeInt(ringPager);
        dest.writeInt(volume);
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeInt(interval);
        dest.writeInt(times);
        dest.writeByte((byte) (onOff ? 1 : 0));
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and other fields bare, and a null string
        // prints as 'null'.
        return "DrinkingClockBean{" +
                "id=" + id +
                ", hour=" + hour +
                ", minute=" + minute +
                ", repeat='" + repeat + '\'' +
                ", weeks='" + weeks + '\'' +
                ", tag='" + tag + '\'' +
                ", ringName='" + ringName + '\'' +
                ", ringUrl='" + ringUrl + '\'' +
                ", ringPager=" + ringPager +
                ", volume=" + volume +
                ", vibrate=" + vibrate +
                ", interval=" + interval +
                ", times=" + times +
                ", onOff=" + onOff +
                '}';
    }

    public int getHour() {
        return hour;
    }

    public Long getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public int getMinute() {
        return minute;
    }

    public boolean getOnOff() {
        return onOff;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getRingName() {
        return ringName;
    }

    public int getRingPager() {
        return ringPager;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public String getTag() {
        return tag;
    }

    public int getTimes() {
        return times;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public int getVolume() {
        return volume;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public void setRingPager(int ringPager) {
        this.ringPager = ringPager;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

}
