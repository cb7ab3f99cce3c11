/*
 * Connects the follow-up screen's layout views to the activity's fields and sends taps on the
 * close, phrase-picker and submit views to the activity's single onViewClicked method. bind looks
 * up each view by id and casts it to the field's type. unbind clears the same twelve fields that
 * bind set.
 */
package com.zaldalia.android.activity.radar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class RadarFollowActivity$$ViewBinder<T extends RadarFollowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the method where there is one, so a missing or
   * wrongly typed view fails with an error naming what could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local because this view gets both a field and a click listener,
    // unlike the views bound in a single line.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that is found under this id but is not the field's declared type makes castView
    // throw, with the description string in the message.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.follow_click, "field 'followClick' and method 'onViewClicked'");
    target.followClick = finder.castView(view, R.id.follow_click, "field 'followClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followEdit = finder.castView(finder.findRequiredView(source, R.id.follow_edit, "field 'followEdit'"), R.id.follow_edit, "field 'followEdit'");
    view = finder.findRequiredView(source, R.id.follow_submit, "field 'followSubmit' and method 'onViewClicked'");
    target.followSubmit = finder.castView(view, R.id.follow_submit, "field 'followSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followNum = finder.castView(finder.findRequiredView(source, R.id.follow_num, "field 'followNum'"), R.id.follow_num, "field 'followNum'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views, so
   * onViewClicked can still be reached while those views exist.
   */
  @Override public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.followClick = null;
    target.followEdit = null;
    target.followSubmit = null;
    target.followNum = null;
  }
}
