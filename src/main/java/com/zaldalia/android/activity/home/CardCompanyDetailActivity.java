/*
 * Shows a company description passed in by the caller. onCreate sets the layout, binds the views,
 * then copies the intent's title and content extras into the header and body text.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;

public class CardCompanyDetailActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView companyDetailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Bind after setContentView and before initView, which writes into the bound text views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));
        companyDetailText.setText(getIntent().getStringExtra("content"));
    }

    /**
     * Bound to the close button; it closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
