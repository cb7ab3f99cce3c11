/*
 * Shows a titled screen with two tabs, each backed by a fragment in a ViewPager that is linked to
 * a TabLayout. onCreate binds the views and then builds the tab titles, the fragments and the
 * pager adapter. Tapping the close view finishes the activity.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomePagerAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.fragment.home.SupplyLeftFragment;
import com.zaldalia.android.fragment.home.SupplyRightFragment;

import java.util.ArrayList;
import java.util.List;

public class SupplyMyListActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TabLayout tabLayout;
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supply);
        // bind must run after setContentView and before initView, because initView uses tabLayout
        // and viewPager.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("我的列表");
        List<String> tabList = new ArrayList<>();
        tabList.add("供应列表");
        // The titles mean "supply list" and "purchase-request list". They are added in the same
        // order as the fragments below, left then right.
        tabList.add("求购列表");
        fragments.add(new SupplyLeftFragment());
        fragments.add(new SupplyRightFragment());
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(pagerAdapter);
        // TabLayout builds its tabs from the pager adapter's page titles, so this call must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * The view binder invokes this when the close view is tapped.
     */
    public void onViewClicked() {
        finish();

    }

}
