package com.zaldalia.android.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorConfig {
    /** Request code the picked pictures come back with (PictureSelector's CHOOSE_REQUEST). */
    private static final int CHOOSE_REQUEST = 188;

    /** Opens the gallery (camera allowed) to pick up to maxSelectNum pictures, compressed. */
    public static void initMultiConfig(Activity activity, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .compress(true)
                .forResult(CHOOSE_REQUEST);
    }
}
