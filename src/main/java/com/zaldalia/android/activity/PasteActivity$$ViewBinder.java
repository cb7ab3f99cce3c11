/*
 * Binds PasteActivity's two clickable views, dialogGo and dialogLayout, into its fields and sends
 * a click on either one to the same target.onViewClicked, which tells them apart by view id.
 * Unbind nulls both fields.
 */
package com.zaldalia.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class PasteActivity$$ViewBinder<T extends com.zaldalia.android.activity.PasteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler because this one view feeds both.
    view = finder.findRequiredView(source, R.id.dialog_go, "field 'dialogGo' and method 'onViewClicked'");
    target.dialogGo = (TextView) finder.castView(view, R.id.dialog_go, "field 'dialogGo'");
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_layout, "field 'dialogLayout' and method 'onViewClicked'");
    target.dialogLayout = (LinearLayout) finder.castView(view, R.id.dialog_layout, "field 'dialogLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.dialogGo = null;
    target.dialogLayout = null;
  }
}
