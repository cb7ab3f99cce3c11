/*
 * Connects the activity's view fields to views in its layout by id, and sends clicks on the close
 * control and the share-code control to the activity's onViewClicked. bind has to run after the
 * activity's content view is set, because each lookup is "required" and fails when the id is
 * absent. unbind later clears the same fields.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * The type bound lets one binder serve MphbActivity or any subclass, and it writes the fields
 * directly, so those fields cannot be private.
 */
public class MphbActivity$$ViewBinder<T extends MphbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the same found view both fills the field and gets the click
    // listener; the quoted text names the field and method in the failure message if the id is
    // missing.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been handled, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that need no listener are found and cast in one expression, with the cast type
    // inferred from the field being assigned.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.nickname = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'");
    target.job = finder.castView(finder.findRequiredView(source, R.id.job, "field 'job'"), R.id.job, "field 'job'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.email = finder.castView(finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    // share_code is the second click target, and it goes through the same onViewClicked, which
    // tells the two sources apart by view id.
    view = finder.findRequiredView(source, R.id.share_code, "field 'shareCode' and method 'onViewClicked'");
    target.shareCode = finder.castView(view, R.id.share_code, "field 'shareCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.gzhLayout = finder.castView(finder.findRequiredView(source, R.id.gzhLayout, "field 'gzhLayout'"), R.id.gzhLayout, "field 'gzhLayout'");
    target.mphbCode = finder.castView(finder.findRequiredView(source, R.id.mphb_code, "field 'mphbCode'"), R.id.mphb_code, "field 'mphbCode'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields bound above are cleared; the click listeners set in bind stay attached to
    // their views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.nickname = null;
    target.job = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.address = null;
    target.shareCode = null;
    target.avatar = null;
    target.gzhLayout = null;
    target.mphbCode = null;
  }
}
