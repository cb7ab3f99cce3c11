/*
 * Lists articles with a cover thumbnail, an HTML title and a view count, and opens an article's
 * web page in WebActivity when its row is tapped. Tapping also marks the bean as clicked and
 * rebinds that row, so its title turns grey.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.ArticleListBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;

public class HomeGetListAdapter extends ListBaseAdapter<ArticleListBean.DataBeanX.DataBean> {
    public HomeGetListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_item_bottom;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView title = (TextView) holder.getView(R.id.item_title);
        TextView num = (TextView) holder.getView(R.id.item_num);
        TextView status = (TextView) holder.getView(R.id.item_status);
        ImageView icon = (ImageView) holder.getView(R.id.item_icon);

        title.setText(Html.fromHtml(mDataList.get(position).title));
        // The status label is hidden for every row, not just left empty.
        status.setVisibility(View.INVISIBLE);
        if (mDataList.get(position).isClick) {
            title.setTextColor(mContext.getResources().getColor(R.color.bg_color_999999));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        num.setText("获客" + mDataList.get(position).view + "次");
        // Reads the first cover, so each article needs at least one cover entry or binding throws.
        ImageUtils.loadImageNormalRound(icon.getContext(), mDataList.get(position).cover.get(0).path, icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before notifyItemChanged so that the rebind sees isClick and applies the
                // grey title colour.
                mDataList.get(position).isClick = true;
                notifyItemChanged(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", "文章详情");
                // The page address carries the article id and the uid read from preferences as
                // query parameters.
                bundle.putString("url", "https://app.example/wechathtml/card/view/customersDes.php?article_id=" +mDataList.get(position).id+ "&source=customersList&uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });
    }
}
