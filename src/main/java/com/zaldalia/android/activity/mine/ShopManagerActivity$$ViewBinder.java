/*
 * Binds the views of ShopManagerActivity's inflated layout to its fields and wires click handling
 * for the close, category-manager and add views. bind looks up each id in the source, casts it to
 * the field's declared type and assigns it; the three clickable views also get a listener that
 * forwards the clicked view to the activity's single onViewClicked method. unbind clears the same
 * fourteen fields afterwards, so bind must run first, after the layout is set.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class ShopManagerActivity$$ViewBinder<T extends ShopManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error ButterKnife raises when the id is absent
    // from the layout; the found view is kept in view so the listener below can be attached to the
    // same instance.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are only referenced, not clicked, are found and cast in one expression with no
    // listener.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.shopTag = finder.castView(finder.findRequiredView(source, R.id.shop_tag, "field 'shopTag'"), R.id.shop_tag, "field 'shopTag'");
    // shopTypeManager and shopAdd share onViewClicked with viewClose; the activity tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.shop_type_manager, "field 'shopTypeManager' and method 'onViewClicked'");
    target.shopTypeManager = finder.castView(view, R.id.shop_type_manager, "field 'shopTypeManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_add, "field 'shopAdd' and method 'onViewClicked'");
    target.shopAdd = finder.castView(view, R.id.shop_add, "field 'shopAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopPager = finder.castView(finder.findRequiredView(source, R.id.shop_pager, "field 'shopPager'"), R.id.shop_pager, "field 'shopPager'");
    target.shopRecycler = finder.castView(finder.findRequiredView(source, R.id.shop_recycler, "field 'shopRecycler'"), R.id.shop_recycler, "field 'shopRecycler'");
    target.shopSwipe = finder.castView(finder.findRequiredView(source, R.id.shop_swipe, "field 'shopSwipe'"), R.id.shop_swipe, "field 'shopSwipe'");
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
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
    target.shopTag = null;
    target.shopTypeManager = null;
    target.shopAdd = null;
    target.shopPager = null;
    target.shopRecycler = null;
    target.shopSwipe = null;
  }
}
