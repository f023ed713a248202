/*
 * Wraps Glide request chains behind a lazily created singleton, so callers load an image path into
 * an ImageView as a plain, resized and center-cropped, circular or rounded image. Each display
 * chain builds a fresh request from Glide.with(context), sets NORMAL priority and caches both the
 * source and the transformed result on disk. The short overloads and the icon and recommendation
 * helpers only fill in a default placeholder or corner radius and delegate to the full versions. A
 * separate static helper decodes a local image at reduced size and writes it as a JPEG into the
 * thumbnail directory.
 */
package com.allevex.health.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.allevex.health.R;
import com.allevex.health.storage.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    private static ImageLoader instance = null;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating an instance.
     */
    public static ImageLoader getInstance() {

        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 将图片按比例缩小后保存到文件中
     *
     * @param path 原图片路径
     * @return 保存后的文件
     */
    public static File saveBitmapToFile(String path) {

        // The directory is created only when external storage is mounted; otherwise the path is
        // still built below, and a failed write is caught and logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File dir = new File(StoragePaths.thumbnailDir);

            if (!dir.exists()) {
                dir.mkdirs();
            }

        }

        // Naming by System.currentTimeMillis gives each call its own file unless two calls land in
        // the same millisecond.
        File file = new File(StoragePaths.thumbnailDir + File.separator + System.currentTimeMillis() + ".jpg");

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Subsampling while decoding keeps the full-size bitmap out of memory; 3 asks the decoder
        // for about one pixel in three along each side, and the decoder may round this factor to a
        // power of two.
        options.inSampleSize = 3;

        Bitmap bmp = BitmapFactory.decodeFile(path, options);

        // 压缩位图
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Quality 100 is JPEG's highest setting, so the size saving comes from the subsampling
        // above rather than from compression loss.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // A write failure is only printed; the File is returned either way, so a caller can get a
        // path to a missing or partial file.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());

            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    // 常规
    public void displayImage(Context context, ImageView imageView, String path) {
        displayImage(context, imageView, path, R.drawable.icon_default_holder_squre);
    }

    // 常规
    public void displayImage(Context context, ImageView imageView, String path, int defResId) {
        // One resource serves as the placeholder while loading and as the error image on failure.
        Glide.with(context)
                .load(path)
                .placeholder(defResId)
                .error(defResId)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // 调整尺寸后显示
    public void displayResizedImage(Context context, ImageView imageView, String path, int width, int height) {
        // override fixes the target size at width by height pixels, and centerCrop scales the
        // image to fill that box and crops the overflow.
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.icon_default_holder_squre)
                .centerCrop()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .into(imageView);
    }

    // 圆形头像
    public void displayCircleImage(Context context, ImageView imageView, String path) {
        displayCircleImage(context, imageView, path, R.drawable.icon_default_holder_circle);
    }

    // 圆形头像
    public void displayCircleImage(Context context, ImageView imageView, String path, int defResId) {
        // CropCircleTransformation cuts only the loaded image to a circle; the placeholder and
        // error drawables are shown as they are.
        Glide.with(context)
                .load(path)
                .centerCrop()
                .error(defResId)
                .placeholder(defResId)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(context)})
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks keeps Glide's default handling: it shows
                    // the error drawable on failure and sets the loaded image on the view on
                    // success.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    // 圆角图片
    public void displayRoundedImage(Context context, ImageView imageView, String path, int defResId, int radius) {
        // The array runs in order: CenterCrop first fills the view's bounds, then
        // RoundedCornersTransformation rounds all four corners with the given radius and a zero
        // margin.
        Glide.with(context)
                .load(path)
                .error(defResId)
                .placeholder(defResId)
                .centerCrop()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new Transformation[]{new CenterCrop(context),
                        new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.ALL)})
                .into(imageView);
    }

    // 圆角图片
    public void displayRoundedImage(Context context, ImageView imageView, String path) {
        displayRoundedImage(context, imageView, path, R.drawable.icon_default_holder_squre, 10);
    }

    // 圆角图片
    public void displayRoundedImage(Context context, ImageView imageView, String path, int defResId) {
        displayRoundedImage(context, imageView, path, defResId, 10);
    }

    // 方案图标
    public void displayIcon(Context context, ImageView imageView, String path) {
        // Scheme icons use the rounded style with the default radius of 10 and take the home icon
        // as their placeholder.
        displayRoundedImage(context, imageView, path, R.drawable.icon_default_home);
    }

    // 方案推荐大图
    public void displayRecommendImage(Context context, ImageView imageView, String path) {
        displayRoundedImage(context, imageView, path, R.drawable.icon_default_holder_squre, 20);
    }
}
