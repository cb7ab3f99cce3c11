/*
 * Shows labels as a single-choice set: a checked label gets a green background with white text,
 * and the others get a white lined background with black text. A tap on any row sets isCheck on
 * that bean and clears it on all others. It then redraws every row and passes the tapped bean to a
 * callback held in a static field. Data arrives through setDataBeans, which replaces the contents;
 * the beans passed in keep their own isCheck until the first tap.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.LabelListBean;
import com.zaldalia.android.callback.CustomTagItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 标签单选适配器
 */
public class CustomTagAdapter extends RecyclerView.Adapter<CustomTagAdapter.MyViewHolder> {

    private List<LabelListBean.DataBean> dataBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Static, so one callback serves all instances and the last one set wins; it must be set
     * before the first tap.
     */
    private static CustomTagItemClickCallback customTagItemClickCallback;

    public CustomTagAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public static void setCustomTagItemClickCallback(CustomTagItemClickCallback customTagItemClickCallback) {
        CustomTagAdapter.customTagItemClickCallback = customTagItemClickCallback;
    }

    public void setDataBeans(List<LabelListBean.DataBean> dataBeans) {
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_label_custom_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.item.setText(dataBeans.get(position).name);
        if (dataBeans.get(position).isCheck) {
            holder.item.setBackgroundResource(R.drawable.bg_13cb5f);
            holder.item.setTextColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.item.setBackgroundResource(R.drawable.bg_white_small_line);
            holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop walks the whole list, not just the old and new entries, so exactly one
                // bean stays checked even if several came in checked. For example, tapping 2 when
                // 0 and 3 were checked leaves only 2 checked.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (i == position) {
                        dataBeans.get(i).isCheck = true;
                    } else {
                        dataBeans.get(i).isCheck = false;
                    }
                }
                CustomTagAdapter.this.notifyDataSetChanged();
                // The callback runs after the flags change, so it sees the tapped bean already
                // checked.
                customTagItemClickCallback.onItemClick(dataBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item_tag);
        }
    }
}
