/*
 * Binds the list screen's layout views into CustomListActivity's package-private fields and wires
 * the close button, then clears those fields again on unbind. bind must run after the layout is
 * set, because every lookup is required and ButterKnife fails when an id is absent or when a
 * view's type differs from its field. unbind nulls exactly the twelve fields that bind assigns.
 */
package com.zaldalia.android.activity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

/**
 * Generic over CustomListActivity and its subclasses; ButterKnife finds this binder by the
 * $$ViewBinder suffix on the class name.
 */
public class CustomListActivity$$ViewBinder<T extends CustomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close view is kept in a local because it is used twice: it is cast into viewClose and it
    // also receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked, and
    // so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views need no listener, so each one is found and cast in a single expression;
    // the description string is only used in the error message if the lookup or cast fails.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The recycler and swipe fields use library and AndroidX types, so the layout must declare
    // those exact view classes or the cast fails.
    target.layoutCustomRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.layout_custom_recycler, "field 'layoutCustomRecycler'"), R.id.layout_custom_recycler, "field 'layoutCustomRecycler'");
    target.layoutCustomClick = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_custom_click, "field 'layoutCustomClick'"), R.id.layout_custom_click, "field 'layoutCustomClick'");
    target.layoutCustomOpen = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_custom_open, "field 'layoutCustomOpen'"), R.id.layout_custom_open, "field 'layoutCustomOpen'");
    target.layoutCustomSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_custom_swipe, "field 'layoutCustomSwipe'"), R.id.layout_custom_swipe, "field 'layoutCustomSwipe'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity release its views after unbinding; any code that
    // reads these fields afterwards sees null.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.layoutCustomRecycler = null;
    target.layoutCustomClick = null;
    target.layoutCustomOpen = null;
    target.layoutCustomSwipe = null;
  }
}
