package cn.jiguang.api;

/**
 * The SDKs whose versions a device report names.
 */
public enum SdkType {
    JPUSH, JANALYTICS, JSHARE, JCORE
}
