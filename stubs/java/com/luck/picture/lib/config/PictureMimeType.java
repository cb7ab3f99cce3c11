// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library): only
// the members this app calls; the media kinds a gallery can open.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
