/*
 * Looks up the pager, the counter text and the relative layout of BigImageActivity by id and
 * stores them in its fields; unbind sets all three back to null.
 */
package com.zaldalia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class BigImageActivity$$ViewBinder<T extends BigImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with an error naming the field;
    // castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.photo_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.photo_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.photo_num, "field 'photoNum'");
    target.photoNum = finder.castView(view, R.id.photo_num, "field 'photoNum'");
    view = finder.findRequiredView(source, R.id.photo_relative, "field 'photoRelative'");
    target.photoRelative = finder.castView(view, R.id.photo_relative, "field 'photoRelative'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.photoNum = null;
    target.photoRelative = null;
  }
}
