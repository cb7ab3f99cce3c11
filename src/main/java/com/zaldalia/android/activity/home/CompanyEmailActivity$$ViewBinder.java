/*
 * Connects the views of the email form screen to CompanyEmailActivity's fields and routes their
 * clicks to onViewClicked. For each field, bind looks up a required view by id in the source,
 * casts it to the field's declared type and stores it on the target. For the close, delete and
 * submit views it also installs a listener that forwards the tapped view. unbind clears the same
 * ten fields, so the activity stops holding the views. bind has to run after the layout is in
 * place, because every lookup is required.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class CompanyEmailActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.CompanyEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view_close, so a
    // missing id shows up when binding rather than later as a null field.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    // castView checks the found view against the field's type (LinearLayout here) and reports the
    // same kind of description if they do not match.
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.email_submit, "field 'emailSubmit' and method 'onViewClicked'");
    target.emailSubmit = finder.castView(view, R.id.email_submit, "field 'emailSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailEdit = finder.castView(finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'"), R.id.email_edit, "field 'emailEdit'");
  }

  /**
   * Resets to null exactly the fields that bind filled; a field added to bind needs a matching
   * line here.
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
    target.emailSubmit = null;
    target.emailEdit = null;
  }
}
