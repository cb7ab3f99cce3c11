/*
 * Binds the recycler and swipe-refresh views of a RadarHistoryFragment layout to its fields by id,
 * failing if either id is missing. unbind nulls both fields so the fragment's handler can tell
 * that its views are gone.
 */
package com.zaldalia.android.fragment.radar;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class RadarHistoryFragment$$ViewBinder<T extends RadarHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_custom_recycler, "field 'fragCustomRecycler'");
    target.fragCustomRecycler = finder.castView(view, R.id.frag_custom_recycler, "field 'fragCustomRecycler'");
    view = finder.findRequiredView(source, R.id.frag_custom_swipe, "field 'fragCustomSwipe'");
    target.fragCustomSwipe = finder.castView(view, R.id.frag_custom_swipe, "field 'fragCustomSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.fragCustomRecycler = null;
    target.fragCustomSwipe = null;
  }
}
