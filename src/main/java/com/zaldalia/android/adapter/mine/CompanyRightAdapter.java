/*
 * Lists child categories as title rows whose text is bg_color_13C85F when isCheck is true and
 * black otherwise. Taps report the position through a static RightClickCallback. Selection state
 * and refresh are left to the receiver, which must change isCheck and rebind for the color to
 * move.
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
import com.zaldalia.android.callback.RightClickCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyRightAdapter extends RecyclerView.Adapter<CompanyRightAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Static and shared by every instance, so the last setCallback call wins; it must be set
     * before any tap, since it is used without a null check.
     */
    private static RightClickCallback callback;
    private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> categoryBeans = new ArrayList<>();

    public static void setCallback(RightClickCallback callback) {
        CompanyRightAdapter.callback = callback;
    }

    public CompanyRightAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_ccompany_right, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);
        // Both branches set a text color, so recycled rows never carry over the previous row's
        // color.
        if (categoryBeans.get(position).isCheck) {
            holder.itemTitle.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
        } else {
            holder.itemTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRightClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    /**
     * Copies beans into the adapter's own list and refreshes every row.
     */
    public void setData(List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> beans) {
        categoryBeans.clear();
        categoryBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_class);
        }
    }
}
