/*
 * Binds a list of items, given once to the constructor, to cards with an image, a title and a
 * content text. The url field is passed to setImageResource, so it must hold a drawable resource
 * id, not a web address.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.CustomFourBean;

import java.util.List;

public class CustomFourAdapter extends RecyclerView.Adapter<CustomFourAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear only after the caller
     * notifies the adapter.
     */
    private List<CustomFourBean> fourBeans;

    public CustomFourAdapter(Context mContext, List<CustomFourBean> fourBeans) {
        this.mContext = mContext;
        this.fourBeans = fourBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_item_four, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each card's image, content and title are set on every bind, so a reused card shows only
        // the current item.
        holder.itemImg.setImageResource(fourBeans.get(position).url);
        holder.itemContent.setText(fourBeans.get(position).content);
        holder.itemTitle.setText(fourBeans.get(position).title);
    }

    @Override
    public int getItemCount() {
        return fourBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemImg;
        private TextView itemTitle;
        private TextView itemContent;

        public MyViewHolder(View itemView) {
            super(itemView);

            itemImg = itemView.findViewById(R.id.item_img);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemContent = itemView.findViewById(R.id.item_content);
        }
    }
}
