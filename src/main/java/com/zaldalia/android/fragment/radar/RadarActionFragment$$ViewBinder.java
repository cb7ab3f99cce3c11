/*
 * Puts the views of a RadarActionFragment layout into the fragment's package-private fields and
 * clears them again. bind looks up each id in source through the finder, casts the view to the
 * field's type and assigns it. findRequiredView fails when an id is absent, so the layout passed
 * in must hold all nine ids. unbind sets the same nine fields to null, and the fragment's handler
 * checks for those nulls to tell that its views are gone.
 */
package com.zaldalia.android.fragment.radar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class RadarActionFragment$$ViewBinder<T extends RadarActionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radar_time_recycler, "field 'radarTimeRecycler'");
    target.radarTimeRecycler = finder.castView(view, R.id.radar_time_recycler, "field 'radarTimeRecycler'");
    view = finder.findRequiredView(source, R.id.radar_time_swipe, "field 'radarTimeSwipe'");
    target.radarTimeSwipe = finder.castView(view, R.id.radar_time_swipe, "field 'radarTimeSwipe'");
    view = finder.findRequiredView(source, R.id.radar_time_open, "field 'radarTimeOpen'");
    target.radarTimeOpen = finder.castView(view, R.id.radar_time_open, "field 'radarTimeOpen'");
    // The description names both the field and the click method because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.radar_time_click, "field 'radarTimeClick' and method 'onViewClicked'");
    target.radarTimeClick = finder.castView(view, R.id.radar_time_click, "field 'radarTimeClick'");
    // The listener goes on the view just looked up, so a tap on the banner text calls
    // onViewClicked, and the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.action_group_0, "field 'actionGroup0'");
    target.actionGroup0 = finder.castView(view, R.id.action_group_0, "field 'actionGroup0'");
    view = finder.findRequiredView(source, R.id.action_group_1, "field 'actionGroup1'");
    target.actionGroup1 = finder.castView(view, R.id.action_group_1, "field 'actionGroup1'");
    view = finder.findRequiredView(source, R.id.action_group_2, "field 'actionGroup2'");
    target.actionGroup2 = finder.castView(view, R.id.action_group_2, "field 'actionGroup2'");
    view = finder.findRequiredView(source, R.id.action_group_3, "field 'actionGroup3'");
    target.actionGroup3 = finder.castView(view, R.id.action_group_3, "field 'actionGroup3'");
    view = finder.findRequiredView(source, R.id.action_group, "field 'actionGroup'");
    target.actionGroup = finder.castView(view, R.id.action_group, "field 'actionGroup'");
  }

  @Override
  public void unbind(T target) {
    target.radarTimeRecycler = null;
    target.radarTimeSwipe = null;
    target.radarTimeOpen = null;
    target.radarTimeClick = null;
    target.actionGroup0 = null;
    target.actionGroup1 = null;
    target.actionGroup2 = null;
    target.actionGroup3 = null;
    target.actionGroup = null;
  }
}
