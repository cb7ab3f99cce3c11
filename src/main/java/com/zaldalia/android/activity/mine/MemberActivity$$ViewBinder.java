/*
 * Wires the member-detail screen's nineteen views into a MemberActivity. bind looks up each view
 * by resource id, casts it to the field's declared type and stores it. Four of them also route
 * clicks through debouncing listeners to the activity's single onViewClicked: close, leave,
 * restore and handover. unbind nulls all nineteen fields. Every lookup is required, so the layout
 * must contain every id listed.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable lets the click listener attach to the same view that was just cast
    // into the field.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // ButterKnife's debouncing listener ignores a click that comes right after another, so one tap
    // cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-bar views only get field assignments; the activity changes the title text but
    // attaches no clicks here.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The profile views are filled from the server reply in the activity's handler.
    target.memberAvatar = finder.castView(finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'"), R.id.member_avatar, "field 'memberAvatar'");
    target.memberName = finder.castView(finder.findRequiredView(source, R.id.member_name, "field 'memberName'"), R.id.member_name, "field 'memberName'");
    target.memberJob = finder.castView(finder.findRequiredView(source, R.id.member_job, "field 'memberJob'"), R.id.member_job, "field 'memberJob'");
    target.memberPhone = finder.castView(finder.findRequiredView(source, R.id.member_phone, "field 'memberPhone'"), R.id.member_phone, "field 'memberPhone'");
    target.memberWx = finder.castView(finder.findRequiredView(source, R.id.member_wx, "field 'memberWx'"), R.id.member_wx, "field 'memberWx'");
    target.memberDh = finder.castView(finder.findRequiredView(source, R.id.member_dh, "field 'memberDh'"), R.id.member_dh, "field 'memberDh'");
    target.memberEmail = finder.castView(finder.findRequiredView(source, R.id.member_email, "field 'memberEmail'"), R.id.member_email, "field 'memberEmail'");
    // Leave, restore and handover all call the same onViewClicked, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.member_leave, "field 'memberLeave' and method 'onViewClicked'");
    target.memberLeave = finder.castView(view, R.id.member_leave, "field 'memberLeave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Restore gets its own listener; its confirmation dialog is shown without the permission check
    // that leave goes through.
    view = finder.findRequiredView(source, R.id.member_restore, "field 'memberRestore' and method 'onViewClicked'");
    target.memberRestore = finder.castView(view, R.id.member_restore, "field 'memberRestore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handover opens another screen for a result once the profile data has loaded.
    view = finder.findRequiredView(source, R.id.member_handover, "field 'memberHandover' and method 'onViewClicked'");
    target.memberHandover = finder.castView(view, R.id.member_handover, "field 'memberHandover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // memberLayout gets no listener; the activity only toggles its visibility to swap it with the
    // leave button.
    target.memberLayout = finder.castView(finder.findRequiredView(source, R.id.member_layout, "field 'memberLayout'"), R.id.member_layout, "field 'memberLayout'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, including the four clickable views, whose listeners
    // stay attached.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.memberAvatar = null;
    target.memberName = null;
    target.memberJob = null;
    target.memberPhone = null;
    target.memberWx = null;
    target.memberDh = null;
    target.memberEmail = null;
    target.memberLeave = null;
    target.memberRestore = null;
    target.memberHandover = null;
    target.memberLayout = null;
  }
}
