/*
 * Binds supply listing rows: the first photo as a rounded icon, the poster's circular avatar,
 * title, contact name, address, a phone field chosen by the VIP preference, creation time and view
 * count. Tapping a row opens WebActivity with an empty url plus the item's title, id, content, a
 * "supply" flag of "1" and the whole DataBean as a Serializable extra.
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
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.Serializable;

/**
 * 找供应
 */
public class HomeLeftAdapter extends ListBaseAdapter<SupplyBean.DataBean> {

    public HomeLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView icon = (ImageView) holder.getView(R.id.item_icon);
        ImageView avatar = (ImageView) holder.getView(R.id.item_avatar);
        TextView title = (TextView) holder.getView(R.id.item_title);
        TextView name = (TextView) holder.getView(R.id.item_name);
        TextView phone = (TextView) holder.getView(R.id.item_phone);
        TextView time = (TextView) holder.getView(R.id.item_time);
        TextView num = (TextView) holder.getView(R.id.item_num);
        TextView address = (TextView) holder.getView(R.id.item_address);

        // The photos list must not be null; when it is empty an empty path goes to the loader
        // instead of reading element 0, which would throw.
        if(mDataList.get(position).photos.size() <= 0){
            ImageUtils.loadImageNormalRound(mContext,"",icon);
        }else {
            ImageUtils.loadImageNormalRound(mContext,mDataList.get(position).photos.get(0).toString(),icon);
        }
        ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).avatar ,avatar);
        title.setText(mDataList.get(position).title);
        name.setText(mDataList.get(position).consigne);
        address.setText(mDataList.get(position).address);

        // Only the exact value "-1" shows consigne_mobile; any other stored value shows
        // consigne_phone.
        if("-1".equals(PreferencesUtils.getString("end_time_cord"))){
            phone.setText(mDataList.get(position).consigne_mobile);
        }else {
            phone.setText( mDataList.get(position).consigne_phone);
        }

        time.setText(mDataList.get(position).created_at);
        // The view count gets a counter suffix, e.g. look 12 shows "12次".
        num.setText(mDataList.get(position).look+"次");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "");
                bundle.putString("title", mDataList.get(position).title);
                // The numeric id is turned into a String by concatenation, so the receiver reads
                // it with getString.
                bundle.putString("id", mDataList.get(position).id+"");
                bundle.putString("content", mDataList.get(position).content);
                bundle.putString("supply","1");
                // The cast requires DataBean to implement Serializable; otherwise the tap fails
                // with a ClassCastException.
                bundle.putSerializable("bean",(Serializable) mDataList.get(position));
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_left_item;
    }

}
