/*
 * Binds the user's supply entries and opens WebActivity when a row is tapped. Each row shows the
 * first photo, avatar, title, contact name and phone, creation time and view count. The tap sends
 * the entry's fields and the whole bean in a Bundle, with an empty url and with "supply" and
 * "update" both set to "1".
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;

import java.io.Serializable;

public class MySupplyAdapter extends ListBaseAdapter<SupplyBean.DataBean> {
    public MySupplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_supply_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView itemIcon = holder.getView(R.id.item_icon);
        ImageView itemAvatar = holder.getView(R.id.item_avatar);
        TextView itemTitle = holder.getView(R.id.item_title);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemPhone = holder.getView(R.id.item_phone);
        TextView itemTime = holder.getView(R.id.item_time);
        TextView itemNum = holder.getView(R.id.item_num);
        // With no photos the loader is called with an empty path; otherwise only the first photo
        // is shown, converted with toString.
        if (mDataList.get(position).photos.size() <= 0) {
            ImageUtils.loadImageNormalRound(mContext, "", itemIcon);
        } else {
            ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).photos.get(0).toString(), itemIcon);
        }
        ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).avatar, itemAvatar);
        itemTitle.setText(mDataList.get(position).title);
        itemName.setText(mDataList.get(position).consigne);
        itemPhone.setText(mDataList.get(position).consigne_mobile);
        itemTime.setText(mDataList.get(position).created_at);
        // A look value of 30, for example, is shown as "30次".
        itemNum.setText(mDataList.get(position).look + "次");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // url is left empty, and title, id and content are passed as separate strings next
                // to the bean.
                bundle.putString("url", "");
                bundle.putString("title", mDataList.get(position).title);
                bundle.putString("id", mDataList.get(position).id + "");
                bundle.putString("content", mDataList.get(position).content );
                bundle.putString("supply", "1");
                bundle.putString("update", "1");
                // The cast compiles for any type but succeeds at run time only if the item class
                // implements Serializable.
                bundle.putSerializable("bean", (Serializable) mDataList.get(position));
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });
    }
}
