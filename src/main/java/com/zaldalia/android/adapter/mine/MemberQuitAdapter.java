/*
 * Lists departing members with name, job, first avatar and a handover status label, using the same
 * row layout as the verification list. Tapping the look label opens MemberActivity with the
 * member's card id, id, user id and type, plus a status of "true".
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

public class MemberQuitAdapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {

    public MemberQuitAdapter(Context context) {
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
        TextView type = ((TextView) holder.getView(R.id.item_type));
        ImageView icon = ((ImageView) holder.getView(R.id.item_icon));

        title.setText(mDataList.get(position).name);
        num.setText(mDataList.get(position).job);
        // Only the first avatar is used; clearing the icon when the list is empty stops a recycled
        // row from keeping the previous member's picture.
        if (mDataList.get(position).avatar.size()>0){
            ImageUtils.loadImageNormalRound(icon.getContext(),mDataList.get(position).avatar.get(0).path,icon);
        }else {
            icon.setImageDrawable(null);
        }

        //显示交接状态：4 待交接，8 已交接

        type.setVisibility(View.VISIBLE);
        // Types other than 4 and 8 show an empty label.
        if (4 == mDataList.get(position).type) {
            type.setText("待交接");
        } else if (8 == mDataList.get(position).type){
            type.setText("已交接");
        } else {
            type.setText("");
        }

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same keys as MainVerifyAdapter plus status; numbers become strings, so
                // a type of 4 is sent as "4".
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).card_id+"");
                bundle.putString("uid", mDataList.get(position).id+"");
                bundle.putString("uid1", mDataList.get(position).user_id+"");
                bundle.putString("type", mDataList.get(position).type+"");
                bundle.putString("status", "true");
                ActivityTools.goNextActivity(mContext, MemberActivity.class,bundle);

            }
        });

    }

}
