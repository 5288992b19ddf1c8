package com.garvabex.secretvideorecorderhd.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.AspectRatio;
import com.otaliastudios.cameraview.CameraUtils;

import java.lang.ref.WeakReference;

/**
 * The picture comes through the static weak reference that setPicture sets, not the intent. If
 * the bytes were already collected, the activity just finishes.
 */
public class PicturePreviewActivity extends Activity {

    private static WeakReference<byte[]> pendingPicture;

    /** Hands over the picture for the next start of this screen. */
    public static void setPicture(byte[] picture) {
        pendingPicture = new WeakReference<>(picture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);

        final ImageView imageView = findViewById(R.id.imageView);
        long delay = getIntent().getLongExtra("delay", 0);
        int nativeWidth = getIntent().getIntExtra("nativeWidth", 0);
        int nativeHeight = getIntent().getIntExtra("nativeHeight", 0);

        byte[] pic = pendingPicture == null ? null : pendingPicture.get();
        if (pic == null) {
            finish();
            return;
        }

        // Decodes to at most 1000x1000, and the bitmap arrives asynchronously in the callback.
        CameraUtils.decodeBitmap(pic, 1000, 1000, new CameraUtils.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                AspectRatio ratio = AspectRatio.of(nativeWidth, nativeHeight);
            }
        });
    }
}
