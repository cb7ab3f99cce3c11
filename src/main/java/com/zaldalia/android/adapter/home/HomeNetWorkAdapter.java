/*
 * Shows a grid of external trade sites using the same item layout as the home grid; each HomeBean
 * gives an icon and name. Tapping position 0, 1, 2 or 3 opens WebActivity on a fixed site address
 * with the item's name as its title. Any other position shows an upgrade toast instead of
 * navigating, so entries past the fourth only produce that message.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.bean.home.HomeBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeNetWorkAdapter extends RecyclerView.Adapter<HomeNetWorkAdapter.ViewHolder> {

    private List<HomeBean> mHomeList = new ArrayList<>();
    private Context mContext;
    private PromptDialog promptDialog;

    public HomeNetWorkAdapter(Context context, List<HomeBean> homeList) {
        this.mContext = context;
        this.mHomeList = homeList;
        promptDialog = new PromptDialog(context,false);
    }

    /**
     * Inflates with no parent, so the item root's layout_ attributes are not resolved against the
     * RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //实例化展示的view
        View v = LinearLayout.inflate(mContext, R.layout.frag_home_item_top,null);
        //实例化viewholder
        HomeNetWorkAdapter.ViewHolder viewHolder = new HomeNetWorkAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The bound item is captured for the listener, so the title sent is the one shown when
        // this holder was bound.
        final  HomeBean data = mHomeList.get(position);
        viewHolder.itemIcon.setImageResource(mHomeList.get(position).icon);
        viewHolder.itemTitle.setText(mHomeList.get(position).name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle is built before branching, so the title is always set while a url is
                // added only by the four site branches.
                Bundle bundle = new Bundle();
                bundle.putString("title", data.name);
                if (position == 0) {
                    bundle.putString("url", "http://m.cnlinfo.net");
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                }else if (3 == position) {
                    bundle.putString("url", "http://wap.yiwugo.com");
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                }  else if (2 == position) {
                    bundle.putString("url", "https://m.hc360.com");
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                } else if (1 == position) {
                    bundle.putString("url", "https://3g.made-in-china.com");
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
                }else {
                    // Positions 4 and up fall here, including any added later without a matching
                    // branch.
                    ToastUtil.show("站点升级中……");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHomeList.size();
    }

    /**
     * Caches the icon and title views once per inflated cell, the same pair the home grid uses.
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
