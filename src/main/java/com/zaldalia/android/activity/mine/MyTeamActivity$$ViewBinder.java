/*
 * Connects MyTeamActivity's ten view fields to its layout and routes taps on the close button to
 * onViewClicked. bind looks up each id in source, casts the view to the field's type and assigns
 * it; unbind sets the same fields back to null. The two RecyclerView fields, teamTop and
 * teamBottom, must be bound before the activity configures them in initView.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

// Generated code from Butter Knife. Do not modify!
public class MyTeamActivity$$ViewBinder<T extends com.zaldalia.android.activity.mine.MyTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so the close listener is attached before the next
    // lookup replaces it.
    View view;
    // A missing id fails the bind with an error naming the field and the method.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Taps are debounced, and the clicked view is not passed on because onViewClicked takes no
    // argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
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
    // teamTop holds the horizontal tag strip and teamBottom the member list, as the activity
    // configures them.
    view = finder.findRequiredView(source, R.id.team_top, "field 'teamTop'");
    target.teamTop = finder.castView(view, R.id.team_top, "field 'teamTop'");
    view = finder.findRequiredView(source, R.id.team_bottom, "field 'teamBottom'");
    target.teamBottom = finder.castView(view, R.id.team_bottom, "field 'teamBottom'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the layout's views; the click listener
    // stays on the close view.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.teamTop = null;
    target.teamBottom = null;
  }
}
