/*
 * Attaches the views from the fragment's layout to the three view fields of a
 * HomeMineVideoFragment, and clears them again on unbind.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class HomeMineVideoFragment$$ViewBinder<T extends com.zaldalia.android.fragment.home.HomeMineVideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails here with the quoted field name instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_today, "field 'mineToday'");
    target.mineToday = finder.castView(view, R.id.mine_today, "field 'mineToday'");
    view = finder.findRequiredView(source, R.id.mine_num, "field 'mineNum'");
    target.mineNum = finder.castView(view, R.id.mine_num, "field 'mineNum'");
    view = finder.findRequiredView(source, R.id.home_mine_recycler, "field 'homeMineRecycler'");
    target.homeMineRecycler = finder.castView(view, R.id.home_mine_recycler, "field 'homeMineRecycler'");
  }

  /**
   * Nulling the fields is what lets the fragment's handler detect, through homeMineRecycler, that
   * the view has gone.
   */
  @Override public void unbind(T target) {
    target.mineToday = null;
    target.mineNum = null;
    target.homeMineRecycler = null;
  }
}
