/*
 * Shows message templates with their title, the text "【company】desc" and their review state, and
 * forwards delete, row and edit taps to an SnsItemDeleteCallback as row positions. The review
 * state sets the label and decides whether the edit button shows. Every listener calls the
 * callback directly, so it must be set before the first tap.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.SnsStatusBean;
import com.zaldalia.android.callback.SnsItemDeleteCallback;
import com.zaldalia.android.utils.ToastUtil;

public class SnsStatusAdapter extends ListBaseAdapter<SnsStatusBean.DataBean> {
    /**
     * One callback receives all three tap kinds: onItemDeleteClick, onItemClick and
     * onItemUpdateClick.
     */
    private SnsItemDeleteCallback deleteCallback;

    public void setDeleteCallback(SnsItemDeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public SnsStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView itemTitle = (TextView) holder.getView(R.id.item_title);
        TextView itemMsg = (TextView) holder.getView(R.id.item_msg);
        ImageView itemDelete = (ImageView) holder.getView(R.id.item_delete);
        TextView itemUpdate = (TextView) holder.getView(R.id.item_update);
        TextView itemType = (TextView) holder.getView(R.id.item_type);


        itemTitle.setText(mDataList.get(position).title);
        // The company name goes in full-width brackets before the description, e.g. company "A"
        // and desc "B" show "【A】B".
        itemMsg.setText("【" + mDataList.get(position).company + "】" + mDataList.get(position).desc);
        // Listeners capture the position from this bind and are replaced on every bind, so a
        // recycled view reports its current row.
        itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCallback.onItemDeleteClick(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCallback.onItemClick(position);
            }
        });
        itemUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read again at tap time; for an approved template (1) a toast says
                // it can't be edited, and the callback is not called.
                if (1 == mDataList.get(position).state) {
                    ToastUtil.show("该模板信息已审核，无法修改！");
                } else {
                    deleteCallback.onItemUpdateClick(position);
                }
            }
        });
        // 1 means approved and hides edit, -1 means rejected and 2 means not reviewed, and both of
        // these keep edit visible.
        if (1 == mDataList.get(position).state) {
            itemType.setText("已审核");
            itemUpdate.setVisibility(View.GONE);
        } else if (-1 == mDataList.get(position).state) {
            itemType.setText("被拒绝");
            itemUpdate.setVisibility(View.VISIBLE);
        } else if (2 == mDataList.get(position).state) {
            itemType.setText("未审核");
            itemUpdate.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sns_status_item;
    }
}
