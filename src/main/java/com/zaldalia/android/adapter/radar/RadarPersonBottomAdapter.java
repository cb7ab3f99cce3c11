/*
 * Shows each ItemBean as a RecyclerView row with its count as text, its title, and a progress bar
 * filled to the count. The bars alternate drawables by position: progress_green for even indexes
 * and progress_yellow for odd ones. The list passed to the constructor is read directly, so its
 * size is the item count.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.radar.RadarPersonBean;

import java.util.List;

public class RadarPersonBottomAdapter extends RecyclerView.Adapter<RadarPersonBottomAdapter.ViewHolder> {
    private Context mContext;
    private List<RadarPersonBean.DataBeanX.DataBean.ItemBean> item;

    public RadarPersonBottomAdapter(Context mContext,List<RadarPersonBean.DataBeanX.DataBean.ItemBean> item) {
        this.mContext=mContext;
        this.item=item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_radar_preson_item_bottom,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The count is turned into text with +"" so setText doesn't treat the int as a resource
        // id.
        holder.textView2.setText(item.get(position).count+"");
        holder.textTitle.setText(item.get(position).title);
        // The count is used as raw progress, so against the bar's max (100 unless the layout sets
        // another) a count of 40 fills 40 percent.
        holder.progressBar2.setProgress(item.get(position).count);
        // Positions 0, 2 and 4 get progress_green, and 1 and 3 get progress_yellow. Both branches
        // set a drawable, so a recycled holder always gets the one for its new index.
        if(position%2==0){
            holder.progressBar2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_green));
        }else{
            holder.progressBar2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_yellow));

        }
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ProgressBar progressBar2;
        TextView textView2,textTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar2=(ProgressBar) itemView.findViewById(R.id.progress_item2);
            textView2=(TextView)itemView.findViewById(R.id.text_item2);
            textTitle=(TextView)itemView.findViewById(R.id.text_item_title);
        }
    }
}
