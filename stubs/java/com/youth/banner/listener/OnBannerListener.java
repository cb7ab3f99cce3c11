// Stand-in for the youth banner library (com.youth.banner:banner 1.4.x): only the members this app
// calls; told which page of the banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
