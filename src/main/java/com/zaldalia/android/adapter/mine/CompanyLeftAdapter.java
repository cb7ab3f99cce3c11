/*
 * Lists top-level categories as a selectable column: each row shows its title with a white
 * background when the bean's isCheck is true and a transparent one otherwise. Taps report the
 * position through a static LeftClickCallback. The adapter never changes isCheck itself, so the
 * receiver must update the flags and call setData or notifyDataSetChanged for the highlight to
 * move.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.callback.LeftClickCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyLeftAdapter extends RecyclerView.Adapter<CompanyLeftAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Static, so one callback serves every instance and the last setClickCallback call wins; it
     * must be set before the first tap, since it is used without a null check.
     */
    private static LeftClickCallback clickCallback;
    private List<CompanyClassBean.DataBean.ContactsCategoryBean> categoryBeans = new ArrayList<>();

    public static void setClickCallback(LeftClickCallback clickCallback) {
        CompanyLeftAdapter.clickCallback = clickCallback;
    }

    public CompanyLeftAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_ccompany_left, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemTitle.setText(categoryBeans.get(position).title);
        // Both branches set a background, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (categoryBeans.get(position).isCheck) {
            holder.itemTitle.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.itemTitle.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallback.onLeftClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    /**
     * Replaces the contents with a copy of beans and redraws every row, which also repaints every
     * highlight from the new isCheck values.
     */
    public void setData(List<CompanyClassBean.DataBean.ContactsCategoryBean> beans) {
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
