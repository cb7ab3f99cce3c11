/*
 * Item view holder that caches child views by id, so later binds skip searching the layout again.
 */
package com.zaldalia.android.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // An id missing from the layout gives null, which is cached but searched again on
            // every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }
}
