/*
 * Binds the contacts fragment's recycler, select-all checkbox and count label by id after
 * inflation, and nulls them on unbind; no click listener is attached here.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class PhoneDataFragment$$ViewBinder<T extends PhoneDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dataRecycler, "field 'dataRecycler'");
    target.dataRecycler = finder.castView(view, R.id.dataRecycler, "field 'dataRecycler'");
    view = finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'");
    target.dataCheck = finder.castView(view, R.id.dataCheck, "field 'dataCheck'");
    view = finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'");
    target.dataNum = finder.castView(view, R.id.dataNum, "field 'dataNum'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in onDestroyView, so the fields keep no views of a
    // destroyed layout.
    target.dataRecycler = null;
    target.dataCheck = null;
    target.dataNum = null;
  }
}
