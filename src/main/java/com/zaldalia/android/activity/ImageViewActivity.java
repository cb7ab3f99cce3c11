/*
 * Shows one image at full screen width: Glide first decodes the Intent extra "url" as a bitmap
 * only to learn its size, the view's height is set to keep that aspect ratio, and the same path is
 * then loaded into the view as a File. Tapping the image closes the screen through onViewClicked.
 */
package com.zaldalia.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.UIUtils;

import java.io.File;

public class ImageViewActivity extends BaseActivity {


    ImageView imageView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        final String path = intent.getStringExtra("url");
        WindowManager systemService = (WindowManager)
                getSystemService(WINDOW_SERVICE);
        // Width in pixels of the default display, read once and captured by the Glide callback.
        final int screenWidth = (systemService.getDefaultDisplay()).getWidth();
        Glide.with(this)
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int height=resource.getHeight();
                        int width=resource.getWidth();
                        int dpWidth= screenWidth;
                        ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
                        // Multiplying before dividing keeps integer precision: a 500 wide, 1000
                        // high bitmap on a 1080 wide screen gives 1000*1080/500 = 2160.
                        int dpHeight=height*dpWidth/width;
                        layoutParams.height=dpHeight;
                        ImageUtils.loadImageNormal(ImageViewActivity.this, new File(path), imageView2);
                    }
                });


    }

    public void onViewClicked() {
       // Reached through the view binder's click listener on imageView2.
       finish();
    }

}
