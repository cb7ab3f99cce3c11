/*
 * Binds company member rows to the frag_main_company_verfity layout, showing each entry's name,
 * job text and round avatar, which is taken from the first entry of the avatar list in the
 * mDataList held by ListBaseAdapter.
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
import com.zaldalia.android.utils.ImageUtils;

/**
 * Uses the AdminsListBean row type, so every entry needs a non-null avatar list, since
 * avatar.size() is read without a null check.
 */
public class CompanyAdapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {
    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView titleView = holder.getView(R.id.item_title);
        TextView numView = holder.getView(R.id.item_num);
        ImageView iconImg = holder.getView(R.id.item_icon);

        TextView lookView = holder.getView(R.id.item_look);
        titleView.setText(mDataList.get(position).name);
        numView.setText(mDataList.get(position).job);
        // The avatar load is skipped when the list is empty, so the icon view is cleared instead.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(iconImg.getContext(), mDataList.get(position).avatar.get(0).path, iconImg);
        else
            iconImg.setImageDrawable(null);
        lookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_main_company_verfity;
    }
}
