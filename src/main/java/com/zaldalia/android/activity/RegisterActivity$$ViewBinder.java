/*
 * Binds the views of RegisterActivity's layout into its package-visible fields and sends clicks on
 * view_close, logon_get_code and login_submit to onViewClicked. bind finds each id in source
 * through the Finder, casts the view to the field's declared type and assigns it. The three
 * clickable views also get a debouncing listener that forwards to the activity. unbind only nulls
 * the fields, so it belongs after bind, once the activity no longer uses its views.
 */
package com.zaldalia.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so each listener is attached to
    // the view just found.
    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout without one of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener filters rapid repeat clicks; the clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // Input views have no listener and are found and cast in one expression.
    target.registerPhone = finder.castView(finder.findRequiredView(source, R.id.register_phone, "field 'registerPhone'"), R.id.register_phone, "field 'registerPhone'");
    view = finder.findRequiredView(source, R.id.logon_get_code, "field 'logonGetCode' and method 'onViewClicked'");
    target.logonGetCode = finder.castView(view, R.id.logon_get_code, "field 'logonGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerCode = finder.castView(finder.findRequiredView(source, R.id.register_code, "field 'registerCode'"), R.id.register_code, "field 'registerCode'");
    // registerCode1 is a third input field that must be bound like the others, since submit reads
    // it.
    target.registerCode1 = finder.castView(finder.findRequiredView(source, R.id.register_code1, "field 'registerCode1'"), R.id.register_code1, "field 'registerCode1'");
    view = finder.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = finder.castView(view, R.id.login_submit, "field 'loginSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's view references; listeners set in bind stay on
    // the views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.registerPhone = null;
    target.logonGetCode = null;
    target.registerCode = null;
    target.registerCode1 = null;
    target.loginSubmit = null;
  }
}
