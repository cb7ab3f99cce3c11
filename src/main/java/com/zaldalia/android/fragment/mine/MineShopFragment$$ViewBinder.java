/*
 * Binds the list and swipe-refresh views of a MineShopFragment from an inflated layout into its
 * two package-visible fields, and sets both fields to null on unbind so later code can tell the
 * views are gone.
 */
package com.zaldalia.android.fragment.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class MineShopFragment$$ViewBinder<T extends MineShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeWorkRecycler = finder.castView(view, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    view = finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.homeSwipe = finder.castView(view, R.id.home_swipe, "field 'homeSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
  }
}
