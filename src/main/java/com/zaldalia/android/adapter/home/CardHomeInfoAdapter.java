/*
 * Shows a list of fixed entries, each with an icon, a title and a description, and reports taps by
 * position to a shared static callback. setFourBeans copies the entries into the adapter's own
 * list and redraws everything.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.CustomFourBean;
import com.zaldalia.android.callback.CardHomeItemCallback;

import java.util.ArrayList;
import java.util.List;

public class CardHomeInfoAdapter extends RecyclerView.Adapter<CardHomeInfoAdapter.MyViewHolder> {

    private Context mContext;
    private List<CustomFourBean> fourBeans = new ArrayList<>();

    /**
     * One callback is shared by all instances, and the last registration wins. It must be set
     * before any tap, because the listener calls it directly.
     */
    private static CardHomeItemCallback cardHomeItemCallback;

    public static void setCardHomeItemCallback(CardHomeItemCallback callback) {
        cardHomeItemCallback = callback;
    }

    public CardHomeInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setFourBeans(List<CustomFourBean> fourBeans) {
        this.fourBeans.clear();
        this.fourBeans.addAll(fourBeans);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's size attributes apply and
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_item_four, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // url is used as a drawable resource id, because it is passed to setImageResource rather
        // than to an image loader.
        holder.itemImg.setImageResource(fourBeans.get(position).url);
        holder.itemContent.setText(fourBeans.get(position).content);
        holder.itemTitle.setText(fourBeans.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound; the callback receives only
                // that index, not the entry itself.
                cardHomeItemCallback.onCardItemClick(position);
            }
        });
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
