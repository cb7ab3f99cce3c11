/*
 * Binds knowledge-base article rows: an HTML-rendered title greyed once read, an optional category
 * label, a view count and the first cover image. Tapping a row marks the bean as clicked, rebinds
 * that row, and opens WebActivity on an article page built from the article id and the stored uid.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeWorkBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;

/**
 * 知识库
 */
public class HomeListAdapter extends ListBaseAdapter<HomeWorkBean.DataBean> {

    public HomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView title = (TextView) holder.getView(R.id.item_title);
        TextView num = (TextView) holder.getView(R.id.item_num);
        TextView status = (TextView) holder.getView(R.id.item_status);
        ImageView icon = (ImageView) holder.getView(R.id.item_icon);

        // Titles may hold HTML markup, so they are parsed rather than shown as raw text.
        title.setText(Html.fromHtml(mDataList.get(position).title));

        // A classify_id of "0" hides the label with INVISIBLE, so it keeps its space and rows stay
        // aligned.
        if("0".equals(mDataList.get(position).classify_id)){
            status.setVisibility(View.INVISIBLE);
        }else {
            status.setVisibility(View.VISIBLE);
            // An empty category title clears the text, so a recycled view does not keep the
            // previous row's label.
            if(!TextUtils.isEmpty(mDataList.get(position).classify_title)){
                status.setText(Html.fromHtml(mDataList.get(position).classify_title));
            }else {
                status.setText("");
            }
        }

        // The read state lives on the bean, so a row stays grey after it scrolls away and is bound
        // again.
        if(mDataList.get(position).isClick){
            title.setTextColor(mContext.getResources().getColor(R.color.bg_color_999999));
        }else {
            title.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        num.setText("获客"+ mDataList.get(position).view +"次");

        // cover must hold at least one entry; get(0) throws on an empty list.
        ImageUtils.loadImageNormalRound(icon.getContext(), mDataList.get(position).cover.get(0).path ,icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag before notifyItemChanged makes the rebind paint the title grey
                // before the web page opens.
                mDataList.get(position).isClick = true;
                notifyItemChanged(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", "文章详情");
                bundle.putString("url", "http://card.example/wechathtml/card/view/customersDes.php?" +
                        "article_id=" + mDataList.get(position).id +
                        "&source=customersList&uid="+ PreferencesUtils.getString("uid") );
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_item_bottom;
    }

}
