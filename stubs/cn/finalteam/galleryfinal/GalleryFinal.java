/*
 * Stand-in for GalleryFinal, which no registry serves: picking one photo from the gallery or
 * taking one with the camera goes through the system's own pick and capture screens (by way of
 * PhotoPickActivity), and the callback gets the path of the chosen photo's file.
 */
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback callback;
    private static int requestCode;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    private static void open(int code, OnHanlderResultCallback resultCallback, boolean camera) {
        if (coreConfig == null) {
            if (resultCallback != null) resultCallback.onHanlderFailure(code, "GalleryFinal is not initialised");
            return;
        }
        requestCode = code;
        callback = resultCallback;
        Intent intent = new Intent(coreConfig.getContext(), PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.getContext().startActivity(intent);
    }

    static void deliver(List<PhotoInfo> photos, String error) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) return;
        if (photos != null) resultCallback.onHanlderSuccess(requestCode, photos);
        else resultCallback.onHanlderFailure(requestCode, error);
    }
}
