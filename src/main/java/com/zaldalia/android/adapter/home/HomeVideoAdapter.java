/*
 * Binds video rows with a cover image and title and opens a video detail page in a WebActivity on
 * tap. A tap sets the item's isClick flag and rebinds the row, which greys the title, before the
 * page is launched. The page address is Constant.videoDetailUrl followed by the stored uid and the
 * video id.
 */
package com.zaldalia.android.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeVideoBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;
import com.zaldalia.android.view.UserDefinedCircleImageView;

public class HomeVideoAdapter extends ListBaseAdapter<HomeVideoBean.DataBean> {
    private PromptDialog promptDialog;

    public HomeVideoAdapter(Context context) {
        super(context);
        promptDialog = new PromptDialog(context, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_video_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        UserDefinedCircleImageView itemImg = (UserDefinedCircleImageView) holder.getView(R.id.video_img);
        TextView itemTitle = holder.getView(R.id.video_title);
        // The image is loaded first, and its shape is then set with setType and setBorderRadius.
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, itemImg);
        itemTitle.setText(mDataList.get(position).title);
        itemImg.setType(1, 5, 3);
        itemImg.setBorderRadius(5);
        // The flag lives on the data item, so greyed titles persist across recycling while the
        // same objects stay in the list.
        if (mDataList.get(position).isClick) {
            itemTitle.setTextColor(mContext.getResources().getColor(R.color.bg_color_999999));
        } else {
            itemTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataList.get(position).isClick = true;
                notifyItemChanged(position);
                Bundle bundle=new Bundle();
                // Plain concatenation, so the constant has to end where the uid value goes; uid u1
                // and id 7, for example, give videoDetailUrl + "u1&id=7".
                bundle.putString("url",Constant.videoDetailUrl+ PreferencesUtils.getString("uid") + "&id=" + mDataList.get(position).id);
                bundle.putString("title","视频详情");
                ActivityTools.goNextActivity(mContext,WebActivity.class,bundle);
            }
        });
    }
}
