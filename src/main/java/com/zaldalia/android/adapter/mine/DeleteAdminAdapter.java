/*
 * Binds admin rows that show a name, job text and round avatar taken from the first avatar entry,
 * and wires each row's delete view to report its position to an OnDeleteAdminCallback. Rows come
 * from the mDataList held by ListBaseAdapter. The adapter removes nothing itself, so the receiver
 * must drop the entry and refresh the list.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.mine.AdminsBean;
import com.zaldalia.android.callback.OnDeleteAdminCallback;
import com.zaldalia.android.utils.ImageUtils;

public class DeleteAdminAdapter extends ListBaseAdapter<AdminsBean.DataBean.AdminBean> {

    /**
     * Must be set through setCallback before any delete tap, since the listener calls it without a
     * null check.
     */
    private OnDeleteAdminCallback callback;

    public void setCallback(OnDeleteAdminCallback callback) {
        this.callback = callback;
    }

    public DeleteAdminAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView titleView = holder.getView(R.id.item_title);
        TextView numView = holder.getView(R.id.item_num);
        TextView deleteView = holder.getView(R.id.item_delete);
        ImageView iconImg = holder.getView(R.id.item_icon);
        titleView.setText(mDataList.get(position).name);
        numView.setText(mDataList.get(position).job);
        // The avatar load is skipped when the list is empty, and the icon is cleared instead.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(iconImg.getContext(), mDataList.get(position).avatar.get(0).path, iconImg);
        else
            iconImg.setImageDrawable(null);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除
                // Sends the position captured at bind time, so the receiver should resolve it
                // against the same list state that was last bound.
                callback.onDeleteItemClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_admin_item;
    }
}
