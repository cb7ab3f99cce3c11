/*
 * Binds WorkActivity's layout views to its fields and the close button to its close handler, and
 * clears those fields again on unbind. bind must run after the content view is set, because each
 * lookup searches the view tree of source. unbind sets every bound field back to null, and the
 * activity's handler reads that null to know the views are gone.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

/**
 * Binder for WorkActivity or a subclass. It writes the target's package-private view fields
 * directly, so those fields cannot be made private.
 */
public class WorkActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.WorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only goes into the error ButterKnife raises when the id is missing,
    // so a layout without view_close fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a click that arrives while another is still being dispatched,
    // so a rapid double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // castView checks the found view against the field's declared type, so changing a widget type
    // in the layout without changing the field fails here.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.homeWorkRecycler = finder.castView(finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeSwipe = finder.castView(finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
    target.workMsg = finder.castView(finder.findRequiredView(source, R.id.work_msg, "field 'workMsg'"), R.id.work_msg, "field 'workMsg'");
    target.activityApplyLayout = finder.castView(finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroy. Nulling activityApplyLayout is what makes the
   * handler ignore replies that arrive later.
   */
  @Override
  public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
    target.workMsg = null;
    target.activityApplyLayout = null;
  }
}
