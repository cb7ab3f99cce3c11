/*
 * Binds the views of PhoneLoginActivity's layout into its package-visible fields and sends clicks
 * on three of them to onViewClicked. bind looks up each id in source through the Finder, casts the
 * view to the field's declared type and assigns it. view_close, wx_get and wx_bing also get a
 * debouncing listener that forwards the click to the activity. unbind only clears the fields, so
 * it must run after bind, and the target must not touch its views afterwards.
 */
package com.zaldalia.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so each listener is
    // attached to the view just found.
    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The ButterKnife debouncing listener filters rapid repeat clicks before doClick runs; each
    // listener passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single expression.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.wxPhone = finder.castView(finder.findRequiredView(source, R.id.wx_phone, "field 'wxPhone'"), R.id.wx_phone, "field 'wxPhone'");
    target.wxCode = finder.castView(finder.findRequiredView(source, R.id.wx_code, "field 'wxCode'"), R.id.wx_code, "field 'wxCode'");
    view = finder.findRequiredView(source, R.id.wx_get, "field 'wxGet' and method 'onViewClicked'");
    target.wxGet = finder.castView(view, R.id.wx_get, "field 'wxGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_bing, "field 'wxBing' and method 'onViewClicked'");
    target.wxBing = finder.castView(view, R.id.wx_bing, "field 'wxBing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginTitle = finder.castView(finder.findRequiredView(source, R.id.login_title, "field 'loginTitle'"), R.id.login_title, "field 'loginTitle'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null releases the activity's view references; the click listeners set
    // in bind stay on the views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.wxPhone = null;
    target.wxCode = null;
    target.wxGet = null;
    target.wxBing = null;
    target.loginTitle = null;
  }
}
