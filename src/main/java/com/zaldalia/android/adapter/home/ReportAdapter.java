/*
 * Single-choice reason list. index holds the chosen row, and each bind draws the filled icon for
 * that row and the empty icon for the rest. A tap moves index and redraws all rows, so the old
 * choice is cleared. getIndex is a position into the list passed to the constructor.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;

import java.util.List;

/**
 * Single-choice list of report reasons. getIndex is -1 until a row is tapped.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;
    /**
     * -1 matches no position, so no row starts checked.
     */
    private int index = -1;

    public ReportAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position));
        // Set on every bind for both states, because a recycled holder could still show another
        // row's icon.
        holder.check.setImageResource(position == index ? R.mipmap.ic_xuanze1 : R.mipmap.ic_weixuanze);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen row again keeps it chosen; taps can only move the selection,
                // never clear it.
                index = position;
                // A full refresh rather than a single-item one, so the previously chosen row also
                // loses its filled icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.report_item_name);
            check = itemView.findViewById(R.id.report_item_check);
        }
    }
}
