/*
 * Collects selected entries from one of four tabbed sources and returns them to the caller.
 * initView builds a fixed title list and four fragments in the same order, hands both to one pager
 * adapter and links the tab strip to the pager. The confirm view reads the selection only from the
 * fragment on the current page. It stores that selection in the intent as the "bean" extra and
 * finishes with result code 1000.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.zaldalia.android.fragment.home.CompanyListFragment;
import com.zaldalia.android.fragment.home.MapDataFragment;
import com.zaldalia.android.fragment.home.NetDataFragment;
import com.zaldalia.android.fragment.home.PhoneDataFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SnsDataActivity extends BaseActivity {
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


    private HomePagerAdapter pagerAdapter;

    private MapDataFragment mapDataFragment;
    private NetDataFragment netDataFragment;
    private PhoneDataFragment phoneDataFragment;
    private CompanyListFragment companyListFragment;

    /**
     * Positions in this list are the pager positions that onViewClicked tests: 0 map, 1 net, 2
     * phone, 3 company.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_data);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("收件人");
        // The delete view is reused as a visible confirm button.
        viewDelete.setText("确定");
        viewDelete.setVisibility(View.VISIBLE);
        viewDelete.setTextColor(Color.BLACK);
        List<String> mTitles = new ArrayList<>();
        mTitles.add("地图客源");
        mTitles.add("全网客源");
        mTitles.add("手机通讯录");
        mTitles.add("企业名录");
        mapDataFragment = new MapDataFragment();
        netDataFragment = new NetDataFragment();
        phoneDataFragment = new PhoneDataFragment();
        companyListFragment = new CompanyListFragment();
        fragments.add(mapDataFragment);
        fragments.add(netDataFragment);
        fragments.add(phoneDataFragment);
        fragments.add(companyListFragment);
        // The titles and fragments are added in the same order, so positions 0 to 3 line up
        // between the two lists.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the current page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                // Starts as an empty list so the size log and the extra still work if the current
                // item matches none of the branches.
                List phoneBeans=new ArrayList<>();
                // Only the visible page's selection is returned. For example, on page 1
                // netDataFragment's list is sent and anything chosen on other tabs is dropped.
                if(2==viewPager.getCurrentItem()){
                    phoneBeans=phoneDataFragment.getPhoneBeans();
                }else if(1==viewPager.getCurrentItem()){
                    phoneBeans=netDataFragment.getPhoneBeans();
                }else if(viewPager.getCurrentItem()==0){
                    phoneBeans=mapDataFragment.getPhoneBeans();
                }else if(3==viewPager.getCurrentItem()){
                    phoneBeans=companyListFragment.getPhoneBeans();
                }
                Log.e("数量",""+phoneBeans.size());
                Intent intent = getIntent();
                // The starting intent is reused as the result data. The list is stored as a
                // Serializable extra under "bean" and returned with result code 1000.
                intent.putExtra("bean", (Serializable) phoneBeans);
                setResult(1000, intent);
                finish();
                break;
        }
    }
}
