/*
 * Binds the category add/edit screen's views into an AddCompanyClassActivity. bind finds each view
 * by id and casts it into the target's field, then routes the close, submit and delete views to
 * onViewClicked through debouncing listeners. unbind nulls all eleven fields afterwards. Every
 * lookup is required, so a layout lacking any of these ids fails during bind, and the failure
 * message names the field.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class AddCompanyClassActivity$$ViewBinder<T extends AddCompanyClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the three views that get both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    // The name input only gets a field; the activity reads its text when submit is tapped.
    target.addCompanyClassName = finder.castView(finder.findRequiredView(source, R.id.add_company_class_name, "field 'addCompanyClassName'"), R.id.add_company_class_name, "field 'addCompanyClassName'");
    view = finder.findRequiredView(source, R.id.add_class_submit, "field 'addClassSubmit' and method 'onViewClicked'");
    target.addClassSubmit = finder.castView(view, R.id.add_class_submit, "field 'addClassSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Delete is bound and wired even though the activity hides it in add mode, so its click route
    // exists in both modes.
    view = finder.findRequiredView(source, R.id.add_class_delete, "field 'addClassDelete' and method 'onViewClicked'");
    target.addClassDelete = finder.castView(view, R.id.add_class_delete, "field 'addClassDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, leaving the listeners on the views.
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
    target.addCompanyClassName = null;
    target.addClassSubmit = null;
    target.addClassDelete = null;
  }
}
