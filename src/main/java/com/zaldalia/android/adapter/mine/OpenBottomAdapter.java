/*
 * Shows a list of OpenBottomBean entries in a RecyclerView, one row per entry with a name, a
 * message and a circular avatar loaded through ImageUtils. The constructor keeps the caller's list
 * itself, so getItemCount and onBindViewHolder read it directly, and the caller must call a notify
 * method after changing that list. ViewHolder looks up its views once per inflated row, and each
 * bind reuses them.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.mine.OpenBottomBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class OpenBottomAdapter extends RecyclerView.Adapter<OpenBottomAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference; its current size is the row count.
     */
    private List<OpenBottomBean> stringList;
    public OpenBottomAdapter(Context mContext, List<OpenBottomBean> stringList){
        this.mContext=mContext;
        this.stringList=stringList;
    }
    @NonNull
    @Override
    public OpenBottomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_open_item_bottom,parent,false);
        return new OpenBottomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpenBottomAdapter.ViewHolder holder, int position) {
        holder.bottomName.setText(stringList.get(position).name);
        holder.bottomMsg.setText(stringList.get(position).msg);
        // The avatar URL goes to ImageUtils, which loads it into the ImageView in circular form.
        ImageUtils.loadImageCircleAvater(mContext,stringList.get(position).avatar,holder.bottomAvatar);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
         TextView bottomName,bottomMsg;
         ImageView bottomAvatar;
         AndRatingBar bottomAnd;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bottomName=(TextView) itemView.findViewById(R.id.item_name);
            bottomMsg=(TextView) itemView.findViewById(R.id.item_msg);
            bottomAvatar=(ImageView) itemView.findViewById(R.id.item_avatar);
            bottomAnd=(AndRatingBar)itemView.findViewById(R.id.item_rating);
        }
    }
}
