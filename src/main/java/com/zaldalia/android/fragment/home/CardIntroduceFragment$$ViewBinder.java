/*
 * Binds CardIntroduceFragment's list and image to their layout ids, sends image clicks to the
 * fragment's no-argument onViewClicked, and nulls both fields in unbind.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class CardIntroduceFragment$$ViewBinder<T extends CardIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is required but gets no listener; only the image is clickable.
    target.netManagerRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.net_manager_recycler, "field 'netManagerRecycler'"), R.id.net_manager_recycler, "field 'netManagerRecycler'");
    view = (View) finder.findRequiredView(source, R.id.introduce, "field 'introduce' and method 'onViewClicked'");
    target.introduce = (ImageView) finder.castView(view, R.id.introduce, "field 'introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is not passed on, since the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.netManagerRecycler = null;
    target.introduce = null;
  }
}
