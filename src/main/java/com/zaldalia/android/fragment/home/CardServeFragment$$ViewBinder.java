/*
 * Binds the views of a CardServeFragment layout to the fragment's fields and sends taps on two of
 * them to its click handler. bind looks up each required view by id in source, casts it to the
 * field's type and assigns it. The share and update icons also get a debouncing listener that
 * calls target.onViewClicked with the tapped view. unbind clears the same nine fields, so the
 * fragment may use them only between bind and unbind.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.R;

public class CardServeFragment$$ViewBinder<T extends CardServeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView and castView report when the id is missing
    // or the view has the wrong type, so it names the field that failed.
    view = finder.findRequiredView(source, R.id.card_shop_avatar, "field 'cardShopAvatar'");
    target.cardShopAvatar = (ImageView) finder.castView(view, R.id.card_shop_avatar, "field 'cardShopAvatar'");
    view = finder.findRequiredView(source, R.id.card_shop_name, "field 'cardShopName'");
    target.cardShopName = (TextView) finder.castView(view, R.id.card_shop_name, "field 'cardShopName'");
    view = finder.findRequiredView(source, R.id.card_shop_share, "field 'cardShopShare' and method 'onViewClicked'");
    target.cardShopShare = (ImageView) finder.castView(view, R.id.card_shop_share, "field 'cardShopShare'");
    // DebouncingOnClickListener forwards taps to doClick while dropping rapid repeats, so a double
    // tap on the share icon does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_tag, "field 'shopTag'");
    target.shopTag = (TabLayout) finder.castView(view, R.id.shop_tag, "field 'shopTag'");
    view = finder.findRequiredView(source, R.id.shop_recycler, "field 'shopRecycler'");
    target.shopRecycler = (LuRecyclerView) finder.castView(view, R.id.shop_recycler, "field 'shopRecycler'");
    view = finder.findRequiredView(source, R.id.shop_swipe, "field 'shopSwipe'");
    target.shopSwipe = (SwipeRefreshLayout) finder.castView(view, R.id.shop_swipe, "field 'shopSwipe'");
    view = finder.findRequiredView(source, R.id.card_shop_update, "field 'cardShopUpdate' and method 'onViewClicked'");
    target.cardShopUpdate = (ImageView) finder.castView(view, R.id.card_shop_update, "field 'cardShopUpdate'");
    // The update icon uses the same handler as the share icon; onViewClicked tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_pager, "field 'shopPager'");
    target.shopPager = (ViewPager) finder.castView(view, R.id.shop_pager, "field 'shopPager'");
    view = finder.findRequiredView(source, R.id.layout_card_share, "field 'layoutCardShare'");
    target.layoutCardShare = (LinearLayout) finder.castView(view, R.id.layout_card_share, "field 'layoutCardShare'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views themselves.
    target.cardShopAvatar = null;
    target.cardShopName = null;
    target.cardShopShare = null;
    target.shopTag = null;
    target.shopRecycler = null;
    target.shopSwipe = null;
    target.cardShopUpdate = null;
    target.shopPager = null;
    target.layoutCardShare = null;
  }
}
