/*
 * Shows POI type names in a grid from its own list, which setBeans refills wholesale. A tap sends
 * the tapped Hotmaptypes to a listener kept in a static field. The list starts empty, so the grid
 * is blank until setBeans runs, and one listener is shared by all instances.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.Hotmaptypes;
import com.zaldalia.android.callback.MapTypeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of map POI type names; a tap reports the type to the static listener.
 */
public class MapTypeAdapter extends RecyclerView.Adapter<MapTypeAdapter.ViewHolder> {
    private static MapTypeListener listener;
    private Context mContext;
    /**
     * Owned by the adapter; setBeans copies into it rather than replacing it.
     */
    private List<Hotmaptypes> beans = new ArrayList<>();

    public static void setClassCallback(MapTypeListener listener) {
        MapTypeAdapter.listener = listener;
    }

    public MapTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the elements, so later changes to the caller's list don't reach the grid until
     * setBeans is called again; notifyDataSetChanged then redraws every row.
     */
    public void setBeans(List<Hotmaptypes> list) {
        beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_map_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(beans.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bean at the bound position to the listener, which must be set by
                // setClassCallback before the first tap.
                listener.onItemAddClick(beans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.map_type_name);
        }
    }
}
