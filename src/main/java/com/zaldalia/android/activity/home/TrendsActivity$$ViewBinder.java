/*
 * Wires TrendsActivity to its layout. bind looks up each view id in source through the Finder and
 * casts it into the matching package-private field of the target. For the close, add and
 * cover-image views it also installs a click listener that forwards to the target's onViewClicked,
 * which tells the three apart by view id. unbind nulls every field that bind set, so the two
 * methods must be kept in step whenever a field is added or removed.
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
import com.zaldalia.android.view.GradationScrollView;

public class TrendsActivity$$ViewBinder<T extends TrendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // view listed here must exist in activity_trends.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // DebouncingOnClickListener drops a tap that follows too closely on an earlier one, so a
        // double tap reaches onViewClicked once. The shared view variable is reused for the next
        // clickable view only after this listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.viewTitle = finder.castView(
                finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");

        target.trendsAddress = finder.castView(
                finder.findRequiredView(source, R.id.trends_address, "field 'trendsAddress'"), R.id.trends_address, "field 'trendsAddress'");

        target.trendsAvatar = finder.castView(
                finder.findRequiredView(source, R.id.trends_avatar, "field 'trendsAvatar'"), R.id.trends_avatar, "field 'trendsAvatar'");

        target.trendsRecycler = finder.castView(
                finder.findRequiredView(source, R.id.trends_recycler, "field 'trendsRecycler'"), R.id.trends_recycler, "field 'trendsRecycler'");

        target.trendsSwipe = finder.castView(
                finder.findRequiredView(source, R.id.trends_swipe, "field 'trendsSwipe'"), R.id.trends_swipe, "field 'trendsSwipe'");

        view = finder.findRequiredView(source, R.id.trends_add, "field 'trendsAdd' and method 'onViewClicked'");
        target.trendsAdd = finder.castView(view, R.id.trends_add, "field 'trendsAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.trendsScrollview = finder.castView(
                finder.findRequiredView(source, R.id.trends_scrollview,
                        "field 'trendsScrollview'"), R.id.trends_scrollview, "field 'trendsScrollview'");

        view = finder.findRequiredView(source, R.id.trends_image, "field 'trendsImage' and method 'onViewClicked'");
        target.trendsImage = finder.castView(view, R.id.trends_image, "field 'trendsImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This is the title bar whose background alpha TrendsActivity changes as the page scrolls.
        target.trendsTitleLayout = finder.castView(finder.findRequiredView(source, R.id.trends_title_layout, "field 'trendsTitleLayout'"), R.id.trends_title_layout, "field 'trendsTitleLayout'");

    }

    /**
     * Clears the same ten fields that bind assigned; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.viewClose = null;
        target.viewTitle = null;
        target.trendsAddress = null;
        target.trendsAvatar = null;
        target.trendsRecycler = null;
        target.trendsSwipe = null;
        target.trendsAdd = null;
        target.trendsScrollview = null;
        target.trendsImage = null;
        target.trendsTitleLayout = null;
    }

}
