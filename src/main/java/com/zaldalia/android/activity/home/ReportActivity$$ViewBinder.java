/*
 * Wires ReportActivity's eleven view fields to views found by id in the source. It routes clicks
 * on the close view and the report_submit view to the activity's onViewClicked. bind must complete
 * before the activity uses reportRecycler, reportEdit or viewTitle in initView. unbind resets the
 * same eleven fields to null, so any field added to bind needs a matching line there.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  /** Looks up views and binds them to the provided fields. */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout missing any of these ids makes bind fail
    // instead of leaving a null field. The description string names the field and method in that
    // failure message.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops rapid repeat clicks. The clicked view is passed through, so
    // onViewClicked dispatches on its id.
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
    // reportRecycler and reportEdit get no listener; only view_close and report_submit route
    // clicks to the activity.
    target.reportRecycler = finder.castView(finder.findRequiredView(source, R.id.report_recycler, "field 'reportRecycler'"), R.id.report_recycler, "field 'reportRecycler'");
    target.reportEdit = finder.castView(finder.findRequiredView(source, R.id.report_edit, "field 'reportEdit'"), R.id.report_edit, "field 'reportEdit'");
    // The shared local view is reassigned, so the next listener lands on the submit view rather
    // than on the close view.
    view = finder.findRequiredView(source, R.id.report_submit, "field 'reportSubmit' and method 'onViewClicked'");
    target.reportSubmit = finder.castView(view, R.id.report_submit, "field 'reportSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind; the listeners stay attached to the views.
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
    target.reportRecycler = null;
    target.reportEdit = null;
    target.reportSubmit = null;
  }
}
