/*
 * Shows a grid of HomeBean entries, each with a drawable icon and a title, and handles no clicks.
 * The constructor keeps the caller's list itself, and getItemCount reads its size, so the list
 * must not be null. Later changes to that list appear only after the caller notifies the adapter.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class MineGridAdapter extends RecyclerView.Adapter<MineGridAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list in the constructor replaces this empty initializer.
     */
    private List<HomeBean> mHomeList = new ArrayList<>();

    public MineGridAdapter(Context context, List<HomeBean> data) {
        mContext = context;
        mHomeList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so any layout_ attributes on the item's root in the XML are
        // ignored.
        View view = LinearLayout.inflate(mContext, R.layout.frag_home_item_top, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // icon is a resource id rather than a URL, so it is set directly without an image loader.
        holder.itemIcon.setImageResource(mHomeList.get(position).icon);
        holder.itemTitle.setText(mHomeList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mHomeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemIcon;
        private TextView itemTitle;

        public ViewHolder(View view) {
            super(view);
            itemIcon = (ImageView) view.findViewById(R.id.item_icon);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
        }
    }
}
