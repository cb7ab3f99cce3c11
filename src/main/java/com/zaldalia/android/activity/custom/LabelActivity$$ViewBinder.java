/*
 * Binds LabelActivity's views and routes clicks on close, add and submit to its single
 * onViewClicked(View), which tells them apart by view id. Every lookup is required, so the layout
 * must contain each id with a matching view type. unbind nulls the eleven fields that bind sets.
 */
package com.zaldalia.android.activity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for each clickable view so that the same object receives both the
    // field assignment and the listener.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Passing the clicked view lets onViewClicked switch on its id; the debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The add button goes to the same click method, which opens LabelAddActivity for this id.
    view = (View) finder.findRequiredView(source, R.id.label_add, "field 'labelAdd' and method 'onViewClicked'");
    target.labelAdd = (LinearLayout) finder.castView(view, R.id.label_add, "field 'labelAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener here.
    target.labelList = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.label_list, "field 'labelList'"), R.id.label_list, "field 'labelList'");
    // Submit shares the click method as well, which reads its id to build and send the selected
    // label ids.
    view = (View) finder.findRequiredView(source, R.id.label_submit, "field 'labelSubmit' and method 'onViewClicked'");
    target.labelSubmit = (TextView) finder.castView(view, R.id.label_submit, "field 'labelSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the views; the listeners set in bind stay attached to the views themselves.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.labelAdd = null;
    target.labelList = null;
    target.labelSubmit = null;
  }
}
