/*
 * Binds NetWorkActivity's header views and the RecyclerView to their layout ids. It sends clicks
 * on three controls, close, the manager entry and the help entry, to the activity's single
 * onViewClicked. bind must run once the content view is set, since every lookup is required.
 * unbind clears the same eleven fields.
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

public class NetWorkActivity$$ViewBinder<T extends NetWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Clickable views are found once into the reused local, so the same instance gets both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // network_manager and network_help use the same pattern, and onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.network_manager, "field 'networkManager' and method 'onViewClicked'");
    target.networkManager = finder.castView(view, R.id.network_manager, "field 'networkManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.network_help, "field 'networkHelp' and method 'onViewClicked'");
    target.networkHelp = finder.castView(view, R.id.network_help, "field 'networkHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast type comes from the field, so a view with this id that is not a RecyclerView fails
    // here.
    target.networkRecycler = finder.castView(finder.findRequiredView(source, R.id.network_recycler, "field 'networkRecycler'"), R.id.network_recycler, "field 'networkRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners remain on the views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.networkManager = null;
    target.networkHelp = null;
    target.networkRecycler = null;
  }
}
