/*
 * Copies the three views that the fragment's layout needs into the target's fields, and clears
 * them again later. bind must run before those fields are read, and unbind drops the view
 * references.
 */
package com.zaldalia.android.fragment.radar;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class RadarFragment$$ViewBinder<T extends RadarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from the layout, so a
   * layout change shows up here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.radarTitle = finder.castView(finder.findRequiredView(source, R.id.radar_title, "field 'radarTitle'"), R.id.radar_title, "field 'radarTitle'");
    target.framelayoutMain = finder.castView(finder.findRequiredView(source, R.id.framelayout_main, "field 'framelayoutMain'"), R.id.framelayout_main, "field 'framelayoutMain'");
    target.webSwipe = finder.castView(finder.findRequiredView(source, R.id.web_swipe, "field 'webSwipe'"), R.id.web_swipe, "field 'webSwipe'");
  }

  @Override public void unbind(T target) {
    target.radarTitle = null;
    target.framelayoutMain = null;
    target.webSwipe = null;
  }
}
