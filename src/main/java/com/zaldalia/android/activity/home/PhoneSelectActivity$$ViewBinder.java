/*
 * Wires PhoneSelectActivity's view fields to views found by id in the source, and routes clicks on
 * the close view and the editMap view to the activity's onViewClicked. bind must run before the
 * activity touches any of these fields. unbind clears the same nine fields back to null, so a
 * field added to one method needs matching handling in the other.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class PhoneSelectActivity$$ViewBinder<T extends PhoneSelectActivity> implements ButterKnife.ViewBinder<T> {
  /** Looks up views and binds them to the provided fields. */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout lacking any of these ids makes bind fail
    // instead of leaving a null field. The description string names the field and method in that
    // failure message.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can tell the two sources apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The shared local view is reassigned here, so this listener attaches to the editMap view and
    // not to the close view found earlier.
    view = finder.findRequiredView(source, R.id.editMap, "field 'editMap' and method 'onViewClicked'");
    target.editMap = finder.castView(view, R.id.editMap, "field 'editMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; the click listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.editMap = null;
  }
}
