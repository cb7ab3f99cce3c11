/*
 * Shows a grid of labels with two control entries picked by id: "-1" shows an add icon and "-2" a
 * remove icon, both with the delete badge hidden. Other entries load their url image and show the
 * delete badge only when isCheck is set. Row taps go to onAddItemClick, onRemoveItemClick or
 * onItemClick by that id, and badge taps go to onDeleteItemClick, each with the position; the
 * callback must be set before any tap. The adapter changes no data itself, so the caller edits its
 * list and passes it back through setList.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.custom.LabelAddBean;
import com.zaldalia.android.callback.LabelAddCallback;
import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelAddAdapter extends RecyclerView.Adapter<LabelAddAdapter.ViewHolder> {

    /**
     * Owned copy, refilled by setList; getList hands out a separate copy.
     */
    private List<LabelAddBean> list = new ArrayList<>();
    private Context mContext;
    private LabelAddCallback callback;

    public LabelAddAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCallback(LabelAddCallback callback) {
        this.callback = callback;
    }

    public void setList(List<LabelAddBean> lists) {
        list.clear();
        list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Returns a copy of the held list without its entry at index 0. The shown list is left as it
     * is, and an empty list gives an empty copy.
     */
    public List<LabelAddBean> getList() {
        List<LabelAddBean> copy = new ArrayList<>(list);
        if (!copy.isEmpty()) {
            // Removal is by index, e.g. a held list [X, A, B] gives [A, B].
            copy.remove(0);
        }
        return copy;
    }

    @Override
    public LabelAddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_label_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // equals is called on each entry's id, so every bean needs a non-null id string.
        if (list.get(position).id.equals("-1")) {
            holder.addImg.setImageResource(R.mipmap.btnaddicon02);
            holder.addDel.setVisibility(View.GONE);
        } else if (list.get(position).id.equals("-2")) {
            holder.addImg.setImageResource(R.mipmap.btndelicon02);
            holder.addDel.setVisibility(View.GONE);
        } else {
            if (list.get(position).isCheck) {
                holder.addDel.setVisibility(View.VISIBLE);
            } else {
                holder.addDel.setVisibility(View.GONE);
            }
            ImageUtils.loadImageNormal(mContext, list.get(position).url, holder.addImg);
        }
        // The name is set for all three kinds of entry, so control entries show their name too.
        holder.addName.setText(list.get(position).name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list.get(position).id.equals("-1")) {
                    callback.onAddItemClick(position);
                } else if (list.get(position).id.equals("-2")) {
                    callback.onRemoveItemClick(position);
                } else {
                    callback.onItemClick(position);
                }
            }
        });

        holder.addDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached even while the badge is hidden; a view set to GONE
                // takes no taps, so this fires only for checked entries.
                callback.onDeleteItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView addImg;
        private TextView addName;
        private ImageView addDel;

        public ViewHolder(View itemView) {
            super(itemView);
            addImg = itemView.findViewById(R.id.item_add);
            addName = itemView.findViewById(R.id.item_name);
            addDel = itemView.findViewById(R.id.item_delete);
        }
    }
}
