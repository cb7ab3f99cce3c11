/*
 * Binds the activity's layout views to its fields by resource id and sends four of them to its
 * click handler. bind looks each id up in the source with findRequiredView, casts it to the
 * field's type and stores it on the target. The close, type-row, submit and delete views also get
 * a debouncing listener that calls onViewClicked with the clicked view. unbind later clears every
 * field that bind set, so bind must run first, once the layout has been inflated.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class UpdateShopActivity$$ViewBinder<T extends com.zaldalia.android.activity.mine.UpdateShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when its id is absent from the source, and the description names
   * the field, so the layout must contain all seventeen ids.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is kept in a local because the same view both fills viewClose and receives the click
    // listener; the other three clickable views reuse it the same way.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression; a view whose class does
    // not match the field's type makes castView throw.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.addShopName = finder.castView(finder.findRequiredView(source, R.id.add_shop_name, "field 'addShopName'"), R.id.add_shop_name, "field 'addShopName'");
    target.addShopPrice = finder.castView(finder.findRequiredView(source, R.id.add_shop_price, "field 'addShopPrice'"), R.id.add_shop_price, "field 'addShopPrice'");
    target.addShopType = finder.castView(finder.findRequiredView(source, R.id.add_shop_type, "field 'addShopType'"), R.id.add_shop_type, "field 'addShopType'");
    view = finder.findRequiredView(source, R.id.add_shop_type_layout, "field 'addShopTypeLayout' and method 'onViewClicked'");
    target.addShopTypeLayout = finder.castView(view, R.id.add_shop_type_layout, "field 'addShopTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addShopRecycler1 = finder.castView(finder.findRequiredView(source, R.id.add_shop_recycler1, "field 'addShopRecycler1'"), R.id.add_shop_recycler1, "field 'addShopRecycler1'");
    target.addShopRecycler2 = finder.castView(finder.findRequiredView(source, R.id.add_shop_recycler2, "field 'addShopRecycler2'"), R.id.add_shop_recycler2, "field 'addShopRecycler2'");
    view = finder.findRequiredView(source, R.id.add_shop_submit, "field 'addShopSubmit' and method 'onViewClicked'");
    target.addShopSubmit = finder.castView(view, R.id.add_shop_submit, "field 'addShopSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shop_delete, "field 'addShopDelete' and method 'onViewClicked'");
    target.addShopDelete = finder.castView(view, R.id.add_shop_delete, "field 'addShopDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addShopEdit = finder.castView(finder.findRequiredView(source, R.id.add_shop_edit, "field 'addShopEdit'"), R.id.add_shop_edit, "field 'addShopEdit'");
  }

  /**
   * Only the activity's references to the views are dropped; listeners set in bind stay on the
   * views themselves.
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
    target.addShopName = null;
    target.addShopPrice = null;
    target.addShopType = null;
    target.addShopTypeLayout = null;
    target.addShopRecycler1 = null;
    target.addShopRecycler2 = null;
    target.addShopSubmit = null;
    target.addShopDelete = null;
    target.addShopEdit = null;
  }
}
