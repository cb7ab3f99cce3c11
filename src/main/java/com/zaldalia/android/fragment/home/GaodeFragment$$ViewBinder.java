/*
 * Binds the map view from the inflated layout into the fragment's map field and sets that field
 * back to null on unbind, so bind must run before the fragment touches map.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.zaldalia.android.R;

public class GaodeFragment$$ViewBinder<T extends GaodeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.map, "field 'map'");
        target.map = (MapView) finder.castView(view, R.id.map, "field 'map'");
    }

    @Override
    public void unbind(T target) {
        target.map = null;
    }
}
