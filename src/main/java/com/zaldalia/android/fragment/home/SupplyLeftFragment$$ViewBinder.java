/*
 * Connects SupplyLeftFragment to the views in its inflated layout. bind looks up each of four ids
 * in source and stores the view, cast to the field's type, in the matching target field. unbind
 * clears the same four fields so that nothing holds the views afterwards.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class SupplyLeftFragment$$ViewBinder<T extends SupplyLeftFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // does the same if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeWorkRecycler = finder.castView(view, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    view = finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.homeSwipe = finder.castView(view, R.id.home_swipe, "field 'homeSwipe'");
    view = finder.findRequiredView(source, R.id.work_msg, "field 'workMsg'");
    target.workMsg = finder.castView(view, R.id.work_msg, "field 'workMsg'");
    view = finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'");
    target.activityApplyLayout = finder.castView(view, R.id.activity_apply_layout, "field 'activityApplyLayout'");
  }

  /**
   * Nulling these fields is what the fragment's handler checks for, through activityApplyLayout,
   * to ignore replies that arrive after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
    target.workMsg = null;
    target.activityApplyLayout = null;
  }
}
