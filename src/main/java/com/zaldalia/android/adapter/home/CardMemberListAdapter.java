/*
 * Binds member rows from the same bean type that the news list uses, showing the first image, the
 * name and the job.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.CardNetListBean;
import com.zaldalia.android.utils.ImageUtils;

public class CardMemberListAdapter extends ListBaseAdapter<CardNetListBean.DataBeanX.ListBean.DataBean> {
    public CardMemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.item_news_img);
        TextView title = holder.getView(R.id.item_news_title);
        TextView time = holder.getView(R.id.item_news_time);
        // The image view is hidden when the list is null or empty and shown otherwise, so a
        // recycled row never keeps a stale picture or an empty gap.
        if (mDataList.get(position).img != null && mDataList.get(position).img.size() > 0) {
            img.setVisibility(View.VISIBLE);
            ImageUtils.loadImageNormal(mContext, mDataList.get(position).img.get(0).path, img);
        } else {
            img.setVisibility(View.GONE);
        }
        // An empty string is set explicitly for a missing name, so a recycled row does not keep
        // the previous member's name.
        if (!TextUtils.isEmpty(mDataList.get(position).name)) {
            title.setText(mDataList.get(position).name);
        } else {
            title.setText("");
        }
        // The job text goes into the view whose id is named for a time.
        time.setText(mDataList.get(position).job);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_net_member_item;
    }
}
