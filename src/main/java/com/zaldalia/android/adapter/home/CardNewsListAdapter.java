/*
 * Binds news rows showing the first cover image, the title and the create_time5 text. Rows with no
 * cover hide the image view.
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

public class CardNewsListAdapter extends ListBaseAdapter<CardNetListBean.DataBeanX.ListBean.DataBean> {
    public CardNewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.item_news_img);
        TextView title = holder.getView(R.id.item_news_title);
        TextView time = holder.getView(R.id.item_news_time);
        // Null and empty cover lists both hide the image, and visibility is set in both branches
        // so a recycled row shows the right state.
        if (mDataList.get(position).cover != null && mDataList.get(position).cover.size() > 0) {
            img.setVisibility(View.VISIBLE);
            ImageUtils.loadImageNormal(mContext, mDataList.get(position).cover.get(0).path, img);
        } else {
            img.setVisibility(View.GONE);
        }
        // A null or empty title is shown as an empty string, which clears any text left over from
        // a recycled row.
        if (!TextUtils.isEmpty(mDataList.get(position).title)) {
            title.setText(mDataList.get(position).title);
        } else {
            title.setText("");
        }
        time.setText(mDataList.get(position).create_time5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_net_news_item;
    }
}
