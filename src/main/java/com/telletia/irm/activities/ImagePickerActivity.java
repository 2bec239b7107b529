/*
 * Launches the camera app as soon as it is created, telling it to write into a new JPEG in the
 * cache directory. When the result comes back, it decodes that file, optionally centre-crops and
 * downscales it, and overwrites the same file. It then finishes with that file's Uri. mPhoto is
 * the state that carries the file from takePicture to onActivityResult and writeScaled. It
 * finishes cancelled if the capture was cancelled, the file cannot be decoded, or rewriting fails.
 */
package com.telletia.irm.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.telletia.irm.utility.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera app and returns it as a file Uri in the extra "path", cropped around
 * its centre to "aspect_ratio_x":"aspect_ratio_Y" when "lock_aspect_ratio" is set, then scaled down
 * to the "max_width" and "max_height" extras when "set_bitmap_max_width_height" is set.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final String TAG = "ImagePickerActivity";
    private static final int REQUEST_IMAGE_CAPTURE = 0;

    /**
     * The file the camera writes into. writeScaled later overwrites it, and its path is what gets
     * returned.
     */
    private File mPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePicture();
    }

    private void takePicture() {
        File folder = new File(getCacheDir(), "camera");
        folder.mkdirs();
        mPhoto = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider registered as the package name plus ".provider",
        // or getUriForFile throws.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", mPhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        // decodeFile gives null when the file is missing or not an image, so a single check covers
        // a cancelled capture and an empty result.
        Bitmap bitmap = resultCode == RESULT_OK ? BitmapFactory.decodeFile(mPhoto.getPath()) : null;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                writeScaled(bitmap);
                setResult(RESULT_OK, new Intent().putExtra("path", Uri.fromFile(mPhoto)));
            } catch (IOException e) {
                AppLogger.e(TAG, "onActivityResult: ", e);
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private void writeScaled(Bitmap bitmap) throws IOException {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("lock_aspect_ratio", false)) {
            int ratioX = intent.getIntExtra("aspect_ratio_x", 1);
            int ratioY = intent.getIntExtra("aspect_ratio_Y", 1);
            // Crop example: a 4000 by 3000 photo with ratio 1:1 gives width min(4000, 3000) = 3000
            // and height min(3000, 4000) = 3000. The crop then starts at x 500, y 0.
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratioX / ratioY);
            int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * ratioY / ratioX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
        }
        if (intent.getBooleanExtra("set_bitmap_max_width_height", false)) {
            int maxWidth = intent.getIntExtra("max_width", bitmap.getWidth());
            int maxHeight = intent.getIntExtra("max_height", bitmap.getHeight());
            // The scale is capped at 1, so images are only shrunk. Example: 3000 by 3000 with
            // maximums of 1000 by 800 gives 0.267, which scales to 800 by 800.
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                    (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
        }
        // Rewrites the captured file in place as JPEG at quality 90, so the returned Uri points to
        // the processed image.
        try (FileOutputStream out = new FileOutputStream(mPhoto)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
