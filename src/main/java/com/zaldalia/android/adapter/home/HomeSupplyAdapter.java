/*
 * Binds article rows in a home list and opens the article page in a WebActivity when a row is
 * tapped. Each row shows the title parsed as HTML, a view count and the first cover image, while
 * the time view is always hidden. A tap sets the item's isClick flag and asks for a rebind, which
 * turns the title grey, and then launches a page built from the article id and the stored uid.
 */
package com.zaldalia.android.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeWorkBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;

public class HomeSupplyAdapter extends ListBaseAdapter<HomeWorkBean.DataBean> {

    public HomeSupplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_supply_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        ImageView itemIcon = (ImageView) holder.getView(R.id.item_icon);
        TextView itemTitle = (TextView) holder.getView(R.id.item_title);
        TextView itemTime = (TextView) holder.getView(R.id.item_time);
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        // Html.fromHtml renders any markup in the title rather than showing it literally.
        itemTitle.setText(Html.fromHtml(mDataList.get(position).title));
        itemTime.setVisibility(View.GONE);
        // isClick is kept on the data item rather than the view, so the read state survives view
        // recycling while the list holds the same objects.
        if (mDataList.get(position).isClick) {
            itemTitle.setTextColor(mContext.getResources().getColor(R.color.bg_color_999999));
        } else {
            itemTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Puts the item's view count between the two label parts, so view 12 gives "获客12次".
        itemName.setText("获客" + mDataList.get(position).view + "次");
        // Only the first cover entry is used.
        ImageUtils.loadImageNormalRound(itemIcon.getContext(), mDataList.get(position).cover.get(0).path, itemIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataList.get(position).isClick = true;
                // Rebinding this position runs the colour check above again, which turns the title
                // grey.
                notifyItemChanged(position);
                Bundle bundle=new Bundle();
                bundle.putString("title","文章详情");
                // The page address carries the article id and the uid read from preferences as
                // query parameters.
                bundle.putString("url","http://articles.example/wechathtml/card/view/customersDes.php?article_id="+mDataList.get(position).id+"&source=customersList&uid="+ PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(mContext,WebActivity.class,bundle);

            }
        });
    }
}
