/*
 * Wires CardActivity's view fields to the views of its inflated layout, and sends taps on seven of
 * those views to its onViewClicked. bind finds each id with findRequiredView and narrows the
 * result with castView to the field's declared type. A missing id, or a view of another type,
 * therefore stops binding with an exception whose message uses the quoted field and method names.
 * The activity's fields are written directly, so they must stay package-private and in this
 * package. unbind clears every field that bind set, but it leaves the click listeners on the
 * views.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * T is bounded by CardActivity so both methods can reach its fields and onViewClicked without
 * casts. ButterKnife.bind(this) in CardActivity.onCreate reaches this binder after setContentView,
 * so every id looked up here already exists in source.
 */
public class CardActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.CardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws as soon as one view is missing or has the wrong type. The statement order
   * therefore decides which problem is reported first, and fields assigned before the failing one
   * stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, and its description names both. An error
    // then shows that the view is also needed by the click handler.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener keeps one enable flag shared by every such listener. It drops any
    // click that arrives before the previous one's re-enable has run on the main thread, so a
    // double tap on close or submit runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked tells the seven sources apart by getId.
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in one expression. The id is passed twice: once
    // to find the view, once so the cast error can name it.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The cardLayout1 views fill the first card face. If a field's type in CardActivity changes,
    // the matching view in activity_card must have that type too, or castView throws.
    target.cardLayout1Img = finder.castView(finder.findRequiredView(source, R.id.card_layout1_img, "field 'cardLayout1Img'"), R.id.card_layout1_img, "field 'cardLayout1Img'");
    target.cardLayout1Name = finder.castView(finder.findRequiredView(source, R.id.card_layout1_name, "field 'cardLayout1Name'"), R.id.card_layout1_name, "field 'cardLayout1Name'");
    target.cardLayout1Post = finder.castView(finder.findRequiredView(source, R.id.card_layout1_post, "field 'cardLayout1Post'"), R.id.card_layout1_post, "field 'cardLayout1Post'");
    target.cardLayout1Avatar = finder.castView(finder.findRequiredView(source, R.id.card_layout1_avatar, "field 'cardLayout1Avatar'"), R.id.card_layout1_avatar, "field 'cardLayout1Avatar'");
    target.cardLayout1CompanyName = finder.castView(finder.findRequiredView(source, R.id.card_layout1_company_name, "field 'cardLayout1CompanyName'"), R.id.card_layout1_company_name, "field 'cardLayout1CompanyName'");
    target.cardLayout1Phone = finder.castView(finder.findRequiredView(source, R.id.card_layout1_phone, "field 'cardLayout1Phone'"), R.id.card_layout1_phone, "field 'cardLayout1Phone'");
    target.cardLayout1Address = finder.castView(finder.findRequiredView(source, R.id.card_layout1_address, "field 'cardLayout1Address'"), R.id.card_layout1_address, "field 'cardLayout1Address'");
    // The container is bound after its children. Order makes no difference here because every view
    // already exists in source.
    target.cardLayout1 = finder.castView(finder.findRequiredView(source, R.id.card_layout1, "field 'cardLayout1'"), R.id.card_layout1, "field 'cardLayout1'");
    target.cardLayout2Img = finder.castView(finder.findRequiredView(source, R.id.card_layout2_img, "field 'cardLayout2Img'"), R.id.card_layout2_img, "field 'cardLayout2Img'");
    target.cardLayout2Name = finder.castView(finder.findRequiredView(source, R.id.card_layout2_name, "field 'cardLayout2Name'"), R.id.card_layout2_name, "field 'cardLayout2Name'");
    target.cardLayout2Post = finder.castView(finder.findRequiredView(source, R.id.card_layout2_post, "field 'cardLayout2Post'"), R.id.card_layout2_post, "field 'cardLayout2Post'");
    target.cardLayout2Company = finder.castView(finder.findRequiredView(source, R.id.card_layout2_company, "field 'cardLayout2Company'"), R.id.card_layout2_company, "field 'cardLayout2Company'");
    target.cardLayout2Phone = finder.castView(finder.findRequiredView(source, R.id.card_layout2_phone, "field 'cardLayout2Phone'"), R.id.card_layout2_phone, "field 'cardLayout2Phone'");
    target.cardLayout2Avatar = finder.castView(finder.findRequiredView(source, R.id.card_layout2_avatar, "field 'cardLayout2Avatar'"), R.id.card_layout2_avatar, "field 'cardLayout2Avatar'");
    target.cardLayout2 = finder.castView(finder.findRequiredView(source, R.id.card_layout2, "field 'cardLayout2'"), R.id.card_layout2, "field 'cardLayout2'");
    target.cardLayout3Img = finder.castView(finder.findRequiredView(source, R.id.card_layout3_img, "field 'cardLayout3Img'"), R.id.card_layout3_img, "field 'cardLayout3Img'");
    target.cardLayout3Company = finder.castView(finder.findRequiredView(source, R.id.card_layout3_company, "field 'cardLayout3Company'"), R.id.card_layout3_company, "field 'cardLayout3Company'");
    target.cardLayout3Name = finder.castView(finder.findRequiredView(source, R.id.card_layout3_name, "field 'cardLayout3Name'"), R.id.card_layout3_name, "field 'cardLayout3Name'");
    target.cardLayout3Post = finder.castView(finder.findRequiredView(source, R.id.card_layout3_post, "field 'cardLayout3Post'"), R.id.card_layout3_post, "field 'cardLayout3Post'");
    target.cardLayout3Phone = finder.castView(finder.findRequiredView(source, R.id.card_layout3_phone, "field 'cardLayout3Phone'"), R.id.card_layout3_phone, "field 'cardLayout3Phone'");
    target.cardLayout3Email = finder.castView(finder.findRequiredView(source, R.id.card_layout3_email, "field 'cardLayout3Email'"), R.id.card_layout3_email, "field 'cardLayout3Email'");
    target.cardLayout3Address = finder.castView(finder.findRequiredView(source, R.id.card_layout3_address, "field 'cardLayout3Address'"), R.id.card_layout3_address, "field 'cardLayout3Address'");
    target.cardLayout3Avatar = finder.castView(finder.findRequiredView(source, R.id.card_layout3_avatar, "field 'cardLayout3Avatar'"), R.id.card_layout3_avatar, "field 'cardLayout3Avatar'");
    // card_img1 to card_img3 each get a field and a listener; in onViewClicked these three set
    // plate_type.
    view = finder.findRequiredView(source, R.id.card_img1, "field 'cardImg1' and method 'onViewClicked'");
    target.cardImg1 = finder.castView(view, R.id.card_img1, "field 'cardImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_img2, "field 'cardImg2' and method 'onViewClicked'");
    target.cardImg2 = finder.castView(view, R.id.card_img2, "field 'cardImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_img3, "field 'cardImg3' and method 'onViewClicked'");
    target.cardImg3 = finder.castView(view, R.id.card_img3, "field 'cardImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cardLayout3 is bound after the image choosers; as with the other containers, the position
    // has no effect.
    target.cardLayout3 = finder.castView(finder.findRequiredView(source, R.id.card_layout3, "field 'cardLayout3'"), R.id.card_layout3, "field 'cardLayout3'");
    // card_my_avatar opens the avatar popup through onViewClicked.
    view = finder.findRequiredView(source, R.id.card_my_avatar, "field 'cardMyAvatar' and method 'onViewClicked'");
    target.cardMyAvatar = finder.castView(view, R.id.card_my_avatar, "field 'cardMyAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardMyName = finder.castView(finder.findRequiredView(source, R.id.card_my_name, "field 'cardMyName'"), R.id.card_my_name, "field 'cardMyName'");
    // cardMyZw and cardMyZj are cast to EditText, as declared in CardActivity.
    target.cardMyZw = finder.castView(finder.findRequiredView(source, R.id.card_my_zw, "field 'cardMyZw'"), R.id.card_my_zw, "field 'cardMyZw'");
    target.cardMyPhone = finder.castView(finder.findRequiredView(source, R.id.card_my_phone, "field 'cardMyPhone'"), R.id.card_my_phone, "field 'cardMyPhone'");
    target.cardMyZj = finder.castView(finder.findRequiredView(source, R.id.card_my_zj, "field 'cardMyZj'"), R.id.card_my_zj, "field 'cardMyZj'");
    // cardMyAddress is the only TextView in the form with a click handler; it leads to the
    // location screen.
    view = finder.findRequiredView(source, R.id.card_my_address, "field 'cardMyAddress' and method 'onViewClicked'");
    target.cardMyAddress = finder.castView(view, R.id.card_my_address, "field 'cardMyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardTitle = finder.castView(finder.findRequiredView(source, R.id.card_title, "field 'cardTitle'"), R.id.card_title, "field 'cardTitle'");
    target.addTrendsMsg = finder.castView(finder.findRequiredView(source, R.id.add_trends_msg, "field 'addTrendsMsg'"), R.id.add_trends_msg, "field 'addTrendsMsg'");
    // Only the RecyclerView is bound here. CardActivity.initView attaches its layout manager and
    // adapter afterwards.
    target.cardRecycler = finder.castView(finder.findRequiredView(source, R.id.card_recycler, "field 'cardRecycler'"), R.id.card_recycler, "field 'cardRecycler'");
    // card_submit is the last view with a listener; its case in onViewClicked starts the save.
    view = finder.findRequiredView(source, R.id.card_submit, "field 'cardSubmit' and method 'onViewClicked'");
    target.cardSubmit = finder.castView(view, R.id.card_submit, "field 'cardSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardMyEmail = finder.castView(finder.findRequiredView(source, R.id.card_my_email, "field 'cardMyEmail'"), R.id.card_my_email, "field 'cardMyEmail'");
    target.cardMyWx = finder.castView(finder.findRequiredView(source, R.id.card_my_wx, "field 'cardMyWx'"), R.id.card_my_wx, "field 'cardMyWx'");
  }

  /**
   * Setting the fields to null stops the activity from holding the views. The anonymous listeners
   * still keep their own reference to target, because unbind does not detach them.
   */
  @Override public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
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
    target.cardLayout3Img = null;
    target.cardLayout3Company = null;
    target.cardLayout3Name = null;
    target.cardLayout3Post = null;
    target.cardLayout3Phone = null;
    target.cardLayout3Email = null;
    target.cardLayout3Address = null;
    target.cardLayout3Avatar = null;
    target.cardImg1 = null;
    target.cardImg2 = null;
    target.cardImg3 = null;
    target.cardLayout3 = null;
    target.cardMyAvatar = null;
    target.cardMyName = null;
    target.cardMyZw = null;
    target.cardMyPhone = null;
    target.cardMyZj = null;
    target.cardMyAddress = null;
    target.cardTitle = null;
    target.addTrendsMsg = null;
    target.cardRecycler = null;
    target.cardSubmit = null;
    target.cardMyEmail = null;
    target.cardMyWx = null;
  }

}
