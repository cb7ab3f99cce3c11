/*
 * Lists the article entries of one news section, binding each ListBean to layout_net_news_item: a
 * cover image from the first cover entry, the title and the create_time5 text. NetListAdapter
 * creates one of these for each news row and passes in the section's list through setDataList.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles no clicks. Opening the full news list is done by the parent row's link.
 */
public class NetNewsAdapter extends RecyclerView.Adapter<NetNewsAdapter.MyViewHolder> {

    private List<NetDetailBean.DataBeanX.DataBean.ListBean> dataList = new ArrayList<>();
    private Context mContext;

    public NetNewsAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_news_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The cover shows only when cover is non-null with at least one element, and only element
        // 0's path is loaded. Otherwise the ImageView is set GONE, so a recycled holder cannot
        // keep an old cover.
        if (dataList.get(position).cover != null && dataList.get(position).cover.size() > 0) {
            holder.itemImg.setVisibility(View.VISIBLE);
            ImageUtils.loadImageNormal(mContext, dataList.get(position).cover.get(0).path, holder.itemImg);
        } else {
            holder.itemImg.setVisibility(View.GONE);
        }
        // An empty title clears the text, so a recycled holder does not keep the title it
        // showed before.
        if (!TextUtils.isEmpty(dataList.get(position).title)) {
            holder.itemTitle.setText(dataList.get(position).title);
        } else {
            holder.itemTitle.setText("");
        }
        // create_time5 is displayed exactly as the bean holds it; no formatting or empty check is
        // applied here.
        holder.itemTime.setText(dataList.get(position).create_time5);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the references into the adapter's own list and rebinds all rows. A null argument
     * makes addAll throw NullPointerException.
     */
    public void setDataList(List<NetDetailBean.DataBeanX.DataBean.ListBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemImg;
        private TextView itemTitle;
        private TextView itemTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.item_news_img);
            itemTitle = itemView.findViewById(R.id.item_news_title);
            itemTime = itemView.findViewById(R.id.item_news_time);
        }
    }

}
