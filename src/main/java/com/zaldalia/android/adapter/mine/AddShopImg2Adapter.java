/*
 * Shows a grid of image paths in which any entry equal to the literal "000000" is drawn as the
 * tianjia tile with the delete badge hidden, and every other entry is loaded as an image with the
 * badge shown. setList replaces the contents and refreshes the grid. A tap goes to onItem2Click
 * for a marker entry and to onItem2RemoveClick otherwise. getList drops the first element of the
 * internal list and returns that list.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.callback.ShopAdd2Callback;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AddShopImg2Adapter extends RecyclerView.Adapter<AddShopImg2Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: setList clears it and adds the given entries, so later changes to the
     * caller's list are not seen until setList runs again.
     */
    private List<String> list = new ArrayList<>();
    private ShopAdd2Callback callback;

    public AddShopImg2Adapter(Context context) {
        mContext = context;
    }

    public void setCallback(ShopAdd2Callback callback) {
        this.callback = callback;
    }

    public void setList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getList() {
        // Removes index 0 from the live list without notifying the view, so each call shortens it
        // by one, and an empty list throws IndexOutOfBoundsException; for ["000000","a","b"] the
        // caller gets ["a","b"] as the same list object the adapter displays.
        list.remove(0);
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.frag_add_img_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if ("000000".equals(list.get(position))) {
            ImageUtils.loadImageNormal(mContext, R.mipmap.tianjia, holder.addImg);
            holder.deleteImg.setVisibility(View.GONE);
        } else {
            ImageUtils.loadImageNormal(mContext, list.get(position), holder.addImg);
            holder.deleteImg.setVisibility(View.VISIBLE);
        }
        // The listener keeps the bind-time position and reads the list at that index when tapped;
        // setCallback must run first, since callback is used without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).equals("000000")) {//添加
                    callback.onItem2Click(position);
                } else {//移除
                    callback.onItem2RemoveClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView addImg;
        private ImageView deleteImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addImg = itemView.findViewById(R.id.item_add);
            deleteImg = itemView.findViewById(R.id.item_delete);
        }
    }
}
