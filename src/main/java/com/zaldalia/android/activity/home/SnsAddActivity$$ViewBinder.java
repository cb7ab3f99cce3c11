/*
 * Binds SnsAddActivity's fields to their views and sends clicks on the close and submit views to
 * its onViewClicked. bind looks up each id in the source as a required view, casts it to the
 * field's type and assigns it. unbind later nulls the same twelve fields. Both click listeners
 * call the one handler method, which tells the views apart by id.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class SnsAddActivity$$ViewBinder<T extends SnsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local because it serves as both the field value and the click target.
    // The description string names both uses so the error for a missing id says what needed it.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, since nothing else needs
    // the view afterwards.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.snsAdd = finder.castView(finder.findRequiredView(source, R.id.sns_add, "field 'snsAdd'"), R.id.sns_add, "field 'snsAdd'");
    target.snsCompany = finder.castView(finder.findRequiredView(source, R.id.sns_company, "field 'snsCompany'"), R.id.sns_company, "field 'snsCompany'");
    target.snsEdit = finder.castView(finder.findRequiredView(source, R.id.sns_edit, "field 'snsEdit'"), R.id.sns_edit, "field 'snsEdit'");
    // The local is reused for the submit view, which needs both a field and a listener.
    view = finder.findRequiredView(source, R.id.sns_submit, "field 'snsSubmit' and method 'onViewClicked'");
    target.snsSubmit = finder.castView(view, R.id.sns_submit, "field 'snsSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above so the activity stops referencing the views after unbind. The
    // listeners stay attached to the views themselves.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.snsAdd = null;
    target.snsCompany = null;
    target.snsEdit = null;
    target.snsSubmit = null;
  }
}
