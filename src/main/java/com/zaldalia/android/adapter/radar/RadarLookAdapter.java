/*
 * Binds radar look entries into ListBaseAdapter rows, showing the update time and a message made
 * by joining the word_tech pieces in order with no separator. For example, the pieces "A" and "B"
 * make "AB".
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.radar.RadarLookBean;

public class RadarLookAdapter extends ListBaseAdapter<RadarLookBean.DataBeanX.DataBean> {
    public RadarLookAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView time = (TextView) holder.getView(R.id.item_radar_look_time);
        TextView msg = (TextView) holder.getView(R.id.item_radar_look_msg);
        time.setText(mDataList.get(position).update_time);
        // Unlike the timeline rows, no piece is colored and the text is set as plain text, so any
        // markup in it stays literal.
        String s = "";
        for (int j = 0; j < mDataList.get(position).word_tech.size(); j++) {
            s += mDataList.get(position).word_tech.get(j).toString();
        }
        msg.setText(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_radar_look_item;
    }
}
