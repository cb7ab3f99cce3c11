/*
 * Connects the views of PhoneMapActivity's layout to its package-visible fields and sends taps on
 * six of them to its single onViewClicked handler. bind must run after the activity's content view
 * is set, because every lookup is required. findRequiredView fails with the quoted field
 * description if an id is missing from the layout. castView fails the same way if the view's class
 * does not match the field's declared type. unbind sets each of the 25 bound fields back to null,
 * so the activity stops referencing the views.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class PhoneMapActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.PhoneMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a further click that arrives while an earlier one is still
    // being handled. A quick double tap on close or start therefore reaches onViewClicked once,
    // and the handler tells the sources apart by getId.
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
    target.phoneMap = finder.castView(finder.findRequiredView(source, R.id.phone_map, "field 'phoneMap'"), R.id.phone_map, "field 'phoneMap'");
    target.radioGd = finder.castView(finder.findRequiredView(source, R.id.radio_gd, "field 'radioGd'"), R.id.radio_gd, "field 'radioGd'");
    target.radioBd = finder.castView(finder.findRequiredView(source, R.id.radio_bd, "field 'radioBd'"), R.id.radio_bd, "field 'radioBd'");
    target.radioTx = finder.castView(finder.findRequiredView(source, R.id.radio_tx, "field 'radioTx'"), R.id.radio_tx, "field 'radioTx'");
    target.radioMap = finder.castView(finder.findRequiredView(source, R.id.radio_map, "field 'radioMap'"), R.id.radio_map, "field 'radioMap'");
    target.phoneSelect = finder.castView(finder.findRequiredView(source, R.id.phone_select, "field 'phoneSelect'"), R.id.phone_select, "field 'phoneSelect'");
    // The start button shares onViewClicked with the close and manage buttons. Each tap toggles
    // collection on or off inside the handler.
    view = finder.findRequiredView(source, R.id.phone_start, "field 'phoneStart' and method 'onViewClicked'");
    target.phoneStart = finder.castView(view, R.id.phone_start, "field 'phoneStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNum = finder.castView(finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'"), R.id.phone_num, "field 'phoneNum'");
    target.phoneCheck = finder.castView(finder.findRequiredView(source, R.id.phone_check, "field 'phoneCheck'"), R.id.phone_check, "field 'phoneCheck'");
    target.phoneList = finder.castView(finder.findRequiredView(source, R.id.phone_list, "field 'phoneList'"), R.id.phone_list, "field 'phoneList'");
    target.layout7 = finder.castView(finder.findRequiredView(source, R.id.layout7, "field 'layout7'"), R.id.layout7, "field 'layout7'");
    target.icon01 = finder.castView(finder.findRequiredView(source, R.id.icon_01, "field 'icon01'"), R.id.icon_01, "field 'icon01'");
    target.icon02 = finder.castView(finder.findRequiredView(source, R.id.icon_02, "field 'icon02'"), R.id.icon_02, "field 'icon02'");
    target.icon03 = finder.castView(finder.findRequiredView(source, R.id.icon_03, "field 'icon03'"), R.id.icon_03, "field 'icon03'");
    // The three mode tabs use the same listener. onViewClicked switches on text_01, text_02 or
    // text_03 to set the mode and show the matching criteria panel.
    view = finder.findRequiredView(source, R.id.text_01, "field 'text01' and method 'onViewClicked'");
    target.text01 = finder.castView(view, R.id.text_01, "field 'text01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_02, "field 'text02' and method 'onViewClicked'");
    target.text02 = finder.castView(view, R.id.text_02, "field 'text02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_03, "field 'text03' and method 'onViewClicked'");
    target.text03 = finder.castView(view, R.id.text_03, "field 'text03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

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
    target.phoneMap = null;
    target.radioGd = null;
    target.radioBd = null;
    target.radioTx = null;
    target.radioMap = null;
    target.phoneSelect = null;
    target.phoneStart = null;
    target.phoneNum = null;
    target.phoneCheck = null;
    target.phoneList = null;
    target.layout7 = null;
    target.icon01 = null;
    target.icon02 = null;
    target.icon03 = null;
    target.text01 = null;
    target.text02 = null;
    target.text03 = null;
  }
}
