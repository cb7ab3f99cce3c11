/*
 * Lists radar timeline entries in a RecyclerView, each with a circular avatar, a nickname, a time
 * and an info line built from the entry's word_tech pieces. The pieces are joined in order, and
 * those at indexes 1, 3, 6, 8 and 10 are wrapped in a font color tag. The joined string is then
 * parsed with Html.fromHtml, so the wrapped parts show in that color. The constructor replaces the
 * field's initial empty list with the caller's list, which is then read directly.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.radar.RadarTimeListBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarBottomAdapter extends RecyclerView.Adapter<RadarBottomAdapter.MyViewHolder> {
    private Context context;
    private List<RadarTimeListBean.DataBeanX.DataBean> beanList=new ArrayList<>();

    public RadarBottomAdapter(Context context, List<RadarTimeListBean.DataBeanX.DataBean> beanList1) {
        this.context=context;
        this.beanList=beanList1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_item_bottom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ImageUtils.loadImageCircleAvater(context,beanList.get(position).person_avatar,holder.avaTar);
        holder.nickName.setText(beanList.get(position).nick_name);
        holder.time.setText(beanList.get(position).time);
        // s starts empty on each bind, so text from a previously bound row never carries over.
        String s="";
        for (int j = 0; j < beanList.get(position).word_tech.size(); j++) {
            // For example, the pieces a, b, c, d, e give a<font>b</font>c<font>d</font>e, with b
            // and d colored; indexes beyond 10 are never wrapped.
            if (j == 1 || j == 3 || j == 6 || j == 8|| j == 10) {
                s+="<font color=#357BF5>"+beanList.get(position).word_tech.get(j).toString()+"</font>";
            }else{
                s+=beanList.get(position).word_tech.get(j).toString();
            }
        }
        // Html.fromHtml turns the font tags into colored spans, and any other markup inside the
        // pieces is parsed as well.
        holder.info.setText(Html.fromHtml(s));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView avaTar, msg;
        private TextView nickName, time,info;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            avaTar = (ImageView) itemView.findViewById(R.id.item_time_avatar);
            nickName = (TextView) itemView.findViewById(R.id.item_time_nickname);
            time=(TextView)itemView.findViewById(R.id.item_time_time);
            msg=(ImageView) itemView.findViewById(R.id.item_time_msg);
            info=(TextView)itemView.findViewById(R.id.item_time_info);
        }
    }
}
