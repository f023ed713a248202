/*
 * Stand-in for GalleryFinal, which no registry serves: a screen with no view of its own that asks
 * the system to pick an image or take a photo, copies the result into a file of the app's cache,
 * and hands that file's path back to GalleryFinal's callback.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = getIntent().getBooleanExtra(EXTRA_CAMERA, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "No app can provide a photo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finishWith(null, "Cancelled");
            return;
        }
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            } else {
                // The capture intent carries no EXTRA_OUTPUT, so the camera app returns only a
                // small thumbnail in the data extra. A taken photo therefore comes out at
                // thumbnail size in this stub, unlike GalleryFinal, which saves the camera's
                // full-size picture.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            finishWith(file.getAbsolutePath(), null);
        } catch (Exception e) {
            finishWith(null, "The photo could not be read");
        }
    }

    private void finishWith(String path, String error) {
        GalleryFinal.deliver(path == null ? null : Collections.singletonList(new PhotoInfo(path)), error);
        finish();
    }
}
