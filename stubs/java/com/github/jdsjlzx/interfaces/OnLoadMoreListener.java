// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x): only the members this app
// calls; told by LuRecyclerView when the list is scrolled to its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
