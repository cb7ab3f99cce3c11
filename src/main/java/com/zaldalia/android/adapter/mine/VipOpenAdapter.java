/*
 * Lists Open1Bean.DataBean options in a RecyclerView, showing each one's money and title and
 * choosing a background from its isCheck flag. Taps go to one SnsOpenCallback held in a static
 * field, so setCallback affects every instance and has to be called before a row is clicked.
 * setDataBeans copies the new entries into the adapter's own list and refreshes all rows. The
 * adapter never changes isCheck itself, so a caller marks the chosen bean and passes the list back
 * to show a new choice.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.Open1Bean;
import com.zaldalia.android.callback.SnsOpenCallback;

import java.util.ArrayList;
import java.util.List;

public class VipOpenAdapter extends RecyclerView.Adapter<VipOpenAdapter.ViewHolder> {
    private Context mContext;
    private List<Open1Bean.DataBean> dataBeans=new ArrayList<>();
    /**
     * Static, so it is shared by all instances and the last setCallback call wins.
     */
    private static SnsOpenCallback callback;
    public VipOpenAdapter(Context mContext) {
        this.mContext=mContext;
    }
    public static void setCallback(SnsOpenCallback callback1){
        callback=callback1;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_open_vip1_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set a background, so a recycled row never keeps the previous entry's look.
        if (dataBeans.get(position).isCheck){
            holder.layout.setBackgroundResource(R.drawable.bg_73311b_color_big);
         }else{
            holder.layout.setBackgroundResource(R.drawable.bg_white_small_line);
        }
        holder.money.setText(dataBeans.get(position).money);
        holder.num.setText(dataBeans.get(position).title);
        // The listener captures the position at bind time and is replaced on every bind, so after
        // a rebind it reports the row's new index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed, so the receiver looks the entry up in the same list it
                // gave to setDataBeans.
                callback.onItemClick(position);
            }
        });

    }

    public void setDataBeans(List<Open1Bean.DataBean> dataBeans) {
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView num,money;
        private LinearLayout layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout=(LinearLayout) itemView.findViewById(R.id.sns_open_layout1);
            num=(TextView) itemView.findViewById(R.id.sns_open_num);
            money=(TextView) itemView.findViewById(R.id.sns_open_money);
        }
    }
}
