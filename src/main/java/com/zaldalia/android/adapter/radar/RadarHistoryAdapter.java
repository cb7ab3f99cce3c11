/*
 * Binds custom history entries into ListBaseAdapter rows, showing each entry's create_time,
 * content and content2 in the three text views of the history row layout. The base class holds the
 * data list and inflates the layout named by getLayoutId.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.custom.CustomHistoryBean;

public class RadarHistoryAdapter extends ListBaseAdapter<CustomHistoryBean.DataBeanX.DataBean> {
    public RadarHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The views are looked up through the holder on each bind rather than cached in fields
        // here.
        TextView time = (TextView) holder.getView(R.id.item_radar_history_time);
        TextView msg = (TextView) holder.getView(R.id.item_radar_history_msg);
        TextView type = (TextView) holder.getView(R.id.item_radar_history_type);
        time.setText(mDataList.get(position).create_time);
        msg.setText(mDataList.get(position).content);
        type.setText(mDataList.get(position).content2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_radar_history_item;
    }
}
