/*
 * Attaches the grid view with id home_work_recycler to a HomeVideoFragment's field, and nulls it
 * on unbind.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.view.GrapeGridView;

public class HomeVideoFragment$$ViewBinder<T extends com.zaldalia.android.fragment.home.HomeVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required: if the layout lacks this id, binding fails with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeWorkRecycler = finder.castView(view, R.id.home_work_recycler, "field 'homeWorkRecycler'");
  }

  @Override public void unbind(T target) {
    target.homeWorkRecycler = null;
  }
}
