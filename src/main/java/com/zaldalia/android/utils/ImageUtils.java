/*
 * Thin wrappers over Glide that load a URL, resource id, file or bitmap into an ImageView, plain,
 * with rounded corners of ROUND_RADIUS, as an animated gif, or cropped to a circle. Each call
 * starts a new request tied to the lifecycle of the given context, so the context must still be
 * alive when it is called.
 */
package com.zaldalia.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Image loading with Glide 4: plain, rounded corners, circle, gif.
 */
public class ImageUtils {
    /**
     * Corner radius passed to RoundedCorners, in pixels of the decoded bitmap.
     */
    private static final int ROUND_RADIUS = 10;

    public static void loadImageNormal(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageNormal(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImageNormal(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * asGif requires the source to decode as an animated GIF; otherwise the load fails.
     */
    public static void loadImageNormalGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    public static void loadImageNormalRound(Context context, String url, ImageView imageView) {
        // The radius is applied to the decoded bitmap, so its size on screen depends on how the
        // view scales that bitmap.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(ROUND_RADIUS))).into(imageView);
    }

    public static void loadImageNormalFileRound(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(RequestOptions.bitmapTransform(new RoundedCorners(ROUND_RADIUS))).into(imageView);
    }

    public static void loadImageCircleAvater(Context context, String url, ImageView imageView) {
        // circleCropTransform keeps the largest centred circle of the image, so non-square
        // pictures lose their edges.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageCircleAvater(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageCircleAvater(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
