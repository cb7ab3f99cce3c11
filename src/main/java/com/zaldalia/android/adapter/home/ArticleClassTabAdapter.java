/*
 * Binds article rows showing a rounded cover, the title, the category title and the view and share
 * counts. Tapping a row opens the article detail screen with that article's id.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.ArticleDetailActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.ArticleListBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;

public class ArticleClassTabAdapter extends ListBaseAdapter<ArticleListBean.DataBeanX.DataBean> {


    public ArticleClassTabAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.item_img);
        TextView title = holder.getView(R.id.item_title);
        TextView status = holder.getView(R.id.item_status);
        TextView look = holder.getView(R.id.item_look);

        // Each article needs at least one cover entry here, because get(0) is called without a
        // size check.
        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).cover.get(0).path, img);
        title.setText(mDataList.get(position).title);
        status.setText(mDataList.get(position).classify_title);
        // Example: view 12 and share 3 give "12查看   3转发", with the two counts separated by three
        // spaces.
        look.setText(mDataList.get(position).view + "查看" + "   " + mDataList.get(position).share + "转发");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is passed as a string, built by concatenating it with an empty string.
                bundle.putString("id", mDataList.get(position).id + "");
                ActivityTools.goNextActivity(mContext, ArticleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_article_item;
    }
}
