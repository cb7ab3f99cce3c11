/*
 * Binds three views of a HangyFragment's layout to its fields and sends a click on any of them to
 * the fragment's onViewClicked. bind finds each view with findRequiredView, which fails with the
 * given field description if the id is absent, casts it to the field's type with castView, and
 * attaches a DebouncingOnClickListener. unbind clears the same three fields so the fragment keeps
 * no views once its view is torn down.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class HangyFragment$$ViewBinder<T extends HangyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // get view
        View view = (View) finder.findRequiredView(source, R.id.frag_hy_map_name, "field 'fragHyMapName' and method 'onViewClicked'");

        // instance view
        target.fragHyMapName = (TextView) finder.castView(view, R.id.frag_hy_map_name, "field 'fragHyMapName'");

        // bind listener
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, and the fragment tells the sources
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });

        // get view
        view = (View) finder.findRequiredView(source, R.id.frag_hy_map_weizhi, "field 'fragHyMapWeizhi' and method 'onViewClicked'");

        // instance view
        target.fragHyMapWeizhi = (LinearLayout) finder.castView(view, R.id.frag_hy_map_weizhi, "field 'fragHyMapWeizhi'");

        // bind listener
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // get view
        view = (View) finder.findRequiredView(source, R.id.frag_hy_map_hy, "field 'fragHyMapHy' and method 'onViewClicked'");

        // instance view
        target.fragHyMapHy = (TextView) finder.castView(view, R.id.frag_hy_map_hy, "field 'fragHyMapHy'");

        // bind listener
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView.
        target.fragHyMapName = null;
        target.fragHyMapWeizhi = null;
        target.fragHyMapHy = null;
    }
}
