/*
 * Lists collected companies with a name, a contact number and a check mark, and reports row taps
 * through a callback shared by every instance. The number text depends on the stored end_time_cord
 * preference. When it equals "-1", digits of the first number in each semicolon-separated phone or
 * tel field are masked; otherwise that first number is shown as is. The row's type then picks
 * which of the two numbers appear. Check state lives on each bean, and callers read it through
 * getDataList or count it with getItemCount1.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.NetCompanyBean;
import com.zaldalia.android.callback.CollectItemCallback;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.MyViewHolder> {
    private Context mContext;
    private List<NetCompanyBean> list=new ArrayList<>();
    /**
     * Static, so the last callback passed to setItemCallback serves all instances. It must be set
     * before any row is tapped, since onClick calls it without a null check.
     */
    private static CollectItemCallback itemCallback;

    public CollectAdapter(Context context) {
        mContext=context;
    }
    public static void setItemCallback(CollectItemCallback callback){
        itemCallback=callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layou_my_collect_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String phone="";
        String tel="";

        // tel is only derived inside this block, so when phone is empty both strings stay empty
        // whatever tel holds.
        if (!TextUtils.isEmpty(list.get(position).phone)){

            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                // The length test uses the whole phone string, and a first segment too short to
                // mask is shown as empty. The placeholder "暂无" is shown as empty.
                if ("暂无".equals(list.get(position).phone.split(";")[0])||list.get(position).phone.length()<=10||list.get(position).phone.split(";")[0].length()<7){
                    phone="";
                }else {
                    // Keeps the first three characters and everything from the eighth on. For
                    // example, "12345678901;..." gives "123****8901".
                    phone=list.get(position).phone.split(";")[0].substring(0,3)+"****"+ list.get(position).phone.split(";")[0].substring(7,list.get(position).phone.split(";")[0].length());
                }
            }else {
                phone=list.get(position).phone.split(";")[0];
            }

            if (!TextUtils.isEmpty(list.get(position).tel)) {
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    // A first tel of 7 or more characters is masked the same way, with a leading
                    // comma as separator. For example, "0571234567" gives ",057****567". Shorter
                    // values are dropped.
                    if (list.get(position).tel.split(";")[0].length()>=7 && !TextUtils.isEmpty(list.get(position).tel)) {
                        Log.e("点数",list.get(position).tel);
                        tel = "," + list.get(position).tel.split(";")[0].substring(0,3) + "****" + list.get(position).tel.split(";")[0].substring(7, list.get(position).tel.split(";")[0].length());
                    } else {
                        tel = "";
                    }
                } else {
                    tel = "," + list.get(position).tel.split(";")[0];
                }
            }

        }
        // Type 1 shows phone and tel together, and type 2 shows only phone. Type 3 shows only tel,
        // with its leading comma cut off by substring(1). Any other type leaves the text
        // untouched.
        if (1==list.get(position).type){
            holder.itemPhone.setText(phone+tel);
        }else if (2==list.get(position).type){
            holder.itemPhone.setText(phone);
        }else if (3==list.get(position).type){
            if (!TextUtils.isEmpty(tel)) {
                tel = tel.substring(1);
                holder.itemPhone.setText(tel);
            } else {
                holder.itemPhone.setText("");
            }
        }
        if (list.get(position).isCheck){
            holder.itemCheck.setImageResource(R.mipmap.ic_xuanze1);
        }else {
            holder.itemCheck.setImageResource(R.mipmap.ic_weixuanze);
        }
        holder.itemName.setText(list.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallback.onItemClick(position);
            }
        });
    }
    /**
     * Counts the rows whose isCheck is set, and returns 0 for an empty list.
     */
    public int getItemCount1(){
        List<NetCompanyBean> itemList=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck)
                itemList.add(list.get(i));
        }
        return itemList.size();
    }
    /**
     * Returns the adapter's live list, so isCheck changes made through it show after the next
     * notify call.
     */
    public List<NetCompanyBean> getDataList(){
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setDataList(List<NetCompanyBean> netCompanyBeans) {
        list.clear();
        list.addAll(netCompanyBeans);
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
