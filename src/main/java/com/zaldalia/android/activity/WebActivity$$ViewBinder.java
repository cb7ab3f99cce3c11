/*
 * Connects a WebActivity to twenty views of its inflated layout and wires eleven of them to click
 * handling. bind looks up each view by id and stores it in the matching activity field. For the
 * clickable views, it also attaches a debouncing listener that forwards the tapped view to the
 * single onViewClicked(View) method. unbind sets all twenty fields back to null. bind must run
 * after the layout is inflated, and the fields hold views only between the two calls.
 */
package com.zaldalia.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reassigned for each clickable view, so the find, cast and listener
    // steps for one view must stay together in this order. A setOnClickListener moved elsewhere
    // would attach to whatever view was found last.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Every listener passes its own view as p0, so onViewClicked has to tell the eleven sources
    // apart from that argument. The debounce flag in this library is shared by all its listeners,
    // so after one tap a tap on any other of these views is also dropped until the first click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a listener are only stored, but a missing id still fails here because every
    // lookup uses findRequiredView.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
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
    view = finder.findRequiredView(source, R.id.view_shape, "field 'viewShape' and method 'onViewClicked'");
    target.viewShape = finder.castView(view, R.id.view_shape, "field 'viewShape'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayoutMain = finder.castView(finder.findRequiredView(source, R.id.framelayout_main, "field 'framelayoutMain'"), R.id.framelayout_main, "field 'framelayoutMain'");
    view = finder.findRequiredView(source, R.id.web_edit_all, "field 'webEditAll' and method 'onViewClicked'");
    target.webEditAll = finder.castView(view, R.id.web_edit_all, "field 'webEditAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webEditEdit = finder.castView(finder.findRequiredView(source, R.id.web_edit_edit, "field 'webEditEdit'"), R.id.web_edit_edit, "field 'webEditEdit'");
    view = finder.findRequiredView(source, R.id.web_edit_get, "field 'webEditGet' and method 'onViewClicked'");
    target.webEditGet = finder.castView(view, R.id.web_edit_get, "field 'webEditGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webEditLayout = finder.castView(finder.findRequiredView(source, R.id.web_edit_layout, "field 'webEditLayout'"), R.id.web_edit_layout, "field 'webEditLayout'");
    view = finder.findRequiredView(source, R.id.web_share, "field 'webShare' and method 'onViewClicked'");
    target.webShare = finder.castView(view, R.id.web_share, "field 'webShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four supply layouts each get their own listener, but all reach the same handler, so the
    // view passed in is the only thing that separates them there.
    view = finder.findRequiredView(source, R.id.supply_layout1, "field 'supplyLayout1' and method 'onViewClicked'");
    target.supplyLayout1 = finder.castView(view, R.id.supply_layout1, "field 'supplyLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_layout2, "field 'supplyLayout2' and method 'onViewClicked'");
    target.supplyLayout2 = finder.castView(view, R.id.supply_layout2, "field 'supplyLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_layout3, "field 'supplyLayout3' and method 'onViewClicked'");
    target.supplyLayout3 = finder.castView(view, R.id.supply_layout3, "field 'supplyLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_layout4, "field 'supplyLayout4' and method 'onViewClicked'");
    target.supplyLayout4 = finder.castView(view, R.id.supply_layout4, "field 'supplyLayout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supplyLayout = finder.castView(finder.findRequiredView(source, R.id.supply_layout, "field 'supplyLayout'"), R.id.supply_layout, "field 'supplyLayout'");
    // bind stops at the first lookup that fails, so an error earlier in this method leaves later
    // fields such as this one unset.
    view = finder.findRequiredView(source, R.id.view_update, "field 'viewUpdate' and method 'onViewClicked'");
    target.viewUpdate = finder.castView(view, R.id.view_update, "field 'viewUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be released once nothing else holds them, even while the
    // activity object lives on; the click listeners attached in bind are not removed here.
    target.viewClose = null;
    target.viewTitle = null;
    target.titleLine = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.framelayoutMain = null;
    target.webEditAll = null;
    target.webEditEdit = null;
    target.webEditGet = null;
    target.webEditLayout = null;
    target.webShare = null;
    target.supplyLayout1 = null;
    target.supplyLayout2 = null;
    target.supplyLayout3 = null;
    target.supplyLayout4 = null;
    target.supplyLayout = null;
    target.viewUpdate = null;
  }
}
