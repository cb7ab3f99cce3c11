/*
 * Shows a grid of image URLs loaded with Glide, which can end with one "add picture" tile.
 * getItemCount decides how many tiles exist. onBindViewHolder fills each tile from the list, or
 * with the add icon for the position just past the list end. Every tile click goes to the
 * registered GridItemClickListener with the tile's position, so setGridItemClickListener must be
 * called before any tile is tapped.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldalia.android.R;

import java.util.List;

/**
 * 九宫格
 */
public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.GridViewAdapterViewHolder> {

    /**
     * Receives the tapped tile's position; when the add tile is shown, its position equals the
     * list size.
     */
    public interface GridItemClickListener {
        void gridItemClick(int position);
    }
    public GridItemClickListener mGridItemClickListener;
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    /**
     * When true, getItemCount reserves one extra tile after the images, but only while the total
     * stays at three or fewer.
     */
    private boolean isVisiblePlusImg;

    public GridViewAdapter(Context context, List<String> list, boolean isVisiblePlusImg) {
        this.mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
        this.isVisiblePlusImg = isVisiblePlusImg;
    }

    @Override
    public GridViewAdapter.GridViewAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the layout params apply, but not attached, because
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new GridViewAdapterViewHolder(view);}

    @Override  public long getItemId(int position) {return position;}

    @Override
    public void onBindViewHolder(GridViewAdapter.GridViewAdapterViewHolder holder, final int position) {
        // Only the extra tile's position is past the list end, and it gets the add icon instead of
        // an image.
        if (mList != null && position < mList.size()) {
            String imgUrl = mList.get(position);
            Glide.with(mContext).load(imgUrl).into(holder.iv);
        } else {
            holder.iv.setImageResource(R.drawable.add_pic_icon);
        }
        // The position is captured at bind time, so the listener gets the index the tile had when
        // it was last bound.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGridItemClickListener.gridItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two images give a count of 3, so the add tile shows; three images give 4, which is over
        // 3, so only the 3 images show; a null list gives 1, the add tile alone.
        if (isVisiblePlusImg) {
            int count = mList == null ? 1 : mList.size() + 1;
            //当放入最后一个图片时，去调添加图片的图标
            return count > 3 ? mList.size() : count;
        }else {
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * Keeps the image view and the whole item view, which is the view that takes the click.
     */
    public class GridViewAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        View item;
        public GridViewAdapterViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.pic_iv);
            item = view;
        }
    }
    public void setGridItemClickListener(GridItemClickListener listener){
        mGridItemClickListener = listener;
    }
}
