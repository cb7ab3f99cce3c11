/*
 * Connects SupplyInfoActivity's view fields to its inflated layout and later detaches them. bind
 * looks up each layout id through the ButterKnife finder, casts the view to the field's type and
 * assigns it. Five of the views also get a debouncing click listener, and each of those listeners
 * forwards to the activity's onViewClicked, which picks the action from the view id. unbind nulls
 * every field that bind assigned. The activity calls ButterKnife.bind after setContentView, so
 * every id here already exists in the inflated layout.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class SupplyInfoActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.SupplyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached to the view just
    // found, before the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a removed or renamed view shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap is delivered to onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view; its switch on the id
        // chooses between close, my list, category, address and submit.
        target.onViewClicked(v);
      }
    });
    // Views whose description names no method get no listener here; the activity adds any input
    // handling itself, as it does with length limits on the name and phone fields.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelectIcon = finder.castView(view, R.id.view_select_icon, "field 'viewSelectIcon'");
    view = finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.viewSelect = finder.castView(view, R.id.view_select, "field 'viewSelect'");
    view = finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShareIcon = finder.castView(view, R.id.view_share_icon, "field 'viewShareIcon'");
    view = finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'");
    target.viewShape = finder.castView(view, R.id.view_shape, "field 'viewShape'");
    view = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.add_info_type, "field 'addInfoType' and method 'onViewClicked'");
    target.addInfoType = finder.castView(view, R.id.add_info_type, "field 'addInfoType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shop_type_layout, "field 'addShopTypeLayout'");
    target.addShopTypeLayout = finder.castView(view, R.id.add_shop_type_layout, "field 'addShopTypeLayout'");
    view = finder.findRequiredView(source, R.id.add_info_title, "field 'addInfoTitle'");
    target.addInfoTitle = finder.castView(view, R.id.add_info_title, "field 'addInfoTitle'");
    view = finder.findRequiredView(source, R.id.add_info_name, "field 'addInfoName'");
    target.addInfoName = finder.castView(view, R.id.add_info_name, "field 'addInfoName'");
    view = finder.findRequiredView(source, R.id.add_info_phone, "field 'addInfoPhone'");
    target.addInfoPhone = finder.castView(view, R.id.add_info_phone, "field 'addInfoPhone'");
    view = finder.findRequiredView(source, R.id.add_info_recycler, "field 'addInfoRecycler'");
    target.addInfoRecycler = finder.castView(view, R.id.add_info_recycler, "field 'addInfoRecycler'");
    view = finder.findRequiredView(source, R.id.add_info_edit, "field 'addInfoEdit'");
    target.addInfoEdit = finder.castView(view, R.id.add_info_edit, "field 'addInfoEdit'");
    // The submit button starts validation and the picture uploads, so debouncing here keeps a
    // quick second tap from starting a second round of uploads.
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
  }

  @Override
  public void unbind(T target) {
    // Clears the seventeen fields that bind set so the activity no longer references the views;
    // the click listeners stay attached to the views themselves.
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
  }
}
