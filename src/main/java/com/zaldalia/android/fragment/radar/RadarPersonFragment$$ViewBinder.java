/*
 * Binds the five required views of a RadarPersonFragment from the source by id into its fields,
 * and routes clicks on the radar_person_open view to the fragment's onViewClicked. unbind nulls
 * all five fields, while the click listener stays attached to the view itself.
 */
package com.zaldalia.android.fragment.radar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class RadarPersonFragment$$ViewBinder<T extends com.zaldalia.android.fragment.radar.RadarPersonFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_group, "field 'actionGroup'");
        target.actionGroup = finder.castView(view, R.id.action_group, "field 'actionGroup'");
        view = finder.findRequiredView(source, R.id.radar_person_recycler, "field 'radarPersonRecycler'");
        target.radarPersonRecycler = finder.castView(view, R.id.radar_person_recycler, "field 'radarPersonRecycler'");
        view = finder.findRequiredView(source, R.id.radar_person_swipe, "field 'radarPersonSwipe'");
        target.radarPersonSwipe = finder.castView(view, R.id.radar_person_swipe, "field 'radarPersonSwipe'");
        // The description names both the field and the click method, so a missing view reports
        // both of them.
        view = finder.findRequiredView(source, R.id.radar_person_open, "field 'radarPersonOpen' and method 'onViewClicked'");
        target.radarPersonOpen = finder.castView(view, R.id.radar_person_open, "field 'radarPersonOpen'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so fast taps start
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.radar_person_click, "field 'radarPersonClick'");
        target.radarPersonClick = finder.castView(view, R.id.radar_person_click, "field 'radarPersonClick'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment's null checks spot replies that come after its
        // views are gone.
        target.actionGroup = null;
        target.radarPersonRecycler = null;
        target.radarPersonSwipe = null;
        target.radarPersonOpen = null;
        target.radarPersonClick = null;
    }
}
