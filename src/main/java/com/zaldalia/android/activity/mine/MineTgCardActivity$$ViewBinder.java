/*
 * Connects MineTgCardActivity's view fields to the views in its layout and wires its two tappable
 * views to onViewClicked. bind looks up each id in source, casts the view to the field's type and
 * assigns it. unbind clears the same thirteen fields. The close button and the submit button share
 * one handler, which branches on the clicked view's id.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

// Generated code from Butter Knife. Do not modify!
public class MineTgCardActivity$$ViewBinder<T extends com.zaldalia.android.activity.mine.MineTgCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // findRequiredView fails at bind time when the id is absent from the layout; the description
    // string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops taps that follow the first one before the main thread's next
    // loop, so a quick double tap on close or submit reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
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
    // Submit is the second view routed to onViewClicked; the activity tells it apart from close by
    // its id, R.id.tg_card_submit.
    view = finder.findRequiredView(source, R.id.tg_card_submit, "field 'tgCardSubmit' and method 'onViewClicked'");
    target.tgCardSubmit = finder.castView(view, R.id.tg_card_submit, "field 'tgCardSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tag_img, "field 'tagImg'");
    target.tagImg = finder.castView(view, R.id.tag_img, "field 'tagImg'");
    view = finder.findRequiredView(source, R.id.tg_name, "field 'tgName'");
    target.tgName = finder.castView(view, R.id.tg_name, "field 'tgName'");
    view = finder.findRequiredView(source, R.id.tg_layout, "field 'tgLayout'");
    target.tgLayout = finder.castView(view, R.id.tg_layout, "field 'tgLayout'");
    view = finder.findRequiredView(source, R.id.tg_card, "field 'tgCard'");
    target.tgCard = finder.castView(view, R.id.tg_card, "field 'tgCard'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, while the click listeners stay attached to the views
    // themselves.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.tgCardSubmit = null;
    target.tagImg = null;
    target.tgName = null;
    target.tgLayout = null;
    target.tgCard = null;
  }
}
