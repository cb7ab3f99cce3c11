/*
 * Shows selectable options, each with a money text and a name text. An entry whose isCheck is true
 * gets a visible tick image and a highlighted background; the others hide the image and get a
 * plain lined background. Tapping a row only reports its position to a callback held in a static
 * field, so that callback is shared by every instance and stays set until it is replaced. The
 * adapter never changes isCheck itself, so the caller must update the beans and pass them to
 * setDataBeans again to move the highlight.
 */
package com.zaldalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.SnsOpenBean;
import com.zaldalia.android.callback.SnsOpenCallback;

import java.util.ArrayList;
import java.util.List;

public class SnsOpenAdapter extends RecyclerView.Adapter<SnsOpenAdapter.ViewHolder> {

    private List<SnsOpenBean.DataBean> dataBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Static, so the last setCallback call wins for all instances, and it must be set before any
     * row is tapped.
     */
    private static SnsOpenCallback callback;

    public static void setCallback(SnsOpenCallback callback) {
        SnsOpenAdapter.callback = callback;
    }

    public SnsOpenAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sns_open_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set the image visibility and the background, because a reused row would
        // otherwise keep the look of the entry it showed before.
        if (dataBeans.get(position).isCheck) {
            holder.img.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.drawable.bg_357bf5_color_big);
        } else {
            holder.img.setVisibility(View.GONE);
            holder.layout.setBackgroundResource(R.drawable.bg_white_small_line);
        }
        holder.money.setText(dataBeans.get(position).money);
        holder.num.setText(dataBeans.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; setDataBeans calls
                // notifyDataSetChanged, which rebinds the rows, so after that it refers to the new
                // list.
                callback.onItemClick(position);
            }
        });
    }

    public void setDataBeans(List<SnsOpenBean.DataBean> list) {
        dataBeans.clear();
        dataBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private ImageView img;
        private TextView num;
        private TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.sns_open_layout1);
            img = itemView.findViewById(R.id.sns_open_img1);
            num = itemView.findViewById(R.id.sns_open_num);
            money = itemView.findViewById(R.id.sns_open_money);
        }
    }
}
