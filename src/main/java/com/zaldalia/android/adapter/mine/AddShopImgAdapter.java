/*
 * Shows an image grid in which entries equal to the literal "000000" get the tianjia tile and no
 * delete badge, while other entries load as images with the badge shown. Each cell also has an
 * item_type label, shown at position 0 when that slot holds a real image and at position 1 when
 * that slot holds the marker, and hidden everywhere else. setList copies entries in and refreshes
 * the grid. Taps go to onItemClick for the marker or to onItemRemoveClick for images, and getList
 * strips index 0 from the live list before returning it.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.callback.ShopAdd1Callback;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AddShopImgAdapter extends RecyclerView.Adapter<AddShopImgAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list = new ArrayList<>();
    private ShopAdd1Callback callback;

    public AddShopImgAdapter(Context context) {
        mContext = context;
    }

    public void setCallback(ShopAdd1Callback callback) {
        this.callback = callback;
    }

    public void setList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getList() {
        // Removes the first element from the same list the adapter displays and does not notify
        // the view, so each call shortens it by one, and an empty list throws
        // IndexOutOfBoundsException.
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
            // Worked case: for ["000000"] position 0 hides the label; for ["x","000000"] position
            // 0 shows it as an image and position 1 shows it as the marker, so the label appears
            // on both cells.
            if (1 == position) {
                holder.addType.setVisibility(View.VISIBLE);
            } else {
                holder.addType.setVisibility(View.GONE);
            }
            holder.deleteImg.setVisibility(View.GONE);
        } else {
            ImageUtils.loadImageNormal(mContext, list.get(position), holder.addImg);
            if (position == 0) {
                holder.addType.setVisibility(View.VISIBLE);
            } else {
                holder.addType.setVisibility(View.GONE);
            }
            holder.deleteImg.setVisibility(View.VISIBLE);
        }
        // Taps use the bind-time position and read the list at that index; callback is called
        // without a null check, so setCallback must run before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).equals("000000")) {//添加
                    callback.onItemClick(position);
                } else {//移除
                    callback.onItemRemoveClick(position);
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
        private TextView addType;
        private ImageView deleteImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addImg = itemView.findViewById(R.id.item_add);
            addType = itemView.findViewById(R.id.item_type);
            deleteImg = itemView.findViewById(R.id.item_delete);
        }
    }
}
