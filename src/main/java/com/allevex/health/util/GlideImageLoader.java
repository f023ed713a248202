package com.allevex.health.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.allevex.health.util.glide.ImageLoader;

public class GlideImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    private Bitmap.Config config;

    public GlideImageLoader() {
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        this(Bitmap.Config.RGB_565);
    }

    public GlideImageLoader(Bitmap.Config config) {
        this.config = config;
    }

    @Override
    public void displayImage(Activity activity, String imgPath, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        ImageLoader.getInstance().displayResizedImage(activity,imageView,
                	"file://" + imgPath, width, height);
    }



	@Override
	public void clearMemoryCache() {
	}
}
