/*
 * Builds a home screen with a profile header, a four-column shortcut grid, a flipping notice
 * strip, a two-tab pager and two paged lists whose visibility follows the selected tab.
 * onCreateView binds views, fills local data, wires adapters and listeners, then starts the first
 * list requests, while onResume and onHiddenChanged re-request the profile. Each request carries a
 * Message aimed at the one handler, with arg2 tagging which request it answers. handleMessage
 * routes each result by that tag into preferences, header views or list adapters. The page
 * counters page1 and page2 are shared by the initial load, pull-to-refresh and load-more paths.
 */
package com.zaldalia.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.CardActivity;
import com.zaldalia.android.adapter.home.HomeGridAdapter;
import com.zaldalia.android.adapter.home.HomeLeftAdapter;
import com.zaldalia.android.adapter.home.HomePagerAdapter;
import com.zaldalia.android.adapter.home.HomeSupplyAdapter;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeBean;
import com.zaldalia.android.bean.home.HomeWorkBean;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ShareUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 首页
 */
public class HomeFragment extends BaseFrag {
    /**
     * These fields are filled by HomeFragment$$ViewBinder in onCreateView and set back to null in
     * onDestroyView, so any code that can run after the view is gone must check them for null.
     */
    ImageView homeAvatar;
    TextView homeName;
    TextView homeInfo;
    TextView homeZhiwei;
    LinearLayout homeIndex;
    ViewFlipper viewFlipper;
    LinearLayout homeNew;
    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView gridRecycler;
    LinearLayout homeClickLayout;
    LuRecyclerView homeRecycler1;
    LuRecyclerView homeRecycler2;
    SwipeRefreshLayout homeSwipe;

    private HomeGridAdapter gridAdapter;
    private List<HomeBean> homeBeans = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;
    private HomeLeftAdapter listAdapter1;
    private List<SupplyBean.DataBean> data1 = new ArrayList<>();//供求信息集合
    private LuRecyclerViewAdapter adapter1;
    /**
     * These are 1-based page numbers for the supply and article lists. They are reset to 1 on
     * pull-to-refresh and incremented before each load-more request.
     */
    private int page1 = 1;
    private int page2 = 1;
    private List<HomeWorkBean.DataBean> data2 = new ArrayList<>();//热门文章集合
    private HomeSupplyAdapter listAdapter2;
    private LuRecyclerViewAdapter adapter2;
    private PromptDialog promptDialog;
    /**
     * Holds the most recently shown share popup. It is replaced each time initShareDialog runs,
     * and the dismiss listeners act on whatever it holds when they are clicked.
     */
    private PopupWindow popview;
    private MineInfoBean.DataBean data;//个人信息


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against container.
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_home_layout, null);
        ButterKnife.bind(this, view);
        promptDialog = new PromptDialog(getActivity(), false);

        // The order matters. Grid and notice data are filled before the code that reads them, and
        // initView1 builds the list adapters before initHttpList starts requests whose responses
        // write into them.
        initNineData();
        initMsgList();
        initView1();
        initView2();
        initViewPager();
        initView5();
        initHttpList();
        return view;
    }

    /**
     * Requests the first page of both lists. The 2000 and 3000 tags route the responses to cases
     * that replace the adapter contents rather than append to them.
     */
    private void initHttpList() {
        //获取供求列表
        Message message = handler.obtainMessage();
        // arg2 is the request tag that handleMessage switches on, and the target sends the reply
        // to this fragment's handler.
        message.arg2 = 2000;
        message.setTarget(handler);
        XjAPI.getSupplyList(message, page1);
        //获取热门文章列表
        Message message1 = handler.obtainMessage();
        message1.arg2 = 3000;
        message1.setTarget(handler);
        // uid is read from preferences, which the profile response (tag 1000) also overwrites.
        HttpAPI.getHotWorksList(message1, page2, PreferencesUtils.getString("uid"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is re-requested on every resume and also in onHiddenChanged, so the header
        // reloads each time the screen becomes visible.
        initHttp();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when the fragment is shown again after being hidden.
        if (!hidden) {
            initHttp();
        }
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // Tag 1000 is the only one handleMessage keeps processing after the view is destroyed. In
        // that case it still saves the profile to preferences and skips the views.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getMyInfo(message, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
    }

    private void initView2() {
        // Four columns laid out vertically, so the eight entries from initNineData form two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        gridRecycler.setLayoutManager(manager);
        // The adapter is given homeBeans itself, so initNineData must have filled the list before
        // this line runs.
        gridAdapter = new HomeGridAdapter(getActivity(), homeBeans);
        gridRecycler.setAdapter(gridAdapter);

    }

    private void initViewPager() {
        List<String> list = new ArrayList<>();
        list.add("热门推广");
        list.add("热门文章");
        // Fragments are added in the same order as the titles in list, so position 0 gets the
        // first title and HomeWorkFragment.
        fragments.add(new HomeWorkFragment());
        fragments.add(new HomeVideoFragment());
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), list, fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter. Selecting a tab also fires the
        // listener added in initView1, which swaps the two lists.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initMsgList() {
        // Adds five identical notice lines, which initView5 later turns into flipper children.
        // This must run first or the flipper stays empty.
        for (int i = 0; i < 5; i++) {
            strings.add("135****8494用户注册会员");
        }
    }

    private void initView5() {
        for (String s : strings) {
            //1.获取子View
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_home_notice, null);
            TextView textView = (TextView) item;
            textView.setText(s);
            //2.添加子View
            viewFlipper.addView(textView);
        }
    }

    /**
     * Eight entries are added in grid order, each pairing a mipmap icon with a label.
     */
    private void initNineData() {
        HomeBean homeBean = new HomeBean();
        homeBean.icon = R.mipmap.icon4;
        homeBean.name = "地图拓客";
        homeBeans.add(homeBean);
        HomeBean homeBean8 = new HomeBean();
        homeBean8.icon = R.mipmap.icon5;
        homeBean8.name = "全网拓客";
        homeBeans.add(homeBean8);
        HomeBean homeBean1 = new HomeBean();
        homeBean1.icon = R.mipmap.icon3;
        homeBean1.name = "企业名录";
        homeBeans.add(homeBean1);
        HomeBean homeBean2 = new HomeBean();
        homeBean2.icon = R.mipmap.icon6;
        homeBean2.name = "获客文章";
        homeBeans.add(homeBean2);
        HomeBean homeBean3 = new HomeBean();
        homeBean3.icon = R.mipmap.icon1;
        homeBean3.name = "供求信息";
        homeBeans.add(homeBean3);
        HomeBean homeBean4 = new HomeBean();
        homeBean4.icon = R.mipmap.icon2;
        homeBean4.name = "企业查询";
        homeBeans.add(homeBean4);
        HomeBean homeBean5 = new HomeBean();
        homeBean5.icon = R.mipmap.icon8;
        homeBean5.name = "短信助手";
        homeBeans.add(homeBean5);
        HomeBean homeBean7 = new HomeBean();
        homeBean7.icon = R.mipmap.icon7;
        homeBean7.name = "数据中心";
        homeBeans.add(homeBean7);
    }


    private void initView1() {
        // Clears homeIndex before any listeners or adapters are set up.
        homeIndex.removeAllViews();
        //1.下拉
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        // Pull-to-refresh reloads the profile and resets both pages to 1. It uses tags 4000 and
        // 5000, which replace the list contents and stop the refresh spinner.
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                HttpAPI.getMyInfo(message, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));

                page1 = 1;
                //供求列表
                Message message2 = handler.obtainMessage();
                message2.arg2 = 4000;
                message2.setTarget(handler);
                XjAPI.getSupplyList(message2, page1);
                //热门文章列表
                page2 = 1;
                Message message1 = handler.obtainMessage();
                message1.arg2 = 5000;
                message1.setTarget(handler);
                HttpAPI.getHotWorksList(message1, page2, PreferencesUtils.getString("uid"));
            }
        });
        //2.上拉加载
        homeRecycler2.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        // Load-more for articles increments page2 before sending, and tag 6000 appends the result
        // instead of replacing the list.
        homeRecycler2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //热门文章列表
                page2++;
                Message message1 = handler.obtainMessage();
                message1.arg2 = 6000;
                message1.setTarget(handler);
                HttpAPI.getHotWorksList(message1, page2, PreferencesUtils.getString("uid"));
            }
        });


        //供求信息
        homeRecycler1.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        // Load-more for supply info works the same way with page1 and tag 7000.
        homeRecycler1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page1++;
                Message message1 = handler.obtainMessage();
                message1.arg2 = 7000;
                message1.setTarget(handler);
                XjAPI.getSupplyList(message1, page1);
            }
        });
        //3.左右
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the supply list and tab 1 shows the article list. Any other position
                // leaves visibility unchanged.
                if (tab.getPosition() == 0) {
                    homeRecycler1.setVisibility(View.VISIBLE);
                    homeRecycler2.setVisibility(View.GONE);
                } else if (1 == tab.getPosition()) {
                    homeRecycler2.setVisibility(View.VISIBLE);
                    homeRecycler1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //供求信息
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycler1.setLayoutManager(manager);
        listAdapter1 = new HomeLeftAdapter(getActivity());
        // LuRecyclerViewAdapter wraps the inner adapter so the list can show its load-more footer.
        // handleMessage changes the inner adapter's data and then notifies the wrapper.
        adapter1 = new LuRecyclerViewAdapter(listAdapter1);
        homeRecycler1.setAdapter(adapter1);
        //热门文章
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycler2.setLayoutManager(manager1);
        listAdapter2 = new HomeSupplyAdapter(getActivity());
        adapter2 = new LuRecyclerViewAdapter(listAdapter2);
        homeRecycler2.setAdapter(adapter2);
    }

    /**
     * Receives every reply sent by the request methods above. The reply's arg2 tag picks the case,
     * and msg.obj is cast to the bean type that case expects.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 1 are processed, and all others are ignored.
            if (msg.what == 1) {
                // homeSwipe is null once unbind has run, so list replies that arrive after the
                // view is destroyed are dropped. Profile replies go on to update preferences.
                if (msg.arg2 != 1000 && homeSwipe == null) {
                    return;
                }
                switch (msg.arg2) {
                    case 1000:
                        //个人信息
                        MineInfoBean bean = (MineInfoBean) msg.obj;
                        // When the profile carries no data, the handler stops here and neither
                        // preferences nor views change.
                        data = bean.data;
                        if (data == null) {
                            break;
                        }
                        // String concatenation turns a null value into the text "null", so a
                        // missing user_id is stored as "null" instead of failing.
                        PreferencesUtils.putString("uid", data.user_id + "");
                        PreferencesUtils.putString("nickname", data.nickName + "");
                        PreferencesUtils.putString("companyId", data.company_id + "");
                        if (data != null) {
                            PreferencesUtils.putString("name", data.name + "");
                            if (data.avatar != null && data.avatar.size() > 0) {
                                PreferencesUtils.putString("avatar", data.avatar.get(0).path + "");
                            }
                            PreferencesUtils.putString("job", data.job + "");
                            PreferencesUtils.putString("codeqr", data.qr);
                        }
                        //企业图标
                        if (data != null) {
                            if (data.logo != null && data.logo.size() > 0) {
                                PreferencesUtils.putString("companyAvatar", data.logo.get(0).path + "");
                            }
                        }
                        // card_id is saved here and read back by later profile requests.
                        PreferencesUtils.putString("card_id", data.card_id + "");
                        // A null homeZhiwei means the views are unbound. Preferences are already
                        // saved by this point, so only the view updates are skipped.
                        if (homeZhiwei == null) {
                            break;
                        }
                        //用户头像
                        ImageUtils.loadImageCircleAvater(getActivity(), PreferencesUtils.getString("avatar"), homeAvatar);
                        //名字
                        if (!TextUtils.isEmpty(PreferencesUtils.getString("name"))) {
                            if (homeName != null) {
                                homeName.setText(PreferencesUtils.getString("name"));
                            }
                        } else {
                            // When no name is stored, the stored phone is masked. For example
                            // "12345678901" becomes "123" + "****" + "8901". This needs a phone of
                            // at least 7 characters, or substring throws.
                            String phone = PreferencesUtils.getString("phone");
                            String start = phone.substring(0, 3);
                            String end = phone.substring(7, phone.length());
                            String name = start + "****" + end;
                            if (homeName != null) {
                                homeName.setText(name);
                            }
                        }
                        //职位
                        homeZhiwei.setText(PreferencesUtils.getString("job"));
                        break;
                    case 2000:
                        //供求信息
                        data1.clear();
                        listAdapter1.clear();
                        SupplyBean bean1 = (SupplyBean) msg.obj;
                        data1 = bean1.data;
                        listAdapter1.setDataList(data1);
                        homeRecycler1.refreshComplete(data1.size());
                        adapter1.notifyDataSetChanged();
                        break;
                    case 3000:
                        //热门文章
                        data2.clear();
                        listAdapter2.clear();
                        HomeWorkBean bean2 = (HomeWorkBean) msg.obj;
                        data2 = bean2.data;
                        listAdapter2.addAll(data2);
                        homeRecycler2.refreshComplete(data2.size());
                        adapter2.notifyDataSetChanged();
                        break;
                    case 4000:
                        //刷新供求列表
                        data1.clear();
                        listAdapter1.clear();
                        SupplyBean bean3 = (SupplyBean) msg.obj;
                        data1 = bean3.data;
                        listAdapter1.addAll(data1);
                        homeRecycler1.refreshComplete(data1.size());
                        adapter1.notifyDataSetChanged();
                        // Both refresh cases stop the spinner, so it stops as soon as the first of
                        // the two replies arrives.
                        homeSwipe.setRefreshing(false);
                        break;
                    case 5000:
                        //刷新热门文章列表
                        data2.clear();
                        listAdapter2.clear();
                        HomeWorkBean bean4 = (HomeWorkBean) msg.obj;
                        data2 = bean4.data;
                        listAdapter2.addAll(data2);
                        homeRecycler2.refreshComplete(data2.size());
                        adapter2.notifyDataSetChanged();
                        homeSwipe.setRefreshing(false);
                        break;
                    case 6000:
                        //加载热门文章列表
                        HomeWorkBean bean5 = (HomeWorkBean) msg.obj;
                        List<HomeWorkBean.DataBean> data = bean5.data;
                        // The page is appended to both data2 and the adapter. Fewer than 10 items
                        // is treated as the last page, so 7 items disables load-more while 10
                        // leaves it enabled.
                        data2.addAll(data);
                        listAdapter2.addAll(data);
                        homeRecycler2.refreshComplete(data.size());
                        if (data.size() < 10) {
                            homeRecycler2.setNoMore(true);
                        }
                        break;
                    case 7000:
                        //加载供求信息
                        SupplyBean bean6 = (SupplyBean) msg.obj;
                        List<SupplyBean.DataBean> data3 = bean6.data;
                        // Case 7000 is the supply-list version of case 6000, with the same rule of
                        // fewer than 10 items meaning no more pages.
                        data1.addAll(data3);
                        listAdapter1.addAll(data3);
                        homeRecycler1.refreshComplete(data3.size());
                        if (data3.size() < 10) {
                            homeRecycler1.setNoMore(true);
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null, which is what the null checks in handleMessage rely
        // on.
        ButterKnife.unbind(this);
    }

    /**
     * Only home_info and home_share have cases here. Any other id, including home_click_layout
     * which is also bound to this method, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_info:
                Bundle bundle = new Bundle();
                // Opens CardActivity with an empty bundle.
                ActivityTools.goNextActivity(getActivity(), CardActivity.class, bundle);
                break;
            case R.id.home_share:
                //弹框
                initShareDialog();
                break;
        }
    }

    private void initShareDialog() {
        View popview_layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_share, null);
        // -1 for width and height is MATCH_PARENT, so the popup covers the window. true makes it
        // focusable so taps and the back key reach it.
        popview = new PopupWindow(popview_layout, -1, -1, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown at bottom gravity with no offset.
        popview.showAtLocation(popview_layout, Gravity.BOTTOM, 0, 0);
        //取消
        TextView share_cancel = popview_layout.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = popview_layout.findViewById(R.id.relativeLayout);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        LinearLayout share_wx = popview_layout.findViewById(R.id.share_wx);
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks through App's API object whether the WEIXIN client is installed. If it is
                // not, a toast is shown and the popup stays open.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    // Shares a web page with the current uid appended to its query. The moments
                    // button below differs only in using WEIXIN_CIRCLE as the target.
                    ShareUtils.shareWeb(getActivity(), "http://share.example/wechathtml/cardShare.html?uid=" + PreferencesUtils.getString("uid"),
                            "嗅客", "嗅客", "", SHARE_MEDIA.WEIXIN);
                    popview.dismiss();
                }

            }
        });
        LinearLayout share_pyq = popview_layout.findViewById(R.id.share_pyq);
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    ShareUtils.shareWeb(getActivity(), "http://share.example/wechathtml/cardShare.html?uid=" + PreferencesUtils.getString("uid"),
                            "嗅客", "嗅客", "", SHARE_MEDIA.WEIXIN_CIRCLE);
                    popview.dismiss();
                }
            }
        });
        // Tapping relativeLayout also closes the popup, just like the cancel text.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }
}
