/*
 * Lists contact entries, each shown either as an address row or as a phone row. An entry with a
 * non-empty address gets the fixed title "地址导航" and its address in black. Otherwise the row shows
 * title1 and phone1 in green. A tap hands the entry to the static callback through the method that
 * matches the row kind. setDataList replaces the list and redraws all rows.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.callback.ContactItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class NetContactAdapter extends RecyclerView.Adapter<NetContactAdapter.MyViewHolder> {

    private Context mContext;
    private List<NetDetailBean.DataBeanX.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Static, so every instance shares it and the last value set wins; it must be set before any
     * row is tapped, or the tap throws a NullPointerException.
     */
    private static ContactItemClickCallback clickCallback;

    public static void setClickCallback(ContactItemClickCallback callback) {
        clickCallback = callback;
    }

    public NetContactAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_contact_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // The address alone decides the row kind: an entry with both an address and phone1 shows
        // only the address and is routed to onItemAddressClick.
        if (!TextUtils.isEmpty(dataList.get(position).address)) {
            myViewHolder.itemTitle.setText("地址导航");
            myViewHolder.itemMsg.setText(dataList.get(position).address);
            myViewHolder.itemMsg.setTextColor(mContext.getResources().getColor(R.color.black));
            // The listener is replaced on every bind, so a recycled holder routes taps to the
            // method for its current row kind.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 地址导航
                    clickCallback.onItemAddressClick(dataList.get(position));
                }
            });
        }else {
            myViewHolder.itemTitle.setText(dataList.get(position).title1);
            myViewHolder.itemMsg.setText(dataList.get(position).phone1);
            // The text colour is set in both branches, so a holder moving between kinds never
            // keeps the wrong colour.
            myViewHolder.itemMsg.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 电话
                    clickCallback.onItemPhoneClick(dataList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the given entries into the adapter's own list and redraws every row; a null argument
     * throws in addAll.
     */
    public void setDataList(List<NetDetailBean.DataBeanX.DataBean.ListBean> dataList ){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView itemTitle;
        private TextView itemMsg;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemMsg = itemView.findViewById(R.id.item_contact_msg);
            itemTitle = itemView.findViewById(R.id.item_contact_name);
        }
    }
}
