/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. bind has to run before any field is used, and the fragment calls it
 * right after inflating. The work_msg view is both a field and a click target, because it also
 * gets a debouncing listener that forwards to onViewClicked.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class NetDataFragment$$ViewBinder<T extends NetDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, and castView
    // casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.dataRecycler, "field 'dataRecycler'");
    target.dataRecycler = finder.castView(view, R.id.dataRecycler, "field 'dataRecycler'");
    view = finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'");
    target.dataCheck = finder.castView(view, R.id.dataCheck, "field 'dataCheck'");
    view = finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'");
    target.dataNum = finder.castView(view, R.id.dataNum, "field 'dataNum'");
    view = finder.findRequiredView(source, R.id.work_msg, "field 'workMsg' and method 'onViewClicked'");
    target.workMsg = finder.castView(view, R.id.work_msg, "field 'workMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'");
    target.activityApplyLayout = finder.castView(view, R.id.activity_apply_layout, "field 'activityApplyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Runs from the fragment's onDestroyView; the click listener stays on the view itself.
    target.dataRecycler = null;
    target.dataCheck = null;
    target.dataNum = null;
    target.workMsg = null;
    target.activityApplyLayout = null;
  }
}
