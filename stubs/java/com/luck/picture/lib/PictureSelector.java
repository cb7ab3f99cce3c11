// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library): only
// the members this app calls; openGallery(..).forResult(code) opens the system image picker with
// startActivityForResult, and obtainMultipleResult reads the picked images (at most maxSelectNum)
// back from the result Intent as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The settings of the last gallery opened, used when its result is read. */
    static Context context;
    static int maxSelectNum = 9;
    static boolean compress;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() == maxSelectNum) break;
            String path = PictureFileUtils.getPath(context, uri);
            if (path != null) result.add(new LocalMedia(path, compress));
        }
        return result;
    }
}
