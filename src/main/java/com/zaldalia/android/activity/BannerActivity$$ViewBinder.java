/*
 * Binds the view with id R.id.mybanner to BannerActivity.mybanner when bind runs, and unbind sets
 * that field back to null.
 */
package com.zaldalia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class BannerActivity$$ViewBinder<T extends BannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when no view with
    // this id exists in the source.
    view = finder.findRequiredView(source, R.id.mybanner, "field 'mybanner'");
    target.mybanner = finder.castView(view, R.id.mybanner, "field 'mybanner'");
  }

  @Override public void unbind(T target) {
    target.mybanner = null;
  }
}
