/*
 * Shows a list of view records as rounded avatar images in a RecyclerView, one
 * layout_card_home_item row each. Callers hand in data through setDataList, which replaces the
 * adapter's own list and redraws every row. onBindViewHolder then reads only the avatar URL of
 * each entry.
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

public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.MyViewHolder> {
    /**
     * The adapter's own copy of the entries. It starts empty, so getItemCount returns 0 until
     * setDataList is called.
     */
    private List<MineInfoBean.DataBean.ViewListBean> viewListBeans = new ArrayList<>();
    private Context mContext;

    public CardViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_card_home_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ImageUtils.loadImageNormalRound(mContext, viewListBeans.get(position).avatarUrl, holder.itemAvatar);

    }

    @Override
    public int getItemCount() {
        return viewListBeans.size();
    }

    /**
     * Clears the list before adding, so repeated calls replace the entries rather than append to
     * them. The caller's elements are copied into the adapter's list; the caller's list object
     * itself is not kept.
     */
    public void setDataList(List<MineInfoBean.DataBean.ViewListBean> list) {
        viewListBeans.clear();
        viewListBeans.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemAvatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemAvatar = itemView.findViewById(R.id.item_avatar);
        }
    }
}
