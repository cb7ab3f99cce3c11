/*
 * Shows a grid of image thumbnails loaded from path or URL strings. An entry equal to "000000" is
 * drawn as an add tile instead of a picture, with no delete icon. Taps go to a TrendsAddCallback:
 * the add tile reports onItemClick, and any other tile reports onItemRemoveClick with its
 * position.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.callback.TrendsAddCallback;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImgAdapter extends RecyclerView.Adapter<GridImgAdapter.ViewHolder> {
    private Context mContext;
    private  List<String> list=new ArrayList<>();
    /**
     * Must be set before the first tap, because onClick calls it without a null check.
     */
    private TrendsAddCallback callback;

    public GridImgAdapter(Context context) {
        mContext=context;
    }
    public void setCallback(TrendsAddCallback callback){
        this.callback=callback;
    }
    public void setList(List<String> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Removes the first entry from the adapter's own list and then returns that same list. Each
     * call therefore shrinks the list by one and throws on an empty list, and no redraw is
     * requested.
     */
    public List<String> getList(){
        list.remove(0);
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so this call does not apply the item root's layout params from
        // XML.
        View inflate = LinearLayout.inflate(mContext, R.layout.frag_add_img_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if ("000000".equals(list.get(position))){
            ImageUtils.loadImageNormal(mContext,R.mipmap.tianjia,holder.addImg);
            holder.deleteImg.setVisibility(View.GONE);
        }else {
            ImageUtils.loadImageNormal(mContext,list.get(position),holder.addImg);
            holder.deleteImg.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).equals("000000")){
                    callback.onItemClick(position);
                }else {
                    callback.onItemRemoveClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView addImg;
        private ImageView deleteImg;

        public ViewHolder(View itemView) {
            super(itemView);
            addImg=itemView.findViewById(R.id.item_add);
            deleteImg=itemView.findViewById(R.id.item_delete);
        }
    }
}
