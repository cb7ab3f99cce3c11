/*
 * Looks up the two required views of a RadarLookFragment in the given source by id, casts them and
 * stores them in the fragment's fields; unbind clears both fields again.
 */
package com.zaldalia.android.fragment.radar;

import android.view.View;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class RadarLookFragment$$ViewBinder<T extends com.zaldalia.android.fragment.radar.RadarLookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain both ids before bind runs.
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
