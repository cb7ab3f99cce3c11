/*
 * Shows a list of PhoneBean entries, each row with a name, a phone text and a checked or unchecked
 * icon. setDataList copies the given entries into the adapter's own list and redraws it.
 * onBindViewHolder fills each row from that list and sends a row tap, as a position, to the static
 * itemCallback. itemCallback is shared by every instance and must be set before any row is tapped.
 * getItemCount1 and getDataList read each bean's isCheck flag to report the checked rows.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.CollectItemCallback;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneDataAdapter extends RecyclerView.Adapter<PhoneDataAdapter.MyViewHolder> {

    private Context mContext;
    private List<PhoneBean> list = new ArrayList<>();
    private static CollectItemCallback itemCallback;

    public PhoneDataAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public static void setItemCallback(CollectItemCallback itemCallback) {
        PhoneDataAdapter.itemCallback = itemCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layou_my_collect_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Null or empty phone shows empty text. Only when the end_time_cord preference is exactly
        // "-1" and the first ";"-separated part equals the fixed placeholder string does the row
        // show empty text. In every other case the whole phone string is shown with all its parts,
        // e.g. "a;b" shows as "a;b".
        holder.itemPhone.setText(TextUtils.isEmpty(list.get(position).phone)?"":
                "-1".equals(PreferencesUtils.getString("end_time_cord"))?"暂无".equals(list.get(position).phone.split(";")[0])?"":
                list.get(position).phone:list.get(position).phone);
        if (list.get(position).isCheck) {
            holder.itemCheck.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            holder.itemCheck.setImageResource(R.mipmap.ic_weixuanze);
        }
        holder.itemName.setText(list.get(position).name);
        // The listener captures the position passed at this bind, so a tap reports that index into
        // list, not the bean itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallback.onItemClick(position);
            }
        });
    }


    //选中的条目数
    public int getItemCount1() {
        // Counts the beans whose isCheck is true by collecting them first; returns 0 when none are
        // checked or the list is empty.
        List<PhoneBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                list1.add(list.get(i));
            }
        }
        return list1.size();
    }


    //获取选中的对象
    public List<PhoneBean> getDataList() {
        // Returns a new list of the checked beans in list order; the beans are the same objects
        // the adapter displays.
        List<PhoneBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                list1.add(list.get(i));
            }
        }
        return list1;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setDataList(List<PhoneBean> list) {
        // Clearing and then copying keeps the adapter's own list, so later changes to the caller's
        // list do not reach the adapter until setDataList is called again.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private TextView itemPhone;
        private ImageView itemCheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemPhone = itemView.findViewById(R.id.item_phone);
            itemCheck = itemView.findViewById(R.id.itemCheck);
        }
    }

}
