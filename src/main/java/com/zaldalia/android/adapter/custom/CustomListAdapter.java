/*
 * Fills customer list rows with an avatar loaded as a circle, nick_name as the title, a status
 * badge, a flag star, a phone icon, and a time plus a summary line. Each part is set in both
 * branches of its condition, because rows are reused and a value left over from an earlier binding
 * would otherwise show on the wrong customer.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.custom.CustomListBean;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.view.PromptDialog;

public class CustomListAdapter extends ListBaseAdapter<CustomListBean.DataBeanX.DataBean> {

    private PromptDialog promptDialog;

    public CustomListAdapter(Context context) {
        super(context);
        promptDialog = new PromptDialog(context, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ImageView avatar = (ImageView) holder.getView(R.id.item_custom_avatar);
        TextView title = (TextView) holder.getView(R.id.item_custom_title);
        TextView msg = (TextView) holder.getView(R.id.item_custom_msg);
        TextView time = (TextView) holder.getView(R.id.item_custom_time);
        TextView type = (TextView) holder.getView(R.id.item_custom_type);
        ImageView flag = (ImageView) holder.getView(R.id.item_custom_check);
        ImageView phone = (ImageView) holder.getView(R.id.item_custom_phone);
        ImageUtils.loadImageCircleAvater(mContext, mDataList.get(position).person_avatar, avatar);

        // Status 3 and status 2 each get their own badge text, colour and background. Any other
        // value clears the text and removes the background with resource 0, e.g. status 1 shows no
        // badge.
        if (mDataList.get(position).status == 3) {
            type.setText("已成交");
            type.setTextColor(mContext.getResources().getColor(R.color.bg_color_3C8CAB));
            type.setBackgroundResource(R.drawable.bg_dbebf8);
        } else if (mDataList.get(position).status == 2) {
            type.setText("跟进中");
            type.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
            type.setBackgroundResource(R.drawable.bg_e7fbe6);
        } else {
            type.setText("");
            type.setBackgroundResource(0);
        }

        // An is_stra of 0 hides the star; any non-zero value shows it.
        if (mDataList.get(position).is_stra == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setImageResource(R.mipmap.flagstar);
            flag.setVisibility(View.VISIBLE);
        }

        // When last_time is set, the row shows it along with an HTML line giving days and count in
        // green. Without it, the row falls back to create_time and a share line naming nickName.
        if (!TextUtils.isEmpty(mDataList.get(position).last_time)) {
            time.setText(mDataList.get(position).last_time);
            msg.setText(Html.fromHtml("成为你的客户<font color=#13C85F>" + mDataList.get(position).days + "</font>天，互动了<font color=#13C85F>" + mDataList.get(position).count + "</font>次"));
        } else {
            time.setText(mDataList.get(position).create_time);
            msg.setText("来自" + mDataList.get(position).nickName + "的分享");
        }

        // The phone icon shows only when tel is non-empty; TextUtils.isEmpty treats null as empty
        // too.
        if (TextUtils.isEmpty(mDataList.get(position).tel)) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setVisibility(View.VISIBLE);
        }
        title.setText(mDataList.get(position).nick_name);
    }
}
