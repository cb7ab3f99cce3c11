/*
 * Connects CardCompanyMemberActivity to its layout. bind looks up each view by resource id, casts
 * it to the type of the matching field and stores it in the activity's package-private field. It
 * also routes clicks on view_close to onViewClicked, and unbind later nulls the same ten fields.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class CardCompanyMemberActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.CardCompanyMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view_close backs both a field and a click method, so it is looked up once into the local
    // view and reused for the cast and the listener; the description string names both uses in the
    // error the finder reports if the view is absent.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The ButterKnife debouncing listener drops extra clicks that land before its posted reset has
    // run, so rapid taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views need no listener, so each is found and cast in one expression; castView
    // follows the field's type, so a layout view of another class fails during bind rather than at
    // first use.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.cardNewsListRecycler = finder.castView(finder.findRequiredView(source, R.id.card_news_list_recycler, "field 'cardNewsListRecycler'"), R.id.card_news_list_recycler, "field 'cardNewsListRecycler'");
    target.cardNewsListSwipe = finder.castView(finder.findRequiredView(source, R.id.card_news_list_swipe, "field 'cardNewsListSwipe'"), R.id.card_news_list_swipe, "field 'cardNewsListSwipe'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.cardNewsListRecycler = null;
    target.cardNewsListSwipe = null;
  }
}
