/*
 * Shows the people who interacted with the user in ListBaseAdapter rows. Each row has an HTML
 * title with the nickname and a colored interaction count, a line built from the date, move and
 * module, and a rounded avatar. Taps report the row position to the RadarOpenCallback given
 * through setCallback, which has to be set before the first tap.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.radar.RadarPersonBean;
import com.zaldalia.android.callback.RadarOpenCallback;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.view.PromptDialog;

public class RadarPersonAdapter extends ListBaseAdapter<RadarPersonBean.DataBeanX.DataBean> {
    private PromptDialog promptDialog;

    public RadarPersonAdapter(Context context) {
        super(context);
        promptDialog = new PromptDialog(context, false);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.item_person_title);
        TextView msg = (TextView) holder.getView(R.id.item_person_msg);
        ImageView icon = (ImageView) holder.getView(R.id.item_person_avatar);

        // After the nickname the text reads "interacted with you N times", and the count sits
        // inside a font tag so that Html.fromHtml colors it.
        title.setText(Html.fromHtml((mDataList.get(position).nick_name + " 和你互动了<font color=#357BF5>" + mDataList.get(position).count + "</font>次")));
        // Plain text joining the date, "last time", the move, "your" and the module, with no
        // markup parsing.
        msg.setText(mDataList.get(position).date + " 最后一次" + mDataList.get(position).move + "你的" + mDataList.get(position).module);
        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).person_avatar, icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed, so the receiver reads the entry from the same data
                // it gave the adapter.
                callback.onItemClick(position);
            }
        });
    }
    private RadarOpenCallback callback;

    public void setCallback(RadarOpenCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_radar_person_item;
    }
}
