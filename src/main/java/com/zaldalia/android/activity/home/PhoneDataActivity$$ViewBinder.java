/*
 * Connects PhoneDataActivity to its inflated layout for the ButterKnife library. bind looks up
 * each required view by id in the source and casts it to the type of the matching field on the
 * target. For the 13 clickable views it also installs a debouncing click listener, and each of
 * these forwards the tap to the single target.onViewClicked, which tells them apart by view id.
 * unbind later clears the same 28 fields, so bind must run before the activity touches any of
 * them.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * Generic over T, so the same binder serves PhoneDataActivity and any subclass of it. The fields
 * it writes are package-private on the activity, so the binder has to sit in the same package.
 */
public class PhoneDataActivity$$ViewBinder<T extends PhoneDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in the activity's onCreate, where the activity is both
   * target and source. Ids are therefore resolved against the content view set just before that
   * call.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view found for whichever clickable id is being bound, so the same instance gets
    // both the field assignment and the listener. Plain fields skip this variable and cast in one
    // expression.
    View view;
    // findRequiredView throws an exception carrying this description when the id is absent, so
    // every id listed here has to exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // ButterKnife drops a second tap that arrives before it re-enables clicks, so one quick double
    // tap cannot run onViewClicked twice. Every clickable view below uses this same forwarding
    // shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and cast in a single expression, and only its field is
    // set.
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
    target.dataRecycler = finder.castView(finder.findRequiredView(source, R.id.dataRecycler, "field 'dataRecycler'"), R.id.dataRecycler, "field 'dataRecycler'");
    target.dataCheck = finder.castView(finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'"), R.id.dataCheck, "field 'dataCheck'");
    target.dataNum = finder.castView(finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'"), R.id.dataNum, "field 'dataNum'");
    // layout1 through layout6 are action buttons with identical listener bodies. Which action runs
    // is decided only by the view id passed on to onViewClicked.
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onViewClicked'");
    target.layout5 = finder.castView(view, R.id.layout5, "field 'layout5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView casts to the declared field type, here a Switch. If the layout has an element of
    // another type under this id, binding fails with an exception that names this field.
    target.dataPhone = finder.castView(finder.findRequiredView(source, R.id.dataPhone, "field 'dataPhone'"), R.id.dataPhone, "field 'dataPhone'");
    target.webEditEdit = finder.castView(finder.findRequiredView(source, R.id.web_edit_edit, "field 'webEditEdit'"), R.id.web_edit_edit, "field 'webEditEdit'");
    view = finder.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'onViewClicked'");
    target.layout6 = finder.castView(view, R.id.layout6, "field 'layout6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataAddressText = finder.castView(finder.findRequiredView(source, R.id.dataAddress_text, "field 'dataAddressText'"), R.id.dataAddress_text, "field 'dataAddressText'");
    view = finder.findRequiredView(source, R.id.dataAddress, "field 'dataAddress' and method 'onViewClicked'");
    target.dataAddress = finder.castView(view, R.id.dataAddress, "field 'dataAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataTradeText = finder.castView(finder.findRequiredView(source, R.id.dataTrade_text, "field 'dataTradeText'"), R.id.dataTrade_text, "field 'dataTradeText'");
    view = finder.findRequiredView(source, R.id.dataTrade, "field 'dataTrade' and method 'onViewClicked'");
    target.dataTrade = finder.castView(view, R.id.dataTrade, "field 'dataTrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataKeyText = finder.castView(finder.findRequiredView(source, R.id.dataKey_text, "field 'dataKeyText'"), R.id.dataKey_text, "field 'dataKeyText'");
    view = finder.findRequiredView(source, R.id.dataKey, "field 'dataKey' and method 'onViewClicked'");
    target.dataKey = finder.castView(view, R.id.dataKey, "field 'dataKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dataGo, "field 'dataGo' and method 'onViewClicked'");
    target.dataGo = finder.castView(view, R.id.dataGo, "field 'dataGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = finder.castView(finder.findRequiredView(source, R.id.dataLayout, "field 'dataLayout'"), R.id.dataLayout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.view_remove, "field 'viewRemove' and method 'onViewClicked'");
    target.viewRemove = finder.castView(view, R.id.view_remove, "field 'viewRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reached from the activity's onDestroy through ButterKnife.unbind. It nulls each of the 28
   * fields assigned in bind, which releases the activity's references to its views. The click
   * listeners already set on the views are not removed here.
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
    target.dataRecycler = null;
    target.dataCheck = null;
    target.dataNum = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.dataPhone = null;
    target.webEditEdit = null;
    target.layout6 = null;
    target.dataAddressText = null;
    target.dataAddress = null;
    target.dataTradeText = null;
    target.dataTrade = null;
    target.dataKeyText = null;
    target.dataKey = null;
    target.dataGo = null;
    target.dataLayout = null;
    target.viewRemove = null;
  }
}
