/*
 * Shows radar action entries in ListBaseAdapter rows with a count, a title and a circular icon,
 * and opens NineActivity when a row is tapped. The base class supplies mDataList, mContext and the
 * row layout named by getLayoutId; this class only binds each row. The tapped entry's title and
 * name go into the Bundle so the next screen knows which item to show.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.radar.NineActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.radar.RadarLeiBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.view.PromptDialog;

public class RadarActionBottomAdapter extends ListBaseAdapter<RadarLeiBean.DataBean> {
    private PromptDialog promptDialog;

    public RadarActionBottomAdapter(Context context) {
        super(context);
        promptDialog = new PromptDialog(context, false);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView num = (TextView) holder.getView(R.id.item_action_bottom_num);
        TextView title = (TextView) holder.getView(R.id.item_action_bottom_title);
        ImageView icon = (ImageView) holder.getView(R.id.item_action_bottom_icon);
        // The count is turned into text with +"" because setText with an int is read as a string
        // resource id.
        num.setText(mDataList.get(position).count + "");
        title.setText(mDataList.get(position).title);
        ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).icon, icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // NineActivity receives the entry under the keys title and name.
                bundle.putString("title", mDataList.get(position).title);
                bundle.putString("name", mDataList.get(position).name);
                ActivityTools.goNextActivity(mContext, NineActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_action_item_bottom;
    }
}
