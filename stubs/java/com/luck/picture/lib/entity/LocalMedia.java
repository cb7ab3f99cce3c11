// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library): only
// the members this app calls; one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final boolean compressed;

    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** No compression is done here: this is the picked file itself. */
    public String getCompressPath() {
        return compressed ? path : null;
    }
}
