/*
 * Backs the home screen's category grid: each HomeBean supplies an icon resource and a title, and
 * tapping a cell picks a screen by its adapter position and opens it through ActivityTools.
 * Routing is fixed to positions 0 through 7, so the order of the list passed in decides which
 * screen each cell opens, and a cell at position 8 or later does nothing when tapped. Position 5
 * checks the stored "end_time_cord" preference and either shows the shared PromptDialog offering
 * VIP activation or opens a web page. Several branches build web addresses from the "uid" and
 * "card_id" preferences, read at the moment of the tap.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.CompanySelectActivity;
import com.zaldalia.android.activity.home.NetWorkActivity;
import com.zaldalia.android.activity.home.PhoneMapActivity;
import com.zaldalia.android.activity.home.SnsActivity;
import com.zaldalia.android.activity.home.SupplyActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.bean.home.HomeBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类
 */
public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference, so the list
     * passed in must not be null, since getItemCount calls size on it.
     */
    private List<HomeBean> mHomeList = new ArrayList<>();
    private Context mContext;
    /**
     * One dialog is built per adapter and reused for every VIP prompt; each prompt sets its title,
     * message and both button listeners again before the user can act.
     */
    private PromptDialog promptDialog;

    public HomeGridAdapter(Context context, List<HomeBean> homeList) {
        this.mContext = context;
        this.mHomeList = homeList;
        promptDialog = new PromptDialog(context,false);
    }

    /**
     * Inflates with no parent, so the item root's layout_ attributes are not resolved against the
     * RecyclerView; the view type argument is ignored because every cell uses the same layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //实例化展示的view
        View v = LinearLayout.inflate(mContext, R.layout.frag_home_item_top,null);
        //实例化viewholder
        HomeGridAdapter.ViewHolder viewHolder = new HomeGridAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * The bound position is captured in the click listener, so the branch taken on a tap is the
     * one for the position this holder was bound at.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.itemIcon.setImageResource(mHomeList.get(position).icon);
        viewHolder.itemTitle.setText(mHomeList.get(position).name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches are matched by exact position, not in numeric order; the position 0 and
                // 4 branches pass an empty Bundle, while 1, 2 and 6 pass none.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    ActivityTools.goNextActivity(mContext, PhoneMapActivity.class,bundle);
                }else if (1 == position) {
                    ActivityTools.goNextActivity(mContext, NetWorkActivity.class);
                }  else if (2 == position) {
                    ActivityTools.goNextActivity(mContext, CompanySelectActivity.class);
                } else if (7 == position) {
                    Bundle bundle = new Bundle();
                    // The uid is read from preferences at tap time and appended as a query value,
                    // so a user change is picked up without rebinding.
                    bundle.putString("url", "http://stats.example/yun/dataIndex.html?uid="+ PreferencesUtils.getString("uid"));
                    bundle.putString("title","数据中心");
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                }  else if (4 == position) {
                    Bundle bundle = new Bundle();
                    ActivityTools.goNextActivity(mContext, SupplyActivity.class,bundle);
                } else if (5 == position) {
                    // Only the exact value "-1" for end_time_cord leads to the VIP prompt; any
                    // other stored value opens the enterprise query page directly.
                    if("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                        promptDialog.setTitle("开通会员");
                        promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                        promptDialog.setOpen();
                        promptDialog.show();
                        // The listeners are attached after show(); cancelling only closes the
                        // dialog.
                        promptDialog.setCanCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                        // The open button closes the dialog first and then starts OpenVipActivity,
                        // so the dialog is not left showing behind the new screen.
                        promptDialog.setOpen(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                                ActivityTools.goNextActivity(mContext, OpenVipActivity.class);
                            }
                        });
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "企业查询");
                        bundle.putString("url", "https://aiqicha.baidu.com");
                        ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                    }

                } else if (3 == position) {
                    Bundle bundle = new Bundle();
                    // Unlike the fixed titles of other branches, this page takes its title from
                    // the bound item's name.
                    bundle.putString("title", mHomeList.get(position).name);
                    // The address joins two preference values as query parameters, e.g. uid "12"
                    // and card_id "7" give "...getCustomers.html?uid=12&card_id=7".
                    bundle.putString("url", "http://card.example/wechathtml/card/view/getCustomers.html?uid="
                            + PreferencesUtils.getString("uid")
                            + "&card_id="+PreferencesUtils.getString("card_id"));
                    Log.e("asdgasdg","http://card.example/wechathtml/card/view/getCustomers.html?uid="
                            + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                }  else if (6 == position) {
                    ActivityTools.goNextActivity(mContext, SnsActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHomeList.size();
    }

    /**
     * Caches the icon and title views looked up once per inflated cell, so binding only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemIcon;
        private TextView itemTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            itemIcon = (ImageView) itemView.findViewById(R.id.item_icon);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
        }
    }
}
