/*
 * Wires HandoverActivity's layout views into its package-private fields and routes clicks on the
 * close button and the submit button to the activity's onViewClicked. The activity calls
 * ButterKnife.bind after setContentView, so every id looked up here must exist in the inflated
 * layout. findRequiredView throws if a view is missing, and the quoted description goes into that
 * error. unbind nulls the same twelve fields again.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class HandoverActivity$$ViewBinder<T extends HandoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is held in a local so that one instance both fills the field and receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // castView checks the found view against the field's declared type, so a layout element of the
    // wrong class fails here at bind time rather than later in the activity.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.handoverTitle = finder.castView(finder.findRequiredView(source, R.id.handover_title, "field 'handoverTitle'"), R.id.handover_title, "field 'handoverTitle'");
    target.handoverRecycler = finder.castView(finder.findRequiredView(source, R.id.handover_recycler, "field 'handoverRecycler'"), R.id.handover_recycler, "field 'handoverRecycler'");
    target.handoverSwipe = finder.castView(finder.findRequiredView(source, R.id.handover_swipe, "field 'handoverSwipe'"), R.id.handover_swipe, "field 'handoverSwipe'");
    view = finder.findRequiredView(source, R.id.handover_submit, "field 'handoverSubmit' and method 'onViewClicked'");
    target.handoverSubmit = finder.castView(view, R.id.handover_submit, "field 'handoverSubmit'");
    // The submit button shares onViewClicked with the close button, and the activity tells the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears every field set in bind so the activity stops referencing its views; the click
   * listeners stay attached to the views themselves.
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
    target.handoverTitle = null;
    target.handoverRecycler = null;
    target.handoverSwipe = null;
    target.handoverSubmit = null;
  }
}
