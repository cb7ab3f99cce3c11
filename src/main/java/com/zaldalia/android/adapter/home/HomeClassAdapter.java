/*
 * Binds a caller-owned list of category beans into a grid of text chips, one per bean. Each bind
 * picks the green or grey style from the bean's isCheck flag, and a tap sends the bean to a
 * callback held in a static field. setCallback must therefore run before any row is tapped, and
 * one callback serves every instance. The adapter never changes isCheck itself, so the styles
 * change only when rows are bound again.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.HomeHkVideoClassBean;
import com.zaldalia.android.callback.HomeClassCallback;

import java.util.List;

/**
 * Video category grid. A bean with isCheck is drawn green; a tap reports the bean to the static
 * callback.
 */
public class HomeClassAdapter extends RecyclerView.Adapter<HomeClassAdapter.ViewHolder> {
    /**
     * Static, so the last callback set applies to every instance of this adapter.
     */
    private static HomeClassCallback callback;
    private Context mContext;
    private List<HomeHkVideoClassBean> list;

    public static void setCallback(HomeClassCallback callback) {
        HomeClassAdapter.callback = callback;
    }

    /**
     * The list is kept by reference, not copied, so changes the caller makes show up after a
     * notify call.
     */
    public HomeClassAdapter(Context mContext, List<HomeHkVideoClassBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).name);
        // Both branches set the background and the text colour, because a recycled holder still
        // carries the previous row's style.
        if (list.get(position).isCheck) {
            holder.name.setBackgroundResource(R.drawable.bg_13cb5f);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.name.setBackgroundResource(R.drawable.bg_f6f5fa);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.bg_color_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the whole bean, not its index.
                callback.onClassItemClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.home_class_name);
        }
    }
}
