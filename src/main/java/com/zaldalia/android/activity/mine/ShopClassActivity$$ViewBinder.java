/*
 * Copies views from the inflated layout into ShopClassActivity's package-visible fields and wires
 * the close control, in the form ButterKnife expects of a binder. bind runs through
 * ButterKnife.bind from the activity's onCreate. It looks up each id in the source and casts the
 * view to the field's type. unbind runs through ButterKnife.unbind in onDestroy and nulls the same
 * ten fields, so the activity no longer holds its views.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class ShopClassActivity$$ViewBinder<T extends ShopClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every id listed here must exist in activity_type_list.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // castView fails with the quoted description if the found view's class does not match the
    // field's type.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.typeListRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.type_list_recycler, "field 'typeListRecycler'"), R.id.type_list_recycler, "field 'typeListRecycler'");
    target.shopClassSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.shop_class_swipe, "field 'shopClassSwipe'"), R.id.shop_class_swipe, "field 'shopClassSwipe'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields that bind set, because the activity's Handler checks
    // typeListRecycler for null to tell that the views are gone.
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
