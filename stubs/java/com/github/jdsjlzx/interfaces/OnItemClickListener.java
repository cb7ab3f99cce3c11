// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x): only the members this app
// calls; LuRecyclerViewAdapter reports row clicks with the inner adapter's position.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
