/*
 * Shows info entries as rows, each with an image and a text. Only the first image path of an entry
 * is loaded, and the image view is removed from the layout when the entry has none. The text comes
 * from the content field, not the title. setDataList copies the given entries into the adapter's
 * own list and redraws all rows.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class NetInfoAdapter extends RecyclerView.Adapter<NetInfoAdapter.MyViewHolder> {

    private Context mContext;
    private List<NetDetailBean.DataBeanX.DataBean.ListBean> dataList = new ArrayList<>();

    public NetInfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_net_info_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // A null list and an empty list are treated alike; a list of 3 images still shows only the
        // first.
        if (dataList.get(i).img != null && dataList.get(i).img.size() > 0) {
            // VISIBLE is restored explicitly, because a recycled holder may have been set to GONE
            // for an entry without images.
            myViewHolder.itemImg.setVisibility(View.VISIBLE);
            ImageUtils.loadImageNormal(mContext, dataList.get(i).img.get(0).path, myViewHolder.itemImg);
        }else {
            // GONE rather than INVISIBLE, so the text takes the freed space instead of leaving a
            // blank gap.
            myViewHolder.itemImg.setVisibility(View.GONE);
        }

        // Empty content clears the text view, so a recycled holder does not keep the text of the
        // row it showed before.
        if (!TextUtils.isEmpty(dataList.get(i).content)) {
            myViewHolder.itemTitle.setText(dataList.get(i).content);
        } else {
            myViewHolder.itemTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the previous contents entirely; passing null throws in addAll.
     */
    public void setDataList(List<NetDetailBean.DataBeanX.DataBean.ListBean> dataList ){
        this.dataList.clear();
        this.dataList.addAll(dataList);

        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView itemImg;
        private TextView itemTitle;
        public MyViewHolder(View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.layout_info_item_img);
            itemTitle = itemView.findViewById(R.id.layout_info_item_content);
        }
    }

}
