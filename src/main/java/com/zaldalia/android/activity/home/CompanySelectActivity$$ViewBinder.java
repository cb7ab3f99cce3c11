/*
 * Fills the view fields of a CompanySelectActivity from its inflated layout and wires its
 * clickable views to one shared handler. bind looks up each id in source, casts the view to the
 * field's declared type and stores it on the target; for eleven of the views it also installs a
 * debounced click listener that calls target.onViewClicked with the clicked view. unbind sets the
 * same 28 fields back to null. bind has to run after the layout is set, since every lookup is a
 * required one.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * Type parameter T lets the same binder serve CompanySelectActivity or a subclass, since it only
 * touches the fields and the onViewClicked method declared there.
 */
public class CompanySelectActivity$$ViewBinder<T extends CompanySelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom through the layout's ids; if any id is absent or its view has the wrong
   * type, the Finder throws and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so the same reference is cast
    // into the field and then given the click handler.
    View view;
    // The description string names both the field and the method, so a missing view reports every
    // member that depends on it.
    view = finder.findRequiredView(source, R.id.company_email, "field 'companyEmail' and method 'onViewClicked'");
    target.companyEmail = finder.castView(view, R.id.company_email, "field 'companyEmail'");
    // DebouncingOnClickListener drops further clicks on debounced views until its pending
    // re-enable runs on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All eleven listeners call the same method; onViewClicked tells them apart by view id, so
        // a new clickable view needs both a listener here and a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_select_layout, "field 'companySelectLayout' and method 'onViewClicked'");
    target.companySelectLayout = finder.castView(view, R.id.company_select_layout, "field 'companySelectLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one expression, because no reference is
    // needed afterwards.
    target.dataCheck = finder.castView(finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'"), R.id.dataCheck, "field 'dataCheck'");
    target.dataNum = finder.castView(finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'"), R.id.dataNum, "field 'dataNum'");
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    target.companySelect = finder.castView(finder.findRequiredView(source, R.id.company_select, "field 'companySelect'"), R.id.company_select, "field 'companySelect'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName' and method 'onViewClicked'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_submit, "field 'companySubmit' and method 'onViewClicked'");
    target.companySubmit = finder.castView(view, R.id.company_submit, "field 'companySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyListRecycler = finder.castView(finder.findRequiredView(source, R.id.company_list_recycler, "field 'companyListRecycler'"), R.id.company_list_recycler, "field 'companyListRecycler'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onViewClicked'");
    target.layout5 = finder.castView(view, R.id.layout5, "field 'layout5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workMsg = finder.castView(finder.findRequiredView(source, R.id.work_msg, "field 'workMsg'"), R.id.work_msg, "field 'workMsg'");
    target.activityApplyLayout = finder.castView(finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
    view = finder.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'onViewClicked'");
    target.layout6 = finder.castView(view, R.id.layout6, "field 'layout6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyKey = finder.castView(finder.findRequiredView(source, R.id.company_key, "field 'companyKey'"), R.id.company_key, "field 'companyKey'");
    target.companySwitchIcon = finder.castView(finder.findRequiredView(source, R.id.company_switch_icon, "field 'companySwitchIcon'"), R.id.company_switch_icon, "field 'companySwitchIcon'");
    view = finder.findRequiredView(source, R.id.company_switch, "field 'companySwitch' and method 'onViewClicked'");
    target.companySwitch = finder.castView(view, R.id.company_switch, "field 'companySwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyNum = finder.castView(finder.findRequiredView(source, R.id.company_num, "field 'companyNum'"), R.id.company_num, "field 'companyNum'");
    target.dataPhone = finder.castView(finder.findRequiredView(source, R.id.dataPhone, "field 'dataPhone'"), R.id.dataPhone, "field 'dataPhone'");
  }

  /**
   * Clears every field bind set, in the same order, so the activity no longer holds the views once
   * they are released.
   */
  @Override public void unbind(T target) {
    target.companyEmail = null;
    target.companySelectLayout = null;
    target.dataCheck = null;
    target.dataNum = null;
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.companySelect = null;
    target.companyName = null;
    target.companySubmit = null;
    target.companyListRecycler = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.workMsg = null;
    target.activityApplyLayout = null;
    target.layout6 = null;
    target.companyKey = null;
    target.companySwitchIcon = null;
    target.companySwitch = null;
    target.companyNum = null;
    target.dataPhone = null;
  }
}
