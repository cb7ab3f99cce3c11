/*
 * Binds admin list rows that show a name, job text, round avatar and selection icon, reading each
 * row from the mDataList held by ListBaseAdapter. The icon follows each row's isCheck flag, and
 * tapping it reports the row position to the AdminAddCallback. The adapter only reads isCheck and
 * never changes it, so the callback owner must update the flag and rebind for the icon to change.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.callback.AdminAddCallback;
import com.zaldalia.android.utils.ImageUtils;

public class AddAdminAdapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {
    /**
     * Must be set through setCallback before any icon tap, because the click listener calls it
     * without a null check.
     */
    private AdminAddCallback callback;

    public void setCallback(AdminAddCallback callback) {
        this.callback = callback;
    }

    public AddAdminAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView titleView = holder.getView(R.id.item_title);
        TextView numView = holder.getView(R.id.item_num);
        ImageView iconImg = holder.getView(R.id.item_icon);
        ImageView typeImg = holder.getView(R.id.item1_type);

        titleView.setText(mDataList.get(position).name);
        numView.setText(mDataList.get(position).job);

        // The avatar loads only when at least one exists. Otherwise the icon view is cleared.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(iconImg.getContext(), mDataList.get(position).avatar.get(0).path, iconImg);
        else
            iconImg.setImageDrawable(null);

        // Both branches set an image resource, so a recycled row never keeps the selection icon of
        // the row it showed before.
        if (mDataList.get(position).isCheck) {
            typeImg.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            typeImg.setImageResource(R.mipmap.ic_weixuanze);
        }
        typeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemAddClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_admin_add_item;
    }
}
