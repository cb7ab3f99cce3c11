/*
 * Connects the chat activity's view fields to the views in its inflated layout and routes some
 * taps back to the activity. bind looks up each id through the finder, casts the found view to the
 * field's declared type and stores it on the target. Six of the views (view_close, chat_edit,
 * chat_send, btn_add, btn_img and btn_camera) also get a debouncing click listener that forwards
 * to onViewClicked. unbind sets each of the 23 fields that bind assigned back to null. bind has to
 * run after the layout is set, because every lookup is required.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * Generic over any subtype of ChatRoomActivity, so it can write the activity's package-private
 * view fields directly.
 */
public class ChatRoomActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.ChatRoomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns all 23 view fields, one lookup per id. Each lookup is required, so a layout without
   * one of these ids fails here rather than leaving a null field for later code to hit.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the found view only for the ids that need both a field and a click listener, so the
    // listener can be attached to the same instance that was cast.
    View view;
    // ButterKnife puts the description string into the error it raises when the id is missing or
    // the cast fails, naming both the field and the method that depend on it.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    // Every wired view calls the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener are only read or changed from activity code, not clicked
    // through here.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.chatRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.chat_recycler, "field 'chatRecycler'"), R.id.chat_recycler, "field 'chatRecycler'");
    // chat_edit is bound to onViewClicked too, but that method's switch has no case for its id, so
    // a tap on it does nothing there.
    view = (View) finder.findRequiredView(source, R.id.chat_edit, "field 'chatEdit' and method 'onViewClicked'");
    target.chatEdit = (EditText) finder.castView(view, R.id.chat_edit, "field 'chatEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chat_send, "field 'chatSend' and method 'onViewClicked'");
    target.chatSend = (TextView) finder.castView(view, R.id.chat_send, "field 'chatSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = (ImageView) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onViewClicked'");
    target.btnImg = (FrameLayout) finder.castView(view, R.id.btn_img, "field 'btnImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = (FrameLayout) finder.castView(view, R.id.btn_camera, "field 'btnCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnVoice through chatLayout get fields only, with no click handling from this binder.
    target.btnVoice = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice'"), R.id.btn_voice, "field 'btnVoice'");
    target.btnLocation = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation'"), R.id.btn_location, "field 'btnLocation'");
    target.btnPaper = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_paper, "field 'btnPaper'"), R.id.btn_paper, "field 'btnPaper'");
    target.btnVideoImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_video_img, "field 'btnVideoImg'"), R.id.btn_video_img, "field 'btnVideoImg'");
    target.btnVideoText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_video_text, "field 'btnVideoText'"), R.id.btn_video_text, "field 'btnVideoText'");
    target.btnVideo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_video, "field 'btnVideo'"), R.id.btn_video, "field 'btnVideo'");
    target.btnZz = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_zz, "field 'btnZz'"), R.id.btn_zz, "field 'btnZz'");
    target.chatRoomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.chat_room_layout, "field 'chatRoomLayout'"), R.id.chat_room_layout, "field 'chatRoomLayout'");
    target.chatLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'"), R.id.chat_layout, "field 'chatLayout'");
  }

  /**
   * Clears every reference that bind set, so the target no longer holds the views after unbinding.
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
    target.chatRecycler = null;
    target.chatEdit = null;
    target.chatSend = null;
    target.btnAdd = null;
    target.btnImg = null;
    target.btnCamera = null;
    target.btnVoice = null;
    target.btnLocation = null;
    target.btnPaper = null;
    target.btnVideoImg = null;
    target.btnVideoText = null;
    target.btnVideo = null;
    target.btnZz = null;
    target.chatRoomLayout = null;
    target.chatLayout = null;
  }
}
