/*
 * Connects the add-shop layout to AddShopActivity. bind looks up each required view by id in
 * source and casts it into the matching field of target. Three of those views (close, category row
 * and submit) also get a click listener that forwards to target.onViewClicked. unbind sets the
 * same sixteen fields back to null, so bind must run before the activity reads any of them.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * The type bound lets bind write straight into the package-visible fields of AddShopActivity or of
 * a subclass.
 */
public class AddShopActivity$$ViewBinder<T extends com.zaldalia.android.activity.mine.AddShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout that loses this view breaks at bind time rather than at first use. The
    // view is kept in a local because it is both stored and given a listener.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. The clicked view is handed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single expression.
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
    // The category row follows the same store-then-listen pattern as the close button.
    view = finder.findRequiredView(source, R.id.add_shop_type_layout, "field 'addShopTypeLayout' and method 'onViewClicked'");
    target.addShopTypeLayout = finder.castView(view, R.id.add_shop_type_layout, "field 'addShopTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.addShopRecycler1 = finder.castView(finder.findRequiredView(source, R.id.add_shop_recycler1, "field 'addShopRecycler1'"), R.id.add_shop_recycler1, "field 'addShopRecycler1'");
    target.addShopRecycler2 = finder.castView(finder.findRequiredView(source, R.id.add_shop_recycler2, "field 'addShopRecycler2'"), R.id.add_shop_recycler2, "field 'addShopRecycler2'");
    view = finder.findRequiredView(source, R.id.add_shop_submit, "field 'addShopSubmit' and method 'onViewClicked'");
    target.addShopSubmit = finder.castView(view, R.id.add_shop_submit, "field 'addShopSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.addShopEdit = finder.castView(finder.findRequiredView(source, R.id.add_shop_edit, "field 'addShopEdit'"), R.id.add_shop_edit, "field 'addShopEdit'");
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views.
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
    target.addShopEdit = null;
  }
}
