/*
 * Measures and empties the app's internal and external cache folders. getCacheSize adds up file
 * lengths found by walking both folders, and clearCache deletes everything inside them while
 * keeping the folders themselves.
 */
package com.allevex.health.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存的大小与清理
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Below 1 MiB the size is shown in whole kilobytes, so 512000 bytes gives "500KB". From
        // 1048576 bytes it is shown in megabytes with two decimals.
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.0fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static boolean clearCache(Context context) {
        // The non-short-circuit & clears the external folder even when clearing the internal one
        // fails.
        return deleteContents(context.getCacheDir()) & deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        boolean deleted = true;
        // A missing external cache folder (null) lists nothing and counts as cleared.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A directory is deleted only after its children, since File.delete fails on a
                // non-empty directory.
                deleted &= deleteContents(child) & child.delete();
            }
        }
        return deleted;
    }
}
