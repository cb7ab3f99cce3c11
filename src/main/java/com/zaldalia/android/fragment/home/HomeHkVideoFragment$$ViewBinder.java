/*
 * Binds the list view and the swipe-refresh container of a HomeHkVideoFragment's layout into its
 * homeWorkRecycler and homeSwipe fields, failing through findRequiredView if either id is absent.
 * unbind sets both fields to null, which is what the fragment's handler checks to drop responses
 * that arrive after the view is gone.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class HomeHkVideoFragment$$ViewBinder<T extends HomeHkVideoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.homeWorkRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
        target.homeSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
    }

    @Override
    public void unbind(T target) {
        target.homeWorkRecycler = null;
        target.homeSwipe = null;
    }
}
