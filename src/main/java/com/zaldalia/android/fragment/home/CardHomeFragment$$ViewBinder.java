/*
 * Connects the card home screen's fields to the views of its inflated layout, and later detaches
 * them. bind looks up each view by resource id through the supplied finder, casts it to the
 * field's declared type and stores it on the target. For the send and save buttons it also
 * installs a click listener that forwards to the target's onViewClicked. unbind clears every field
 * that bind set. bind must run before the target reads any of these fields, and unbind once the
 * view is destroyed.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * The binder is generic over T so it also accepts subclasses of CardHomeFragment. The fields it
 * writes have no access modifier, which is why this class sits in the same package as the
 * fragment.
 */
public class CardHomeFragment$$ViewBinder<T extends CardHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed in by ButterKnife.bind. findRequiredView fails instead of
   * returning null when an id is absent from that layout. The quoted text names the field, or the
   * field and method, in the failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView works on the view found on the line
    // just before it.
    View view;
    // The three card styles come first, each with its image, text and container views. The
    // fragment later shows only one container at a time, but every id must still exist in the
    // layout because each lookup is required.
    view = finder.findRequiredView(source, R.id.card_layout1_img, "field 'cardLayout1Img'");
    target.cardLayout1Img = finder.castView(view, R.id.card_layout1_img, "field 'cardLayout1Img'");
    view = finder.findRequiredView(source, R.id.card_layout1_name, "field 'cardLayout1Name'");
    target.cardLayout1Name = finder.castView(view, R.id.card_layout1_name, "field 'cardLayout1Name'");
    view = finder.findRequiredView(source, R.id.card_layout1_post, "field 'cardLayout1Post'");
    target.cardLayout1Post = finder.castView(view, R.id.card_layout1_post, "field 'cardLayout1Post'");
    view = finder.findRequiredView(source, R.id.card_layout1_avatar, "field 'cardLayout1Avatar'");
    target.cardLayout1Avatar = finder.castView(view, R.id.card_layout1_avatar, "field 'cardLayout1Avatar'");
    view = finder.findRequiredView(source, R.id.card_layout1_company_name, "field 'cardLayout1CompanyName'");
    target.cardLayout1CompanyName = finder.castView(view, R.id.card_layout1_company_name, "field 'cardLayout1CompanyName'");
    view = finder.findRequiredView(source, R.id.card_layout1_phone, "field 'cardLayout1Phone'");
    target.cardLayout1Phone = finder.castView(view, R.id.card_layout1_phone, "field 'cardLayout1Phone'");
    view = finder.findRequiredView(source, R.id.card_layout1_address, "field 'cardLayout1Address'");
    target.cardLayout1Address = finder.castView(view, R.id.card_layout1_address, "field 'cardLayout1Address'");
    view = finder.findRequiredView(source, R.id.card_layout1, "field 'cardLayout1'");
    target.cardLayout1 = finder.castView(view, R.id.card_layout1, "field 'cardLayout1'");
    view = finder.findRequiredView(source, R.id.card_layout2_img, "field 'cardLayout2Img'");
    target.cardLayout2Img = finder.castView(view, R.id.card_layout2_img, "field 'cardLayout2Img'");
    view = finder.findRequiredView(source, R.id.card_layout2_name, "field 'cardLayout2Name'");
    target.cardLayout2Name = finder.castView(view, R.id.card_layout2_name, "field 'cardLayout2Name'");
    view = finder.findRequiredView(source, R.id.card_layout2_post, "field 'cardLayout2Post'");
    target.cardLayout2Post = finder.castView(view, R.id.card_layout2_post, "field 'cardLayout2Post'");
    view = finder.findRequiredView(source, R.id.card_layout2_company, "field 'cardLayout2Company'");
    target.cardLayout2Company = finder.castView(view, R.id.card_layout2_company, "field 'cardLayout2Company'");
    view = finder.findRequiredView(source, R.id.card_layout2_phone, "field 'cardLayout2Phone'");
    target.cardLayout2Phone = finder.castView(view, R.id.card_layout2_phone, "field 'cardLayout2Phone'");
    view = finder.findRequiredView(source, R.id.card_layout2_avatar, "field 'cardLayout2Avatar'");
    target.cardLayout2Avatar = finder.castView(view, R.id.card_layout2_avatar, "field 'cardLayout2Avatar'");
    view = finder.findRequiredView(source, R.id.card_layout2, "field 'cardLayout2'");
    target.cardLayout2 = finder.castView(view, R.id.card_layout2, "field 'cardLayout2'");
    view = finder.findRequiredView(source, R.id.card_layout3_avatar, "field 'cardLayout3Avatar'");
    target.cardLayout3Avatar = finder.castView(view, R.id.card_layout3_avatar, "field 'cardLayout3Avatar'");
    view = finder.findRequiredView(source, R.id.card_layout3_img, "field 'cardLayout3Img'");
    target.cardLayout3Img = finder.castView(view, R.id.card_layout3_img, "field 'cardLayout3Img'");
    view = finder.findRequiredView(source, R.id.card_layout3_company, "field 'cardLayout3Company'");
    target.cardLayout3Company = finder.castView(view, R.id.card_layout3_company, "field 'cardLayout3Company'");
    view = finder.findRequiredView(source, R.id.card_layout3_name, "field 'cardLayout3Name'");
    target.cardLayout3Name = finder.castView(view, R.id.card_layout3_name, "field 'cardLayout3Name'");
    view = finder.findRequiredView(source, R.id.card_layout3_post, "field 'cardLayout3Post'");
    target.cardLayout3Post = finder.castView(view, R.id.card_layout3_post, "field 'cardLayout3Post'");
    view = finder.findRequiredView(source, R.id.card_layout3_phone, "field 'cardLayout3Phone'");
    target.cardLayout3Phone = finder.castView(view, R.id.card_layout3_phone, "field 'cardLayout3Phone'");
    view = finder.findRequiredView(source, R.id.card_layout3_email, "field 'cardLayout3Email'");
    target.cardLayout3Email = finder.castView(view, R.id.card_layout3_email, "field 'cardLayout3Email'");
    view = finder.findRequiredView(source, R.id.card_layout3_address, "field 'cardLayout3Address'");
    target.cardLayout3Address = finder.castView(view, R.id.card_layout3_address, "field 'cardLayout3Address'");
    view = finder.findRequiredView(source, R.id.card_layout3, "field 'cardLayout3'");
    target.cardLayout3 = finder.castView(view, R.id.card_layout3, "field 'cardLayout3'");
    // The description mentions both the field and the method, so a missing send button is reported
    // as breaking the click binding as well.
    view = finder.findRequiredView(source, R.id.card_home_send, "field 'cardHomeSend' and method 'onViewClicked'");
    target.cardHomeSend = finder.castView(view, R.id.card_home_send, "field 'cardHomeSend'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once. The clicked view is passed through so the fragment can tell
    // send and save apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // Save shares the same onViewClicked handler as send and gets its own debounced listener.
    view = finder.findRequiredView(source, R.id.card_home_save, "field 'cardHomeSave' and method 'onViewClicked'");
    target.cardHomeSave = finder.castView(view, R.id.card_home_save, "field 'cardHomeSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining lists and text views are display only and get no listener.
    view = finder.findRequiredView(source, R.id.card_home_info, "field 'cardHomeInfo'");
    target.cardHomeInfo = finder.castView(view, R.id.card_home_info, "field 'cardHomeInfo'");
    view = finder.findRequiredView(source, R.id.card_home_num, "field 'cardHomeNum'");
    target.cardHomeNum = finder.castView(view, R.id.card_home_num, "field 'cardHomeNum'");
    view = finder.findRequiredView(source, R.id.card_home_look, "field 'cardHomeLook'");
    target.cardHomeLook = finder.castView(view, R.id.card_home_look, "field 'cardHomeLook'");
    view = finder.findRequiredView(source, R.id.card_home_msg, "field 'cardHomeMsg'");
    target.cardHomeMsg = finder.castView(view, R.id.card_home_msg, "field 'cardHomeMsg'");
    view = finder.findRequiredView(source, R.id.card_home_recycler, "field 'cardHomeRecycler'");
    target.cardHomeRecycler = finder.castView(view, R.id.card_home_recycler, "field 'cardHomeRecycler'");
  }

  /**
   * Sets to null every field assigned in bind, in the same order. Click listeners are not removed
   * here; only the fragment's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.cardLayout1Img = null;
    target.cardLayout1Name = null;
    target.cardLayout1Post = null;
    target.cardLayout1Avatar = null;
    target.cardLayout1CompanyName = null;
    target.cardLayout1Phone = null;
    target.cardLayout1Address = null;
    target.cardLayout1 = null;
    target.cardLayout2Img = null;
    target.cardLayout2Name = null;
    target.cardLayout2Post = null;
    target.cardLayout2Company = null;
    target.cardLayout2Phone = null;
    target.cardLayout2Avatar = null;
    target.cardLayout2 = null;
    target.cardLayout3Avatar = null;
    target.cardLayout3Img = null;
    target.cardLayout3Company = null;
    target.cardLayout3Name = null;
    target.cardLayout3Post = null;
    target.cardLayout3Phone = null;
    target.cardLayout3Email = null;
    target.cardLayout3Address = null;
    target.cardLayout3 = null;
    target.cardHomeSend = null;
    target.cardHomeSave = null;
    target.cardHomeInfo = null;
    target.cardHomeNum = null;
    target.cardHomeLook = null;
    target.cardHomeMsg = null;
    target.cardHomeRecycler = null;
  }
}
