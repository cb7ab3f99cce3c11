/*
 * Lists members awaiting verification with name, job and first avatar. The "look" label on each
 * row opens MemberActivity with that member's identifiers. Rows come from the base class's
 * mDataList and are bound with the layout that getLayoutId returns.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.MemberActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;

/**
 * 待认证
 */

public class MainVerifyAdapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {


    public MainVerifyAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_main_company_verfity;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView title = ((TextView) holder.getView(R.id.item_title));
        TextView num = ((TextView) holder.getView(R.id.item_num));
        TextView look = ((TextView) holder.getView(R.id.item_look));
        ImageView icon = ((ImageView) holder.getView(R.id.item_icon));

        title.setText(mDataList.get(position).name);
        num.setText(mDataList.get(position).job);
        // Only the first avatar is used. An empty list clears the icon.
        if (mDataList.get(position).avatar.size()>0){
            ImageUtils.loadImageNormalRound(icon.getContext(),mDataList.get(position).avatar.get(0).path,icon);
        } else {
            icon.setImageDrawable(null);
        }

        // Only the look label gets a listener, so tapping elsewhere on the row does nothing here.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the label is tapped, at the position captured at bind
                // time. Each number is turned into a string by appending an empty string, so a
                // card_id of 12 is sent as "12".
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).card_id+"");
                bundle.putString("uid", mDataList.get(position).id+"");
                bundle.putString("uid1", mDataList.get(position).user_id+"");
                bundle.putString("type", mDataList.get(position).type+"");
                ActivityTools.goNextActivity(mContext, MemberActivity.class,bundle);
            }
        });

    }

}
