/*
 * Shows category groups, each a title above a nested four-column grid of tags driven by
 * ArticleClassAdapter. Every bind creates a new grid manager and a new tag adapter filled from the
 * group's classX list. A tag's selected state is therefore kept only in its bean's is_xuan field,
 * not in any adapter.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.ArticleClassBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleClassTitleAdapter extends RecyclerView.Adapter<ArticleClassTitleAdapter.ViewHolder> {

    private Context mContext;

    private List<ArticleClassBean.DataBean> dataBeans = new ArrayList<>();

    private ArticleClassAdapter adapter;

    public ArticleClassTitleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the entries into this adapter's own list, while the group beans themselves stay
     * shared with the caller.
     */
    public void setDataBeans(List<ArticleClassBean.DataBean> dataBeans) {
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LinearLayout.inflate(mContext, R.layout.layout_item_article_class, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemTitle.setText(dataBeans.get(position).title);
        // Four tags fit per grid row, so a group of 10 tags spans three rows (4, 4 and 2).
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        holder.itemRecycler.setLayoutManager(manager);
        ArticleClassAdapter adapter = new ArticleClassAdapter(mContext);
        holder.itemRecycler.setAdapter(adapter);
        // setBeans copies the classX entries into the tag adapter's list, but the tag beans are
        // the same objects. Toggles made in the grid therefore change is_xuan on the beans held
        // here.
        adapter.setBeans(dataBeans.get(position).classX);
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTitle;
        RecyclerView itemRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_class_title);
            itemRecycler = itemView.findViewById(R.id.item_class_recycler);
        }
    }
}
