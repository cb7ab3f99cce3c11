// Stand-in for GridViewPager (com.yhy:gvp): only the members this app calls; inflates the item
// layout and lets the subclass bind each item (position = index in the whole list).
package com.yhy.gvp.adapter;

import android.view.View;

import java.util.List;

public abstract class GVPAdapter<T> {
    private final int layoutId;
    private final List<T> data;

    public GVPAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getData() {
        return data;
    }

    public abstract void bind(View view, int position, T item);
}
