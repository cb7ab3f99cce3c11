/*
 * Binds the add-post screen's view fields to their views in the layout and routes the close and
 * submit buttons to the activity's single onViewClicked handler; unbind clears those fields again.
 * Each view is looked up with findRequiredView, which throws if the id is missing, so the layout
 * must contain all twelve ids. Both click listeners call the same method, which tells the buttons
 * apart by view id.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class AddTrendsActivity$$ViewBinder<T extends AddTrendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is found once and used twice: it is cast into the field and also given the click
    // listener, so the field and the listener are always on the same view.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener ignores a burst of rapid taps after the first one, so a double tap
    // on close does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.addTrendsTitle = finder.castView(finder.findRequiredView(source, R.id.add_trends_title, "field 'addTrendsTitle'"), R.id.add_trends_title, "field 'addTrendsTitle'");
    target.addTrendsMsg = finder.castView(finder.findRequiredView(source, R.id.add_trends_msg, "field 'addTrendsMsg'"), R.id.add_trends_msg, "field 'addTrendsMsg'");
    // The submit button uses the same pattern, so one quick double tap starts one publish rather
    // than two rounds of uploads.
    view = finder.findRequiredView(source, R.id.add_trends_submit, "field 'addTrendsSubmit' and method 'onViewClicked'");
    target.addTrendsSubmit = finder.castView(view, R.id.add_trends_submit, "field 'addTrendsSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addTrendsImg is the grid that the activity fills with image paths. It is bound last but
    // needs no listener, because the adapter handles its clicks.
    target.addTrendsImg = finder.castView(finder.findRequiredView(source, R.id.add_trends_img, "field 'addTrendsImg'"), R.id.add_trends_img, "field 'addTrendsImg'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is set back to null here. After unbind, the activity must not touch
    // any of these views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addTrendsTitle = null;
    target.addTrendsMsg = null;
    target.addTrendsSubmit = null;
    target.addTrendsImg = null;
  }
}
