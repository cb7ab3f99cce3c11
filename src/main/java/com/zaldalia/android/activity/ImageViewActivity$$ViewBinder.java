/*
 * Binds imageView2 of ImageViewActivity by id and makes clicks on it call onViewClicked; unbind
 * clears the field but leaves the listener on the view.
 */
package com.zaldalia.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onViewClicked'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    // DebouncingOnClickListener drops clicks that follow another click too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView2 = null;
  }
}
