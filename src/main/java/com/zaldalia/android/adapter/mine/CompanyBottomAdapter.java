/*
 * Lists child categories as title rows and reports taps by position through a static
 * BottomClickCallback. setData replaces the held list and refreshes every row. Because the
 * callback field is static, whichever caller set it last receives taps from every instance of this
 * adapter.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.callback.BottomClickCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyBottomAdapter extends RecyclerView.Adapter<CompanyBottomAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Static and shared by all instances; setCallback must run before any tap, since the row
     * listener calls it without a null check.
     */
    private static BottomClickCallback callback;
    private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> categoryBeans = new ArrayList<>();

    public static void setCallback(BottomClickCallback callback) {
        CompanyBottomAdapter.callback = callback;
    }

    public CompanyBottomAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_company_item_bottom, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the bind-time position; the receiver must find the child in its own
                // copy of the data, because categoryBeans is private and has no getter.
                callback.onBottomClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    /**
     * Copies the given beans into the adapter's own list, so later changes to the caller's list
     * need another setData call before they show.
     */
    public void setData(List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> beans) {
        categoryBeans.clear();
        categoryBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private TextView itemDel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.class_type1);
            itemDel = itemView.findViewById(R.id.class_delete1);
        }
    }
}
