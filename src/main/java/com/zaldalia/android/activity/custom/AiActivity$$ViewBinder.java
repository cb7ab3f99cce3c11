/*
 * Connects an AiActivity's view fields to the views in its layout and sends the close button's
 * clicks to onViewClicked. bind looks up each id in the source through the Finder, casts the view
 * to the field's declared type and stores it on the target. unbind clears the same twenty fields,
 * so the target stops holding the views.
 */
package com.zaldalia.android.activity.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class AiActivity$$ViewBinder<T extends AiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks the id up in source, and the description string only serves
   * as the error text if that id is missing. A missing view therefore fails binding rather than
   * leaving a null field, and castView then checks the view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close view is fetched once and used twice: it is stored in viewClose and it also gets
    // the click listener.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.rectView = finder.castView(finder.findRequiredView(source, R.id.rectView, "field 'rectView'"), R.id.rectView, "field 'rectView'");
    // The chart field is bound to the layout id chart1, whose name differs from the field's.
    target.chart = finder.castView(finder.findRequiredView(source, R.id.chart1, "field 'chart'"), R.id.chart1, "field 'chart'");
    target.lineChart = finder.castView(finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
    target.circleView = finder.castView(finder.findRequiredView(source, R.id.circleView, "field 'circleView'"), R.id.circleView, "field 'circleView'");
    target.aiGroup0 = finder.castView(finder.findRequiredView(source, R.id.ai_group_0, "field 'aiGroup0'"), R.id.ai_group_0, "field 'aiGroup0'");
    target.aiGroup1 = finder.castView(finder.findRequiredView(source, R.id.ai_group_1, "field 'aiGroup1'"), R.id.ai_group_1, "field 'aiGroup1'");
    target.aiGroup2 = finder.castView(finder.findRequiredView(source, R.id.ai_group_2, "field 'aiGroup2'"), R.id.ai_group_2, "field 'aiGroup2'");
    target.aiGroup3 = finder.castView(finder.findRequiredView(source, R.id.ai_group_3, "field 'aiGroup3'"), R.id.ai_group_3, "field 'aiGroup3'");
    target.aiGroup = finder.castView(finder.findRequiredView(source, R.id.ai_group, "field 'aiGroup'"), R.id.ai_group, "field 'aiGroup'");
    target.aiActionGridView = finder.castView(finder.findRequiredView(source, R.id.ai_action_gridView, "field 'aiActionGridView'"), R.id.ai_action_gridView, "field 'aiActionGridView'");
    target.aiLeft = finder.castView(finder.findRequiredView(source, R.id.ai_left, "field 'aiLeft'"), R.id.ai_left, "field 'aiLeft'");
    target.aiRight = finder.castView(finder.findRequiredView(source, R.id.ai_right, "field 'aiRight'"), R.id.ai_right, "field 'aiRight'");
  }

  /**
   * Nulls every field that bind assigned, twenty in all. The click listener stays on the close
   * view itself.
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
    target.rectView = null;
    target.chart = null;
    target.lineChart = null;
    target.circleView = null;
    target.aiGroup0 = null;
    target.aiGroup1 = null;
    target.aiGroup2 = null;
    target.aiGroup3 = null;
    target.aiGroup = null;
    target.aiActionGridView = null;
    target.aiLeft = null;
    target.aiRight = null;
  }
}
