/*
 * Wires the supply list screen's views into its fields and its click handling through
 * ButterKnife's Finder. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. All five clickable views forward their clicks to the single
 * target.onViewClicked(View), which tells them apart by id. unbind clears the seven fields once
 * the screen no longer needs them.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;
import com.youth.banner.Banner;

public class SupplyActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.SupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the cast type. The quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.supply_left, "field 'supplyLeft' and method 'onViewClicked'");
    target.supplyLeft = (ImageView) finder.castView(view, R.id.supply_left, "field 'supplyLeft'");
    // DebouncingOnClickListener drops a click that follows another too soon, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_right, "field 'supplyRight' and method 'onViewClicked'");
    target.supplyRight = (ImageView) finder.castView(view, R.id.supply_right, "field 'supplyRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supplyBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.supply_banner, "field 'supplyBanner'"), R.id.supply_banner, "field 'supplyBanner'");
    target.supplyRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.supply_recycler, "field 'supplyRecycler'"), R.id.supply_recycler, "field 'supplyRecycler'");
    target.supplyRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.supply_refresh, "field 'supplyRefresh'"), R.id.supply_refresh, "field 'supplyRefresh'");
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supply_submit, "field 'supplySubmit' and method 'onViewClicked'");
    target.supplySubmit = (ImageView) finder.castView(view, R.id.supply_submit, "field 'supplySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_delete has only a click listener and no field on the target, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.view_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.supplyLeft = null;
    target.supplyRight = null;
    target.supplyBanner = null;
    target.supplyRecycler = null;
    target.supplyRefresh = null;
    target.viewClose = null;
    target.supplySubmit = null;
  }
}
