/*
 * Binds label rows that show a name and a client count, in one of two modes chosen by the type
 * string. With an empty type, the check icon is hidden and tapping a row opens the label add
 * screen with that label's id and name. With a non-empty type, row taps do nothing and the check
 * icon toggles a selection flag stored on the bean, so the flag survives view recycling.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.custom.LabelAddActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.custom.LabelListBean;
import com.zaldalia.android.utils.ActivityTools;

public class LabelListAdapter extends ListBaseAdapter<LabelListBean.DataBean> {

    /**
     * Mode switch: null or empty means browse mode, and any other value means selection mode. Only
     * emptiness is tested, never the actual value.
     */
    private String type;

    public LabelListAdapter(Context context) {
        super(context);
    }

    /**
     * Rebinds every row so that click handling and icon visibility follow the new mode.
     */
    public void setDataType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView title = holder.getView(R.id.item_title);
        ImageView image = holder.getView(R.id.image_check);
        TextView num = holder.getView(R.id.item_num);

        title.setText(mDataList.get(position).name);
        num.setText("共" + mDataList.get(position).clients + "个客户");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).id + "");
                bundle.putString("name", mDataList.get(position).name + "");
                ActivityTools.goNextActivity(mContext, LabelAddActivity.class, bundle);
            }
        });
        // Both branches set visibility, so a recycled row never keeps the other mode's icon state.
        if (TextUtils.isEmpty(type)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
        }
        if (mDataList.get(position).isImage == true) {
            image.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            image.setImageResource(R.mipmap.ic_weixuanze);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean itself and rebinds just this row, which redraws the
                // icon from the flag.
                mDataList.get(position).isImage = !mDataList.get(position).isImage;
                notifyItemChanged(position);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_label_item;
    }
}
