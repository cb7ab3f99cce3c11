/*
 * Binds contact rows that are either an address or a phone entry, depending on whether the row's
 * address is empty. Address rows show a fixed label, the address in black and fire the address
 * click. Other rows show title1 and phone1 in the accent colour and fire the phone click. Each
 * branch sets the text, colour, icon and listener, so a recycled row carries nothing over from its
 * previous use.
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
import com.zaldalia.android.callback.Contact1ItemClickCallback;

public class CardContactListAdapter extends ListBaseAdapter<CardNetListBean.DataBeanX.ListBean.DataBean> {

    /**
     * Static, so every instance reports to the last callback registered. It must be set before any
     * row is tapped, because the listeners call it without a null check.
     */
    private static Contact1ItemClickCallback clickCallback;

    public static void setClickCallback(Contact1ItemClickCallback callback) {
        clickCallback = callback;
    }
    public CardContactListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView msg = holder.getView(R.id.item_contact_msg);
        TextView name = holder.getView(R.id.item_contact_name);
        ImageView img = holder.getView(R.id.item_contact_img);
        // A null or empty address selects the phone form of the row.
        if (!TextUtils.isEmpty(mDataList.get(position).address)) {
            name.setText("地址导航");
            msg.setText(mDataList.get(position).address);
            msg.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.onItemAddressClick(mDataList.get(position));
                }
            });
            img.setImageResource(R.mipmap.tubiao210);
        } else {
            name.setText(mDataList.get(position).title1);
            msg.setText(mDataList.get(position).phone1);
            msg.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.onItemPhoneClick(mDataList.get(position));
                }
            });
            img.setImageResource(R.mipmap.dingwei1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_net_contact_item1;
    }
}
