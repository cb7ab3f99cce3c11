/*
 * Connects SnsActivity's view fields to the views in its layout by resource id, and sends clicks
 * on five of them to the activity's single onViewClicked method. bind must run after the
 * activity's layout is set so every required id can be found, and unbind clears the same fourteen
 * fields again.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * The type bound lets the same binder fill the fields of SnsActivity or any subclass of it.
 */
public class SnsActivity$$ViewBinder<T extends SnsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to its field's type. ButterKnife's findRequiredView
   * throws if the id is absent, and the quoted description text is used only in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // ButterKnife's DebouncingOnClickListener ignores a repeated click that arrives before the
    // previous click has finished being handled, which keeps a double tap from running the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same method, which tells them apart by view id, so the
        // ids here must match the cases in onViewClicked.
        target.onViewClicked(v);
      }
    });
    // The title and the other views without a listener are only assigned to fields, for the
    // activity to read or change.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelectIcon = finder.castView(view, R.id.view_select_icon, "field 'viewSelectIcon'");
    view = finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.viewSelect = finder.castView(view, R.id.view_select, "field 'viewSelect'");
    view = finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShareIcon = finder.castView(view, R.id.view_share_icon, "field 'viewShareIcon'");
    view = finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'");
    target.viewShape = finder.castView(view, R.id.view_shape, "field 'viewShape'");
    view = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.title_line, "field 'titleLine'");
    // snsAdd, snsType and snsSubmit start the contact-picking, template-choosing and sending
    // actions. viewDelete opens the history.
    view = finder.findRequiredView(source, R.id.sns_add, "field 'snsAdd' and method 'onViewClicked'");
    target.snsAdd = finder.castView(view, R.id.sns_add, "field 'snsAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sns_type, "field 'snsType' and method 'onViewClicked'");
    target.snsType = finder.castView(view, R.id.sns_type, "field 'snsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sns_edit, "field 'snsEdit'");
    target.snsEdit = finder.castView(view, R.id.sns_edit, "field 'snsEdit'");
    view = finder.findRequiredView(source, R.id.sns_num, "field 'snsNum'");
    target.snsNum = finder.castView(view, R.id.sns_num, "field 'snsNum'");
    view = finder.findRequiredView(source, R.id.sns_submit, "field 'snsSubmit' and method 'onViewClicked'");
    target.snsSubmit = finder.castView(view, R.id.sns_submit, "field 'snsSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sns_phone, "field 'snsPhone'");
    target.snsPhone = finder.castView(view, R.id.sns_phone, "field 'snsPhone'");
  }

  /**
   * Clears all fourteen fields set in bind. The click listeners stay attached to the views
   * themselves.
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
    target.snsAdd = null;
    target.snsType = null;
    target.snsEdit = null;
    target.snsNum = null;
    target.snsSubmit = null;
    target.snsPhone = null;
  }
}
