/*
 * Renders a column of TradeBean1 categories, giving the entry whose isCheck flag is set a
 * bg_color_white background and leaving the others transparent. A tap only reports the row index
 * to the static LeftClickCallback; the adapter never changes isCheck itself, so whoever handles
 * the callback must update the flags and pass the list back through setData for the highlight to
 * move. The callback is shared by all instances.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.TradeBean1;
import com.zaldalia.android.callback.LeftClickCallback;

import java.util.ArrayList;
import java.util.List;

public class TradeLeftAdapter extends RecyclerView.Adapter<TradeLeftAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so the column shows nothing until setData is called.
     */
    private List<TradeBean1> categoryBeans = new ArrayList<>();
    private static LeftClickCallback clickCallback;

    public TradeLeftAdapter(Context context) {
        this.mContext = context;
    }

    public static void setClickCallback(LeftClickCallback onItemClickListener) {
        clickCallback = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ccompany_left, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemTitle.setText(categoryBeans.get(position).name);

        // Both branches set a background because held views are reused; without the else, a row
        // once drawn as checked would stay white when rebound to an unchecked item.
        if (categoryBeans.get(position).isCheck) {
            holder.itemTitle.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.itemTitle.setBackgroundColor(Color.TRANSPARENT);
        }

        // Reports the position bind received, which matches the list after each full rebind from
        // setData.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallback.onLeftClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    /**
     * Copies newData into the adapter's own list, so later adds or removes on the caller's list
     * are not seen, then rebinds every row.
     */
    public void setData(List<TradeBean1> newData) {
        categoryBeans.clear();
        categoryBeans.addAll(newData);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_class);
        }
    }

}
