/*
 * Shows a list of CompanyClassBean child categories as title rows, inflating
 * layout_company_item_bottom for each and reporting a tapped row by its index to a
 * BottomClickCallback. setData replaces the whole list and rebinds every row. The callback sits in
 * a static field, so it is shared by every instance and has to be set before any row is tapped.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.callback.BottomClickCallback;

import java.util.ArrayList;
import java.util.List;

public class TradeBottomAdapter extends RecyclerView.Adapter<TradeBottomAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns zero and nothing is drawn until setData is called.
     */
    private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> categoryBeans = new ArrayList<>();
    private static BottomClickCallback callback;

    public TradeBottomAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Static, so setting a listener here affects every instance of this adapter.
     */
    public static void setCallback(BottomClickCallback onItemClickListener) {
        callback = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_company_item_bottom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);

        // The index sent is the bind-time position; since setData rebinds all rows, indices line
        // up with the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onBottomClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    public void setData(List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> newData) {
        // The list is cleared and refilled by copying, so adding to or removing from newData
        // afterwards does not change the rows; notifyDataSetChanged then rebinds every visible
        // row.
        categoryBeans.clear();
        categoryBeans.addAll(newData);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTitle;
        private TextView itemDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.class_type1);
            itemDel = itemView.findViewById(R.id.class_delete1);
        }
    }
}
