/*
 * Binds AddAdminActivity's layout views to its fields. Clicks on the close button, the select-all
 * label and the submit button all go to the single onViewClicked(View) method, which tells them
 * apart by id. bind fails at once if an id is missing or a view has the wrong type. unbind clears
 * the same twelve fields that bind set.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class AddAdminActivity$$ViewBinder<T extends com.zaldalia.android.activity.mine.AddAdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each view that also needs a listener, so each listener must be
    // attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The search field is bound but gets no listener here.
    target.addSelect = finder.castView(finder.findRequiredView(source, R.id.add_select, "field 'addSelect'"), R.id.add_select, "field 'addSelect'");
    view = finder.findRequiredView(source, R.id.add_all, "field 'addAll' and method 'onViewClicked'");
    target.addAll = finder.castView(view, R.id.add_all, "field 'addAll'");
    // The debouncing listener ignores a click that arrives while another is still dispatching, so
    // a rapid double tap on select-all or submit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member list is bound without a listener; loading more pages is wired in the activity
    // itself.
    target.addRecycler = finder.castView(finder.findRequiredView(source, R.id.add_recycler, "field 'addRecycler'"), R.id.add_recycler, "field 'addRecycler'");
    view = finder.findRequiredView(source, R.id.add_submit, "field 'addSubmit' and method 'onViewClicked'");
    target.addSubmit = finder.castView(view, R.id.add_submit, "field 'addSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bind set, so the activity keeps no view references after ButterKnife.unbind.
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
    target.addSelect = null;
    target.addAll = null;
    target.addRecycler = null;
    target.addSubmit = null;
  }
}
