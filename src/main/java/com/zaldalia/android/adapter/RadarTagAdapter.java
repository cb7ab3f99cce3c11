/*
 * Renders label chips from a list copied in by setDataList. A label whose id is -1 is drawn as the
 * add chip, with fixed text and black colour. Any other label shows its own name in green on a
 * lined background. Every chip, of either kind, reports taps through the one RadarTagListener set
 * by setListener, so the listener has to be set before the first tap.
 */
package com.zaldalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.CustomDetailBean;
import com.zaldalia.android.callback.RadarTagListener;

import java.util.ArrayList;
import java.util.List;

public class RadarTagAdapter extends RecyclerView.Adapter<RadarTagAdapter.ViewHolder> {

    /**
     * Owned copy of the labels, replaced as a whole by setDataList.
     */
    private List<CustomDetailBean.DataBean.LabelsBean> labels = new ArrayList<>();
    private Context mContext;
    private RadarTagListener listener;


    public void setListener(RadarTagListener listener) {
        this.listener = listener;
    }

    public RadarTagAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RadarTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_tag_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RadarTagAdapter.ViewHolder holder, final int position) {
        // An id of -1 marks the add entry, so callers put such an entry in the list to get the add
        // chip.
        if(-1==labels.get(position).id){
            holder.itemTag.setBackgroundResource(R.drawable.bg_line);
            holder.itemTag.setText("添加标签");
            holder.itemTag.setTextColor(mContext.getResources().getColor(R.color.black));
        }else{
            holder.itemTag.setBackgroundResource(R.drawable.bg_e7fbe6_line);
            holder.itemTag.setText(labels.get(position).name);
            holder.itemTag.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
        }
        holder.itemTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No position or label is passed, so the listener cannot tell which chip was
                // tapped.
                listener.onTagClick();
            }
        });
    }


    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setDataList(List<CustomDetailBean.DataBean.LabelsBean> datas) {
        // Clearing and then adding keeps the same list instance, and notifyDataSetChanged redraws
        // every row.
        labels.clear();
        labels.addAll(datas);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTag;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTag = itemView.findViewById(R.id.custom_add_tag_item);
        }
    }
}
