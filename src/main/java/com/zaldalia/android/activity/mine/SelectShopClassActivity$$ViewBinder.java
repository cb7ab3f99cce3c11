/*
 * Wires the activity's layout views into its fields and releases them again. bind looks up each
 * required view by id in source and casts it to the field's declared type. The close view also
 * gets a click listener that calls back into the activity. unbind nulls the same ten fields. The
 * activity calls bind in onCreate and unbind in onDestroy, so the fields are only usable between
 * those two calls.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class SelectShopClassActivity$$ViewBinder<T extends com.zaldalia.android.activity.mine.SelectShopClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports if the id is absent from the layout.
    // The view is held in a local because it both fills viewClose and receives the listener.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a second tap that arrives while the first is being handled, so
    // finish is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.typeListRecycler = finder.castView(finder.findRequiredView(source, R.id.type_list_recycler, "field 'typeListRecycler'"), R.id.type_list_recycler, "field 'typeListRecycler'");
    target.shopClassSwipe = finder.castView(finder.findRequiredView(source, R.id.shop_class_swipe, "field 'shopClassSwipe'"), R.id.shop_class_swipe, "field 'shopClassSwipe'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the handler's typeListRecycler null check can tell when a late
    // network reply arrives after the activity is gone.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.typeListRecycler = null;
    target.shopClassSwipe = null;
  }
}
