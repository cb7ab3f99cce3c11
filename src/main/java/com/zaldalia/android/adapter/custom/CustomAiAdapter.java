/*
 * Shows event counters: each entry displays its count and its title, and a right-hand divider is
 * shown for every item except the one at position 2. setTopBeans copies in the list, replacing all
 * earlier contents, and redraws.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.CustomAiBean;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomAiAdapter extends RecyclerView.Adapter<CustomAiAdapter.MyViewHolder> {

    private List<CustomAiBean.DataBean.EventsBean> topBeans = new ArrayList<>();
    private Context context;
    private PromptDialog promptDialog;

    public CustomAiAdapter(Context context) {
        this.context = context;
        promptDialog = new PromptDialog(context, false);
    }

    public void setTopBeans(List<CustomAiBean.DataBean.EventsBean> topBeans) {
        this.topBeans.clear();
        this.topBeans.addAll(topBeans);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the item root is inflated without a parent to resolve its XML layout
        // size against.
        View view = LinearLayout.inflate(context, R.layout.layout_action_item_top, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Appending an empty string turns the count into text; if count is an int, passing it
        // straight to setText would make it a resource id lookup.
        holder.num.setText(topBeans.get(position).count + "");
        holder.title.setText(topBeans.get(position).title);

        // Only index 2 loses the divider, e.g. with three events the first two show it; with more
        // entries every other index still shows it.
        if (2 == position) {
            holder.right.setVisibility(View.GONE);
        } else {
            holder.right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return topBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title, bottom, right;
        private TextView num;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_action_top_title);
            num = itemView.findViewById(R.id.item_action_top_num);
            right = itemView.findViewById(R.id.item_action_top_right_line);
            bottom = itemView.findViewById(R.id.item_action_top_bottom_line);
        }
    }
}
