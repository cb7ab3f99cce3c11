// Stand-in for GridViewPager (com.yhy:gvp): only the members this app calls; a ViewPager whose
// pages are grids of 10 items (5 columns) built from the GVPAdapter's item layout.
package com.yhy.gvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yhy.gvp.adapter.GVPAdapter;

public class GridViewPager extends ViewPager {
    private static final int PAGE_SIZE = 10;
    private static final int COLUMNS = 5;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setGVPAdapter(final GVPAdapter<T> adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (adapter.getData().size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                GridView grid = new GridView(getContext());
                grid.setNumColumns(COLUMNS);
                grid.setAdapter(new Page<T>(adapter, page * PAGE_SIZE));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private static class Page<T> extends BaseAdapter {
        private final GVPAdapter<T> adapter;
        private final int first;

        Page(GVPAdapter<T> adapter, int first) {
            this.adapter = adapter;
            this.first = first;
        }

        @Override
        public int getCount() {
            return Math.min(PAGE_SIZE, adapter.getData().size() - first);
        }

        @Override
        public Object getItem(int i) {
            return adapter.getData().get(first + i);
        }

        @Override
        public long getItemId(int i) {
            return first + i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(adapter.getLayoutId(), parent, false);
            adapter.bind(view, first + i, adapter.getData().get(first + i));
            return view;
        }
    }
}
