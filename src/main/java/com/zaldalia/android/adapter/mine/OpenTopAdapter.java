/*
 * Lists strings in a RecyclerView, each one shown as the title of an inflated top-row layout. The
 * list given to the constructor is read directly, so its size is the item count and any change to
 * it must be followed by a notify call.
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

import java.util.List;

public class OpenTopAdapter extends RecyclerView.Adapter<OpenTopAdapter.ViewHolder> {
    private Context mContext;
    private List<String> stringList;
    public OpenTopAdapter(Context mContext, List<String> stringList){
        this.mContext=mContext;
        this.stringList=stringList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_open_item_top,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each element becomes the row's title text as it is.
        holder.topTitle.setText(stringList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
         TextView topTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title view is found once, when the row is created, and reused on every bind.
            topTitle=(TextView) itemView.findViewById(R.id.item_top_title);
        }
    }
}
