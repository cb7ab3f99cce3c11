/*
 * Shows radar action entries as RecyclerView rows of count and title, and opens NineActivity with
 * the tapped entry's title and name. The item at index 2 hides its right divider. setTopBeans
 * copies the given list into the adapter's own list and refreshes all rows, so later edits to the
 * caller's list don't show until the list is set again.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.radar.NineActivity;
import com.zaldalia.android.bean.radar.RadarLeiBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class RadarActionTopAdapter extends RecyclerView.Adapter<RadarActionTopAdapter.MyViewHolder> {
    private Context context;
    private PromptDialog promptDialog;
    /**
     * Owned by the adapter; only setTopBeans replaces its contents.
     */
    private List<RadarLeiBean.DataBean> topBeans = new ArrayList<>();

    public RadarActionTopAdapter(Context context) {
        this.context = context;
        promptDialog = new PromptDialog(context, false);
    }

    public void setTopBeans(List<RadarLeiBean.DataBean> list) {
        topBeans.clear();
        topBeans.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's layout_ attributes from the XML, so the layout
        // manager supplies default params for the row.
        View view = LinearLayout.inflate(context, R.layout.layout_action_item_top, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The count is turned into text with +"" so setText doesn't treat the int as a resource
        // id.
        holder.num.setText(topBeans.get(position).count + "");
        holder.title.setText(topBeans.get(position).title);
        // Only index 2 hides its right line, and every other index shows it. Setting VISIBLE in
        // the else branch undoes a hidden state left on a recycled holder.
        if (2 == position) {
            holder.right.setVisibility(View.GONE);
        } else {
            holder.right.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The entry is read again at click time from topBeans, so a list replaced by
                // setTopBeans before the tap supplies the values.
                bundle.putString("title", topBeans.get(position).title);
                bundle.putString("name", topBeans.get(position).name);
                ActivityTools.goNextActivity(context, NineActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, num, right, bottom;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_action_top_title);
            num = (TextView) itemView.findViewById(R.id.item_action_top_num);
            right = (TextView) itemView.findViewById(R.id.item_action_top_right_line);
            bottom = (TextView) itemView.findViewById(R.id.item_action_top_bottom_line);
        }
    }
}
