/*
 * Screen that fills a MyBanner with three fixed media addresses and starts it as soon as the
 * activity is created.
 */
package com.zaldalia.android.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.view.MyBanner;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends BaseActivity {
    MyBanner mybanner;
    List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        // Must follow setContentView so that mybanner is found in the inflated layout, and must
        // come before update and start use the field.
        ButterKnife.bind(this);
        urls.add("http://media.example//Uploads//Video//2020-12-19//5fdd911f70f4f.mp4");
        urls.add("http://media.example//Uploads//Picture//2020-12-17//5fdb245fbf50c.jpg");
        urls.add("http://media.example//Uploads//Picture//2020-12-18//5fdc6a7ab356c.jpg");
        mybanner.update(urls);
        mybanner.start();
    }
}
