/*
 * Finds four required views in the source view, casts each into a field of the target fragment,
 * and sends clicks on the click text to the fragment's onViewClicked. Unbind sets those fields
 * back to null, and the fragment's handler checks for that null before touching any view.
 */
package com.zaldalia.android.fragment.radar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class RadarTimeFragment$$ViewBinder<T extends RadarTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.radar_time_recycler, "field 'radarTimeRecycler'");
    target.radarTimeRecycler = (LuRecyclerView) finder.castView(view, R.id.radar_time_recycler, "field 'radarTimeRecycler'");
    view = (View) finder.findRequiredView(source, R.id.radar_time_swipe, "field 'radarTimeSwipe'");
    target.radarTimeSwipe = (SwipeRefreshLayout) finder.castView(view, R.id.radar_time_swipe, "field 'radarTimeSwipe'");
    view = (View) finder.findRequiredView(source, R.id.radar_time_open, "field 'radarTimeOpen'");
    target.radarTimeOpen = (LinearLayout) finder.castView(view, R.id.radar_time_open, "field 'radarTimeOpen'");
    // The description names both the field and the method because this one view fills a field and
    // also gets the click listener.
    view = (View) finder.findRequiredView(source, R.id.radar_time_click, "field 'radarTimeClick' and method 'onViewClicked'");
    target.radarTimeClick = (TextView) finder.castView(view, R.id.radar_time_click, "field 'radarTimeClick'");
    // A debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the view tree once its view is gone.
    target.radarTimeRecycler = null;
    target.radarTimeSwipe = null;
    target.radarTimeOpen = null;
    target.radarTimeClick = null;
  }
}
