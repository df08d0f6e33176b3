package com.quasaria.Rosedualphotoframe.photo.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

/**
 * Crops the photo that home picked (Const.imguri) and hands it back to home as Const.bmp_view.
 * BgCrop is the same screen for the editor's two photo slots.
 */
public class Crop extends AppCompatActivity {
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        cropView = findViewById(R.id.crop_view);

        Bitmap photo = readPhoto();
        if (photo == null) {
            Toast.makeText(this, "Can't open this photo", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropView.setImageBitmap(photo);

        findViewById(R.id.crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCropped(cropView.getCroppedBitmap());
                finish();
            }
        });
    }

    /** The photo at Const.imguri, or null when there is none or it is not an image. */
    private Bitmap readPhoto() {
        if (Const.imguri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(Const.imguri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // A missing file, a revoked permission or a stream that cannot be read.
            return null;
        }
    }

    /** Home shows the cropped photo and keeps it for the frames. */
    protected void useCropped(Bitmap cropped) {
        Const.bmp_view = cropped;
        Frame1.img.setImageBitmap(cropped);
        Frame1.campic.setVisibility(View.VISIBLE);
    }
}
