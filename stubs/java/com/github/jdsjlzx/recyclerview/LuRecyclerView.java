// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x): only the members this app
// calls; a RecyclerView that gives its LuRecyclerViewAdapter a footer row ("loading" / "no more")
// and calls the OnLoadMoreListener once when the list is scrolled to its last row, until
// refreshComplete ends that page.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    private final TextView footer;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean noMore;
    private LuRecyclerViewAdapter wrapAdapter;

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LuRecyclerViewAdapter) {
            wrapAdapter = (LuRecyclerViewAdapter) adapter;
            wrapAdapter.footer = footer;
        }
        super.setAdapter(adapter);
    }

    /** Colors (resource ids) of the footer's indicator, hint text and background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footer.setTextColor(getResources().getColor(hintColor));
        footer.setBackgroundColor(getResources().getColor(backgroundColor));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) footer.setVisibility(GONE);
    }

    /** The page that was asked for has arrived with pageSize rows: leave the loading state. */
    public void refreshComplete(int pageSize) {
        loading = false;
        if (!noMore) footer.setVisibility(GONE);
    }

    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
        footer.setText("已经全部为你加载完毕");
        footer.setVisibility(noMore ? VISIBLE : GONE);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx != 0 || dy != 0) checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loading || noMore || wrapAdapter == null) return;
        int rows = wrapAdapter.getInnerAdapter().getItemCount();
        View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (rows == 0 || last == null || getChildAdapterPosition(last) < rows - 1) return;
        loading = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore();
    }
}
