/*
 * Wires a SupplyTwoActivity to its layout. Each required view is looked up by id and cast into the
 * matching target field, and three clickable views forward taps to the target's single
 * onViewClicked, which tells them apart by view id. unbind later clears the fields.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class SupplyTwoActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.SupplyTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView fails if the view is not of the field's type, so a layout mismatch shows up at bind
    // time.
    view = finder.findRequiredView(source, R.id.supply_two_edit, "field 'supplyTwoEdit'");
    target.supplyTwoEdit = finder.castView(view, R.id.supply_two_edit, "field 'supplyTwoEdit'");
    view = finder.findRequiredView(source, R.id.supply_two_list, "field 'supplyTwoList'");
    target.supplyTwoList = finder.castView(view, R.id.supply_two_list, "field 'supplyTwoList'");
    view = finder.findRequiredView(source, R.id.supply_refresh, "field 'supplyRefresh'");
    target.supplyRefresh = finder.castView(view, R.id.supply_refresh, "field 'supplyRefresh'");
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_two_submit, "field 'supplyTwoSubmit' and method 'onViewClicked'");
    target.supplyTwoSubmit = finder.castView(view, R.id.supply_two_submit, "field 'supplyTwoSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_icon_title, "field 'supplyIconTitle'");
    target.supplyIconTitle = finder.castView(view, R.id.supply_icon_title, "field 'supplyIconTitle'");
    // The delete view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.supply_two_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay on their views.
    target.supplyTwoEdit = null;
    target.supplyTwoList = null;
    target.supplyRefresh = null;
    target.viewClose = null;
    target.supplyTwoSubmit = null;
    target.supplyIconTitle = null;
  }
}
