/*
 * Renders a row of sort tags, each with a title and a sort icon. The title is green when isClick
 * is true and dark otherwise, and type 0, 1 or 2 picks the icon. The first tag hides its icon. A
 * tap only passes the tag's position to the callback. The adapter changes no state itself, so a
 * new highlight appears only after setDataList is called with updated beans.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.TeamTagBean;
import com.zaldalia.android.callback.TeamItemCallback;

import java.util.ArrayList;
import java.util.List;

public class MyTeamTagAdapter extends RecyclerView.Adapter<MyTeamTagAdapter.ViewHolder> {

    private Context mContext;
    private List<TeamTagBean> tagBeans = new ArrayList<>();
    /**
     * Set through setCallback before the first tap; a tap with no callback set throws a
     * NullPointerException.
     */
    private TeamItemCallback callback ;

    public MyTeamTagAdapter(Context context) {
        mContext = context;
    }

    public void setCallback(TeamItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_team_top, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.itemTitle.setText(tagBeans.get(position).title);

        // Both colours are set explicitly so a recycled holder never keeps the highlight of its
        // previous tag.
        if (tagBeans.get(position).isClick) {
            viewHolder.itemTitle.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
        }else {
            viewHolder.itemTitle.setTextColor(mContext.getResources().getColor(R.color.bg_color_333333));
        }
        // A type other than 0, 1 or 2 sets no icon, so a recycled holder would keep the icon of
        // the tag it showed before.
        if (tagBeans.get(position).type == 0) {
            viewHolder.itemIcon.setImageResource(R.mipmap.sortflag00);
        }else if (tagBeans.get(position).type == 1) {
            viewHolder.itemIcon.setImageResource(R.mipmap.sortflag01);
        }else if (tagBeans.get(position).type == 2) {
            viewHolder.itemIcon.setImageResource(R.mipmap.sortflag02);
        }

        // INVISIBLE keeps the icon's space, so the first title lines up with the others even
        // without an icon.
        if (position == 0) {
            viewHolder.itemIcon.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.itemIcon.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; it is correct because setDataList
                // redraws every row after each change.
                callback.setOnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagBeans.size() ;
    }

    public void setDataList( List<TeamTagBean> tagBeans) {
        this.tagBeans.clear();
        this.tagBeans.addAll(tagBeans);

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle ;
        private ImageView itemIcon ;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemIcon = itemView.findViewById(R.id.item_icon);
        }
    }
}
