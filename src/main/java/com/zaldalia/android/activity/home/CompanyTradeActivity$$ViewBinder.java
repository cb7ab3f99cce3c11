/*
 * Connects the industry picker's title bar views, its two RecyclerViews and its submit button to
 * CompanyTradeActivity's fields. Each of the eleven fields is filled by a required lookup by id
 * followed by a cast to the field's type. Only view_close and class_submit get a debouncing
 * listener that forwards to onViewClicked; the other nine views are looked up only. unbind sets
 * the same eleven fields back to null.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class CompanyTradeActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.CompanyTradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    // view_delete is only looked up here and gets no listener, so taps on it never reach
    // onViewClicked on this screen.
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // class_left and class_right must be RecyclerViews in the layout or castView fails.
    // CompanyTradeActivity gives them layout managers and adapters right after binding.
    target.classLeft = finder.castView(finder.findRequiredView(source, R.id.class_left, "field 'classLeft'"), R.id.class_left, "field 'classLeft'");
    target.classRight = finder.castView(finder.findRequiredView(source, R.id.class_right, "field 'classRight'"), R.id.class_right, "field 'classRight'");
    // The submit button is the screen's main action. Its click runs the selection check and
    // returns the result in onViewClicked.
    view = finder.findRequiredView(source, R.id.class_submit, "field 'classSubmit' and method 'onViewClicked'");
    target.classSubmit = finder.castView(view, R.id.class_submit, "field 'classSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Mirrors bind field for field; any view added above needs its own null assignment here.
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
    target.classLeft = null;
    target.classRight = null;
    target.classSubmit = null;
  }
}
