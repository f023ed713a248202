/*
 * Builds fixed directory path strings under external storage once, when the class is first loaded,
 * so later changes to what ToastUtil.getAppName returns do not reach these paths.
 */
package com.allevex.health.storage;

import android.os.Environment;

import com.allevex.health.util.ToastUtil;

import java.io.File;

/** 功能：统一管理 sdcard 上的路径
 */
public class StoragePaths  {

    /**
     * Public, static and not final, so any caller can change it for the whole process; none of the
     * paths below depends on it.
     */
    public static int timeoutMillis = 5000;

    // 根目录，如/sdcard
    public static final String externalRoot = Environment.getExternalStorageDirectory()
            .getAbsolutePath();

    // /data
    public static final String dataRoot = Environment.getDataDirectory().getAbsolutePath();

    // APP 根目录 /sdcard/xx/
    public static final String appRoot = externalRoot + File.separator
            + ToastUtil.getAppName();
    public static final String logDir = appRoot + "/log";

    // 缓存目录   /sdcard/xx/cache
    public static final String cacheDir = appRoot + "/cache";

    //  文件-缓存目录         /sdcard/xx/cache/file
    public static final String fileDir = cacheDir + "/file";

    //  图片-缓存目录         /sdcard/xx/cache/image
    public static final String imageDir = cacheDir + "/image";

    // 启动图片存储目录     /sdcard/xx/cache/startup
    public static final String startupDir = cacheDir + "/startup";

    // 音频目录
    public static final String audioDir = cacheDir + "/audio";

    // 视频目录
    public static final String videoDir = cacheDir + "/vedio";

    // 图片目录
    public static final String imagesDir = cacheDir + "/images";

    // 文件目录
    public static final String filesDir = cacheDir + "/files";

    /**
     * Nested one level below the image cache, giving appRoot/cache/image/pic and
     * appRoot/cache/image/thumbnail.
     */
    public static final String picDir = imageDir + "/pic";
    public static final String thumbnailDir = imageDir + "/thumbnail";
    /**
     * Sits directly under appRoot rather than inside cacheDir.
     */
    public static final String saveDir = appRoot + "/save";

}
