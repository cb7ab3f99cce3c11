/*
 * Shows a fixed grid of nine site entries, each an icon and a label, in three columns under a
 * header. onCreate binds the views, fills homeBeans in initData, then hands the list to
 * HomeNetWorkAdapter in initView. The header's manager control opens MyCollectActivity, and the
 * help control opens WebActivity on a help page built from the stored uid.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.adapter.home.HomeNetWorkAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.HomeBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class NetWorkActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LinearLayout networkManager;
    LinearLayout networkHelp;
    RecyclerView networkRecycler;

    private HomeNetWorkAdapter workAdapter;
    /**
     * The list is created with the activity, so initData can add to it before initView passes it
     * to the adapter.
     */
    private List<HomeBean> homeBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);
        // initData runs before initView so the adapter receives the list already filled.
        initData();
        initView();
    }

    private void initData() {

        // bean is reassigned to a fresh HomeBean before each entry, so the nine list items are
        // distinct objects; reusing one instance would make every entry show the last icon and
        // name.
        HomeBean bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect03;
        bean.name="行业信息网";
        homeBeans.add(bean);

         bean  = new HomeBean();
        bean.icon = R.mipmap.netcollecticon04;
        bean.name="中国制造";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect05;
        bean.name="慧聪网";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect06;
        bean.name="义乌购";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect07;
        bean.name="阿里巴巴";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect08;
        bean.name="黄页网";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect09;
        bean.name="五金网";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect10;
        bean.name="亿商网";
        homeBeans.add(bean);

        bean  = new HomeBean();
        bean.icon = R.mipmap.netcollect11;
        bean.name="中国图库";
        homeBeans.add(bean);
    }

    private void initView() {
        viewTitle.setText("全网采集");
        // With three columns and a vertical orientation, the nine entries lay out as three full
        // rows.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        networkRecycler.setLayoutManager(gridLayoutManager);
        workAdapter = new HomeNetWorkAdapter(this,homeBeans);

        networkRecycler.setAdapter(workAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.network_manager:
                // The collect screen opens without extras.
                ActivityTools.goNextActivity(this, MyCollectActivity.class);
                break;
            case R.id.network_help:

                // WebActivity receives the page title and URL through this bundle under the keys
                // "title" and "url".
                Bundle bundle = new Bundle();
                bundle.putString("title", "使用帮助");
                // The query carries the stored uid, a fixed id of 37, from=share and end=0. For
                // example, uid "abc" gives uid=abc&id=37&from=share&end=0.
                bundle.putString("url", "http://app.example/wechathtml/znDetail.php?uid=" + PreferencesUtils.getString("uid")+"&id="+"37"+"&from=share&end="+0);
                // The same URL is logged at error level under the tag text.
                Log.e("使用","http://app.example/wechathtml/znDetail.php?uid=" + PreferencesUtils.getString("uid")+"&id="+"37"+"&from=share&end="+0);
                ActivityTools.goNextActivity(NetWorkActivity.this, WebActivity.class, bundle);
                break;
        }
    }
}
