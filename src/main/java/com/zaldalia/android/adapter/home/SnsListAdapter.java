/*
 * Binds message records into layout_sns_list_item rows, showing each record's phone, content and
 * creation time; ListBaseAdapter and SuperViewHolder supply the list storage, row creation and
 * view lookup.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.SnsListBean;

public class SnsListAdapter extends ListBaseAdapter<SnsListBean.DataBean> {
    public SnsListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Each bind looks up the three text views through the holder and fills them from mDataList
        // at this position; no listeners are set.
        TextView itemPhone = (TextView) holder.getView(R.id.item_phone);
        TextView itemContent = (TextView) holder.getView(R.id.item_content);
        TextView itemTime = (TextView) holder.getView(R.id.item_time);
        itemPhone.setText(mDataList.get(position).phone);
        itemContent.setText(mDataList.get(position).content);
        itemTime.setText(mDataList.get(position).created_at);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sns_list_item;
    }
}
