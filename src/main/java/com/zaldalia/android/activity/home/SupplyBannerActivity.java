/*
 * Shows one banner entry as a title and an HTML-rendered body. Both are read from the "title" and
 * "content" keys that SupplyActivity puts in its bundle for non-link banners, and the close button
 * finishes the screen.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;

public class SupplyBannerActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView detailContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_banner_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));
        // Html.fromHtml turns the content's markup into styled text, so tags in the content are
        // not shown literally.
        detailContent.setText(Html.fromHtml(getIntent().getStringExtra("content")));
    }

    public void onViewClicked() {
        finish();
    }
}
