/*
 * Binds the views of CompanyAdminsActivity's layout to its fields: each id is looked up in source,
 * cast to the field's type and stored on target. Three views, close, admin_post and admin_submit,
 * also get a debouncing listener that forwards the clicked view to onViewClicked, where its id
 * picks the action. unbind nulls all fifteen fields and leaves the listeners on the views.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class CompanyAdminsActivity$$ViewBinder<T extends CompanyAdminsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is kept because it serves both the field and the listener. A missing id
    // throws with this description, which names both.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    // Unlike the company screen's binder, view_delete gets only the field here and no listener.
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.adminAvatar = finder.castView(finder.findRequiredView(source, R.id.admin_avatar, "field 'adminAvatar'"), R.id.admin_avatar, "field 'adminAvatar'");
    target.adminName = finder.castView(finder.findRequiredView(source, R.id.admin_name, "field 'adminName'"), R.id.admin_name, "field 'adminName'");
    target.adminJob = finder.castView(finder.findRequiredView(source, R.id.admin_job, "field 'adminJob'"), R.id.admin_job, "field 'adminJob'");
    // admin_post is cast to a TextView field yet still gets a click listener, so taps on it also
    // reach onViewClicked.
    view = finder.findRequiredView(source, R.id.admin_post, "field 'adminPost' and method 'onViewClicked'");
    target.adminPost = finder.castView(view, R.id.admin_post, "field 'adminPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adminNum = finder.castView(finder.findRequiredView(source, R.id.admin_num, "field 'adminNum'"), R.id.admin_num, "field 'adminNum'");
    // The layout must hold a LuRecyclerView under admin_recycler, or castView fails with the
    // description.
    target.adminRecycler = finder.castView(finder.findRequiredView(source, R.id.admin_recycler, "field 'adminRecycler'"), R.id.admin_recycler, "field 'adminRecycler'");
    view = finder.findRequiredView(source, R.id.admin_submit, "field 'adminSubmit' and method 'onViewClicked'");
    target.adminSubmit = finder.castView(view, R.id.admin_submit, "field 'adminSubmit'");
    // Debouncing stops a fast double tap on submit from starting the add-admin screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field, so the activity must not touch them after unbind.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.adminAvatar = null;
    target.adminName = null;
    target.adminJob = null;
    target.adminPost = null;
    target.adminNum = null;
    target.adminRecycler = null;
    target.adminSubmit = null;
  }
}
