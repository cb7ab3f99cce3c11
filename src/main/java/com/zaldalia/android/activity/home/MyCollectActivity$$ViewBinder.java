/*
 * Connects MyCollectActivity to its layout. bind looks up each view by id, casts it to the field's
 * widget type and stores it in the matching activity field. It also gives nine views a click
 * listener, and every one of them forwards to the single onViewClicked dispatcher. unbind clears
 * the 25 stored fields. bind must run after the content view is set, because every lookup is
 * required.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * Generic over subclasses of MyCollectActivity. The fields it writes are assigned directly, so
 * they must stay non-private in the activity and keep the names used here.
 */
public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting this description when the id is not in the
    // inflated layout. castView does the same when the view is not the field's type. A layout
    // change that drops or retypes a view therefore breaks at bind time, not later at first use.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled and re-enabled, so a quick double tap runs onViewClicked once. onViewClicked tells
    // the nine views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so the lookup and the cast are done inline without
    // keeping the intermediate view.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.webEditEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.web_edit_edit, "field 'webEditEdit'"), R.id.web_edit_edit, "field 'webEditEdit'");
    view = finder.findRequiredView(source, R.id.web_edit_all, "field 'webEditAll' and method 'onViewClicked'");
    target.webEditAll = (LinearLayout) finder.castView(view, R.id.web_edit_all, "field 'webEditAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_edit_get, "field 'webEditGet' and method 'onViewClicked'");
    target.webEditGet = (LinearLayout) finder.castView(view, R.id.web_edit_get, "field 'webEditGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectAll = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.collect_all, "field 'collectAll'"), R.id.collect_all, "field 'collectAll'");
    target.collectPhone = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.collect_phone, "field 'collectPhone'"), R.id.collect_phone, "field 'collectPhone'");
    target.collectTel = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.collect_tel, "field 'collectTel'"), R.id.collect_tel, "field 'collectTel'");
    // The radio group is bound apart from its three buttons. The activity listens on the group and
    // switches on the checked button's id.
    target.collectRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.collect_radioGroup, "field 'collectRadioGroup'"), R.id.collect_radioGroup, "field 'collectRadioGroup'");
    target.collectRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'"), R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = (LinearLayout) finder.castView(view, R.id.layout1, "field 'layout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = (LinearLayout) finder.castView(view, R.id.layout2, "field 'layout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = (LinearLayout) finder.castView(view, R.id.layout3, "field 'layout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = (LinearLayout) finder.castView(view, R.id.layout4, "field 'layout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onViewClicked'");
    target.layout5 = (LinearLayout) finder.castView(view, R.id.layout5, "field 'layout5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'"), R.id.dataCheck, "field 'dataCheck'");
    target.dataNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'"), R.id.dataNum, "field 'dataNum'");
    target.webEditAllText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.web_edit_all_text, "field 'webEditAllText'"), R.id.web_edit_all_text, "field 'webEditAllText'");
    target.webEditGetText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.web_edit_get_text, "field 'webEditGetText'"), R.id.web_edit_get_text, "field 'webEditGetText'");
    // layout6 gets a click listener but no field. The activity reaches it only through the id
    // passed to onViewClicked, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout6, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 25 fields that bind assigned. The click listeners stay on the views, and each
   * of them still refers to target.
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
    target.webEditEdit = null;
    target.webEditAll = null;
    target.webEditGet = null;
    target.collectAll = null;
    target.collectPhone = null;
    target.collectTel = null;
    target.collectRadioGroup = null;
    target.collectRecycler = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.dataCheck = null;
    target.dataNum = null;
    target.webEditAllText = null;
    target.webEditGetText = null;
  }
}
