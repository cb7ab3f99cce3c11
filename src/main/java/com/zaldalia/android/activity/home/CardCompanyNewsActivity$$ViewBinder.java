/*
 * Binds CardCompanyNewsActivity's ten view fields from the source by resource id and makes a click
 * on view_close call onViewClicked; unbind sets those fields back to null.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class CardCompanyNewsActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.CardCompanyNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looked up once into view because the same view is needed for both the field cast and the
    // click listener; the description names both uses in the finder's error if the id is missing.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Repeated clicks that land before the debouncing listener's posted reset runs are dropped
    // rather than each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
    // Plain fields are found and cast in one step; if the view found is not of the field's class,
    // castView fails during bind instead of at first use.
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
