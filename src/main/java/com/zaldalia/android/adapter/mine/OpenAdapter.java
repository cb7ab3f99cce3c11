/*
 * Shows package choices from PackBagBean, one TextView per PackageBean, styled by each bean's
 * isCheck flag, and reports taps by position to a static OpenItemCallback. The adapter never
 * changes isCheck itself, so a tap changes the highlight only after the caller updates the beans
 * and refreshes the list. Entries titled 3个月 are still bound but set GONE.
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
import com.zaldalia.android.bean.mine.PackBagBean;
import com.zaldalia.android.callback.OpenItemCallback;

import java.util.ArrayList;
import java.util.List;

public class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.MyViewHolder> {

    private List<PackBagBean.DataBean.PackageBean> list = new ArrayList<>();
    private Context mContext;

    /**
     * Static, so it is shared by every OpenAdapter. It must be set before any tap, because onClick
     * calls it directly.
     */
    private static OpenItemCallback callback;

    public static void setCallback(OpenItemCallback callback) {
        OpenAdapter.callback = callback;
    }

    public OpenAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so edits the caller makes to it, such as
     * toggling isCheck, appear after the next notify.
     */
    public void setList(List<PackBagBean.DataBean.PackageBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pack_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The else branch restores visibility, because a recycled holder may have been hidden
        // while showing a 3个月 entry.
        if ("3个月".equals(list.get(position).title)) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        holder.textView.setText(list.get(position).title);

        // Background and text colour are both set in each branch, so a recycled holder never mixes
        // styles from two states.
        if (list.get(position).isCheck) {
            holder.textView.setBackgroundResource(R.drawable.bg_efd5a8);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.bg_color_EFD5A8));
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_fdfdfd);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time.
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.open_time_1);
        }
    }

}
