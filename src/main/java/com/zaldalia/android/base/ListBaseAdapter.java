/*
 * Generic base for list adapters: subclasses supply a layout id and fill rows from mDataList by
 * position. The base owns the list and sends the matching notify call for each change. setDataList
 * and clear redraw everything, while addAll appends and announces only the inserted range.
 */
package com.zaldalia.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: each row inflates getLayoutId() into a SuperViewHolder
 * and is filled by onBindItemHolder.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    /**
     * Never null; its content is replaced, but the field itself is never reassigned here.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    public List<T> getDataList() {
        // Returns the live list; changing it directly skips the notify calls, so the view is not
        // told.
        return mDataList;
    }

    /** Replaces the rows with a copy of list (callers keep changing their own list). */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // Example: with 5 rows and 3 added, lastIndex is 5 and rows 5 to 7 are announced as
        // inserted.
        int lastIndex = mDataList.size();
        // ArrayList.addAll returns false for an empty collection, so adding nothing sends no
        // notify.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
