/*
 * Shows a list of unrounded images, loading each image's path through ImageUtils. setDataList
 * copies the given entries into the adapter's own list and redraws all rows.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CardImgAdapter extends RecyclerView.Adapter<CardImgAdapter.ViewHolder> {

    private Context mContext;

    private List<MineInfoBean.DataBean.ImagesBean> images = new ArrayList<>();

    public CardImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's size attributes apply and
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_card_item_img, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtils.loadImageNormal(mContext, images.get(position).path, holder.itemImg);
    }

    @Override
    public int getItemCount() {
        // The list starts empty, so nothing appears until setDataList is called.
        return images.size();
    }

    public void setDataList(List<MineInfoBean.DataBean.ImagesBean> datas) {
        this.images.clear();
        this.images.addAll(datas);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemImg;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.item_img);
        }
    }
}
