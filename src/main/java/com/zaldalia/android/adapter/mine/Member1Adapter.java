/*
 * Binds member rows with name, job, first avatar and a selection icon, and reports two actions
 * through a LeaveItemClickCallback. Tapping the icon calls onItemCheckClick; tapping submit calls
 * onItemClick. Submit is gated by the "numberType" preference: a stored "0" shows a no-permission
 * toast and the callback is skipped. The callback is an instance field set with setCallback, and
 * it must be set before either control is tapped.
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
import com.zaldalia.android.callback.LeaveItemClickCallback;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

public class Member1Adapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {

    /**
     * Held per instance, unlike the static callbacks that the other adapters in this package use.
     */
    private LeaveItemClickCallback callback;

    public void setCallback(LeaveItemClickCallback callback) {
        this.callback = callback;
    }


    public Member1Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_admin_item_1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView type = ((ImageView) holder.getView(R.id.item1_type));
        TextView name = ((TextView) holder.getView(R.id.item1_name));
        TextView job = ((TextView) holder.getView(R.id.item1_job));
        TextView submit = ((TextView) holder.getView(R.id.item1_submit));
        ImageView avatar = ((ImageView) holder.getView(R.id.item1_avatar));

        name.setText(mDataList.get(position).name);
        job.setText(mDataList.get(position).job);

        // Only the first avatar is shown. An empty list clears the image.
        if (mDataList.get(position).avatar.size() > 0) {
            // Loads through the adapter's mContext rather than the view's own context.
            ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).avatar.get(0).path, avatar);
        } else {
            avatar.setImageDrawable(null);
        }

        // The icon shows isCheck as it was at bind time; onItemCheckClick only receives the
        // position, and this adapter does not flip the flag.
        if (mDataList.get(position).isCheck) {
            type.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            type.setImageResource(R.mipmap.ic_weixuanze);
        }

        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemCheckClick(position);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read on every tap, so a change applies without rebinding. Any
                // value other than the string "0", including null, lets the tap through to the
                // callback.
                if ("0".equals(PreferencesUtils.getString("numberType"))) {
                    ToastUtil.show("暂无权限");
                    return;
                }
                callback.onItemClick(position);
            }
        });
    }


}
