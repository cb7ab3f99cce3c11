/*
 * Binds the views of the contact-list screen to the fields of CardCompanyContactActivity and makes
 * its close button work. bind must run after the activity's layout is set, because every lookup
 * searches the views already inflated. unbind then drops each reference again.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class CardCompanyContactActivity$$ViewBinder<T extends CardCompanyContactActivity> implements
   ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id in source and casts it to the field's type. A missing id or a wrong
   * view type throws, and the quoted string names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on close does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // After bind returns, the activity uses viewTitle, the recycler and the swipe layout; the
    // other views are only held.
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

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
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
    target.cardNewsListRecycler = null;
    target.cardNewsListSwipe = null;
  }
}
