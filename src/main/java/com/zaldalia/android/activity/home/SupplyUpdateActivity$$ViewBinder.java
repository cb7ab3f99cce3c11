/*
 * Binds SupplyUpdateActivity's layout views to its fields and wires five of them (close, delete,
 * class picker, submit and address card) to its single onViewClicked handler. bind looks up each
 * id in the source through the ButterKnife Finder, casts the view to the field's type and stores
 * it on the target. unbind nulls the same eighteen fields that bind set.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class SupplyUpdateActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.SupplyUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that gets both a field and a click listener, so the listener is
    // attached to the very view that was stored in the field.
    View view;
    // findRequiredView throws, quoting the given description, when the id is not found in the
    // source, so every id bound here must exist in the layout the activity set before binding.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onViewClicked, which tells the views apart by their id.
        target.onViewClicked(v);
      }
    });
    // Fields with no click method are found and cast in one expression, with no listener attached.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.add_info_type, "field 'addInfoType' and method 'onViewClicked'");
    target.addInfoType = finder.castView(view, R.id.add_info_type, "field 'addInfoType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addShopTypeLayout = finder.castView(finder.findRequiredView(source, R.id.add_shop_type_layout, "field 'addShopTypeLayout'"), R.id.add_shop_type_layout, "field 'addShopTypeLayout'");
    target.addInfoTitle = finder.castView(finder.findRequiredView(source, R.id.add_info_title, "field 'addInfoTitle'"), R.id.add_info_title, "field 'addInfoTitle'");
    target.addInfoName = finder.castView(finder.findRequiredView(source, R.id.add_info_name, "field 'addInfoName'"), R.id.add_info_name, "field 'addInfoName'");
    target.addInfoPhone = finder.castView(finder.findRequiredView(source, R.id.add_info_phone, "field 'addInfoPhone'"), R.id.add_info_phone, "field 'addInfoPhone'");
    target.addInfoRecycler = finder.castView(finder.findRequiredView(source, R.id.add_info_recycler, "field 'addInfoRecycler'"), R.id.add_info_recycler, "field 'addInfoRecycler'");
    target.addInfoEdit = finder.castView(finder.findRequiredView(source, R.id.add_info_edit, "field 'addInfoEdit'"), R.id.add_info_edit, "field 'addInfoEdit'");
    view = finder.findRequiredView(source, R.id.add_info_submit, "field 'addInfoSubmit' and method 'onViewClicked'");
    target.addInfoSubmit = finder.castView(view, R.id.add_info_submit, "field 'addInfoSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_my_address, "field 'cardMyAddress' and method 'onViewClicked'");
    target.cardMyAddress = finder.castView(view, R.id.card_my_address, "field 'cardMyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.labelCancel = finder.castView(finder.findRequiredView(source, R.id.label_cancel, "field 'labelCancel'"), R.id.label_cancel, "field 'labelCancel'");
  }

  /**
   * Drops the target's references to its views so they are no longer held after unbinding; the
   * click listeners set in bind are left on the views.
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
    target.addInfoType = null;
    target.addShopTypeLayout = null;
    target.addInfoTitle = null;
    target.addInfoName = null;
    target.addInfoPhone = null;
    target.addInfoRecycler = null;
    target.addInfoEdit = null;
    target.addInfoSubmit = null;
    target.cardMyAddress = null;
    target.labelCancel = null;
  }
}
