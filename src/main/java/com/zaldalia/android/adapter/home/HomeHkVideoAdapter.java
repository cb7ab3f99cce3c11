/*
 * Lists videos from mDataList with a cover image and title, applying the same rounded shape on
 * each bind. Tapping a row opens WebActivity with a fixed title and an address built from
 * Constant.huokeUrl, the video id and the stored card_id.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeHkVideoBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.UserDefinedCircleImageView;

public class HomeHkVideoAdapter extends ListBaseAdapter<HomeHkVideoBean> {

    public HomeHkVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        UserDefinedCircleImageView image = (UserDefinedCircleImageView) holder.getView(R.id.video_img);
        TextView title = (TextView) holder.getView(R.id.video_title);
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, image);
        title.setText(mDataList.get(position).title);
        image.setType(1,5,3);
        image.setBorderRadius(5);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "获客视频");
                // huokeUrl is joined directly to the id, so it must already end where the id value
                // belongs; e.g. id 12 and card_id "7" give huokeUrl + "12&card_id=7".
                bundle.putString("url", Constant.huokeUrl + mDataList.get(position).id + "&card_id=" + PreferencesUtils.getString("card_id"));
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_video_layout;
    }
}
