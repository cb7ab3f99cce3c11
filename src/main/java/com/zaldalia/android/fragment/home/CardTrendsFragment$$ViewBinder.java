/*
 * Binds six views of the card trends layout onto the fragment's fields, and clears them again.
 * bind looks up each id in source through the finder's required lookup and casts the result to the
 * field's type. unbind nulls the same six fields. The quoted field name in each call labels that
 * lookup in the finder's error report.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;
import com.zaldalia.android.view.GradationScrollView;

public class CardTrendsFragment$$ViewBinder<T extends CardTrendsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are filled in the order of the layout ids listed. Every id must be present in
   * source, since each uses the required lookup rather than an optional one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_trends_image, "field 'cardTrendsImage'");
    target.cardTrendsImage = finder.castView(view, R.id.card_trends_image, "field 'cardTrendsImage'");
    view = finder.findRequiredView(source, R.id.card_trends_address, "field 'cardTrendsAddress'");
    target.cardTrendsAddress = finder.castView(view, R.id.card_trends_address, "field 'cardTrendsAddress'");
    view = finder.findRequiredView(source, R.id.card_trends_avatar, "field 'cardTrendsAvatar'");
    target.cardTrendsAvatar = finder.castView(view, R.id.card_trends_avatar, "field 'cardTrendsAvatar'");
    view = finder.findRequiredView(source, R.id.card_trends_recycler, "field 'cardTrendsRecycler'");
    target.cardTrendsRecycler = finder.castView(view, R.id.card_trends_recycler, "field 'cardTrendsRecycler'");
    view = finder.findRequiredView(source, R.id.card_trends_scrollview, "field 'cardTrendsScrollview'");
    target.cardTrendsScrollview = finder.castView(view, R.id.card_trends_scrollview, "field 'cardTrendsScrollview'");
    view = finder.findRequiredView(source, R.id.card_trends_swipe, "field 'cardTrendsSwipe'");
    target.cardTrendsSwipe = finder.castView(view, R.id.card_trends_swipe, "field 'cardTrendsSwipe'");
  }

  /**
   * The fragment's handler guard depends on cardTrendsImage becoming null here, so replies that
   * arrive after the view is gone are dropped.
   */
  @Override public void unbind(T target) {
    target.cardTrendsImage = null;
    target.cardTrendsAddress = null;
    target.cardTrendsAvatar = null;
    target.cardTrendsRecycler = null;
    target.cardTrendsScrollview = null;
    target.cardTrendsSwipe = null;
  }
}
