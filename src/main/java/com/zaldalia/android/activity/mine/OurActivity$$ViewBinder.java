/*
 * Attaches OurActivity's contact-page layout. bind finds ten views by id, casts each one to its
 * field type and stores it on the activity, and unbind clears those ten fields. Only the close
 * button, the phone row and the website row get click handling; each uses a debounced listener
 * that passes the view to target.onViewClicked, which switches on the view id. The title, delete,
 * select, share and line views are bound as fields only.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class OurActivity$$ViewBinder<T extends OurActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails here with the quoted field and method names, instead of leaving viewClose
    // null.
    View view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; OurActivity sets its text in initView.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title,
        "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete,
        "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon,
        "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select,
        "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon,
        "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape,
        "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line,
        "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The listener below forwards to onViewClicked, which opens the phone popup for this id.
    View phoneView = (View) finder.findRequiredView(source, R.id.layout_phone,
        "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = (LinearLayout) finder.castView(phoneView, R.id.layout_phone, "field 'layoutPhone'");
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The website row; onViewClicked turns a tap on it into a browser intent.
    View netView = (View) finder.findRequiredView(source, R.id.layout_net, "field 'layoutNet' and method 'onViewClicked'");
    target.layoutNet = (LinearLayout) finder.castView(netView, R.id.layout_net, "field 'layoutNet'");
    netView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound reference, so the activity no longer holds the views.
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
    target.layoutPhone = null;
    target.layoutNet = null;
  }
}
