/*
 * Binds a company fragment's list view and its pull-to-refresh container from the layout, and
 * clears both fields on unbind.
 */
package com.zaldalia.android.fragment.mine;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class CompanyFragment$$ViewBinder<T extends com.zaldalia.android.fragment.mine.CompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.homeWorkRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's handler checks these fields for null before touching views, so clearing them
    // here is what makes late replies get dropped.
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
  }
}
