/*
 * Binds the add-video screen's fields to their layout views and sends taps on four of them (close,
 * category, submit and the status toggle) to the activity's single onViewClicked handler. unbind
 * clears the fields again. findRequiredView throws if an id is missing, so the layout must contain
 * all fourteen. Because the listeners all call one method, that method must switch on the view id
 * to tell them apart.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class AddVideoActivity$$ViewBinder<T extends AddVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is found once and used for both the field and the listener, so the close field and
    // the close click always refer to the same view.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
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
    // The category label is also a button. Its click opens the category picker, whose answer later
    // fills this label.
    view = finder.findRequiredView(source, R.id.add_video_type, "field 'addVideoType' and method 'onViewClicked'");
    target.addVideoType = finder.castView(view, R.id.add_video_type, "field 'addVideoType'");
    // A debouncing listener ignores a burst of repeated taps, so a quick double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addVideoLayout = finder.castView(finder.findRequiredView(source, R.id.add_video_layout, "field 'addVideoLayout'"), R.id.add_video_layout, "field 'addVideoLayout'");
    // The submit button; debouncing keeps a double tap from sending the same link twice.
    view = finder.findRequiredView(source, R.id.add_video_add, "field 'addVideoAdd' and method 'onViewClicked'");
    target.addVideoAdd = finder.castView(view, R.id.add_video_add, "field 'addVideoAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout has no listener of its own. It is the section that the status toggle below shows
    // and hides.
    target.addVideoImg = finder.castView(finder.findRequiredView(source, R.id.add_video_img, "field 'addVideoImg'"), R.id.add_video_img, "field 'addVideoImg'");
    // Each tap on the status view flips the activity's isOpen flag, which sets whether addVideoImg
    // is visible.
    view = finder.findRequiredView(source, R.id.add_video_status, "field 'addVideoStatus' and method 'onViewClicked'");
    target.addVideoStatus = finder.castView(view, R.id.add_video_status, "field 'addVideoStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field where the user pastes the video link; it is read when submit is tapped.
    target.addVideoEdit = finder.castView(finder.findRequiredView(source, R.id.add_video_edit, "field 'addVideoEdit'"), R.id.add_video_edit, "field 'addVideoEdit'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is nulled here, so the activity must not touch these views after
    // unbind.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addVideoType = null;
    target.addVideoLayout = null;
    target.addVideoAdd = null;
    target.addVideoImg = null;
    target.addVideoStatus = null;
    target.addVideoEdit = null;
  }
}
