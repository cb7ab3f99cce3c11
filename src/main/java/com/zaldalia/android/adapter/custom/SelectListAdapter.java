/*
 * Shows one rounded avatar per entry, loaded from that entry's avatar path through ImageUtils. The
 * entry list is the only state, and each holder caches its avatar view.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.SelectCustomBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.MyViewHolder> {

    private Context mContext;
    private List<SelectCustomBean.DataBeanX.DataBean> strings = new ArrayList<>();

    /**
     * The list passed here is held by reference, not copied. Later setStrings calls therefore
     * clear and refill this same caller-owned list object.
     */
    public SelectListAdapter(Context mContext, List<SelectCustomBean.DataBeanX.DataBean> strings) {
        this.mContext = mContext;
        this.strings = strings;
    }

    /**
     * Clears before adding, so passing the very list already held would leave it empty. The
     * argument must be a different list from the one held.
     */
    public void setStrings(List<SelectCustomBean.DataBeanX.DataBean> strings) {
        this.strings.clear();
        this.strings.addAll(strings);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageUtils.loadImageNormalRound(mContext, strings.get(position).person_avatar, holder.avatar);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_avatar);
        }
    }
}
