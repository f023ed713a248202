/*
 * Sets Glide's disk cache, memory cache, bitmap pool and decode format through the GlideBuilder
 * passed to applyOptions, using StoragePaths.imageDir as the disk cache directory name with a 250
 * MiB limit; registerComponents is left with an empty body.
 */
package com.allevex.health.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.allevex.health.storage.StoragePaths;

public class GlideModuleConfig extends OkHttpGlideModule {

    int diskCacheSize = 250 * 1024 * 1024;//硬盘缓存大小
    /**
     * The cast applies to maxMemory before the division, so a 256 MB heap gives 64 MB, and that
     * same amount sizes both the resource cache and the bitmap pool.
     */
    int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory()) / 4;//内存缓存大小

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, StoragePaths.imageDir, diskCacheSize));
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }
}
