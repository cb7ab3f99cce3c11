/*
 * Binds rows of the user's own videos from ListBaseAdapter's mDataList: a cover loaded by URL into
 * a rounded image view, the title, and a delete button. The delete button and the row tap are each
 * handed to the VideoDeleteCallback with the bound position, leaving removal and opening to the
 * caller.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeMainVideoBean;
import com.zaldalia.android.callback.VideoDeleteCallback;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.view.UserDefinedCircleImageView;

public class HomeHkMineVideoAdapter extends ListBaseAdapter<HomeMainVideoBean.DataBeanX.DataBean> {

    /**
     * Must be set through setCallback before any row or delete button is tapped, because both
     * listeners call it without a null check.
     */
    private VideoDeleteCallback callback;

    public void setCallback(VideoDeleteCallback callback) {
        this.callback = callback;
    }

    public HomeHkMineVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        UserDefinedCircleImageView image = (UserDefinedCircleImageView) holder.getView(R.id.video_img);
        TextView title = (TextView) holder.getView(R.id.video_title);
        TextView look = (TextView) holder.getView(R.id.video_look);
        TextView delete = (TextView) holder.getView(R.id.video_delete);
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, image);
        title.setText(mDataList.get(position).title);
        // Shape settings are applied on every bind, so recycled views keep the same look.
        image.setType(1,5,3);
        image.setBorderRadius(5);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this holder was bound at; the callback is expected to look
                // the item up by that index.
                callback.onItemDeleteClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_video_mine;
    }
}
