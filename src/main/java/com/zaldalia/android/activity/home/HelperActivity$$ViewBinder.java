/*
 * Connects HelperActivity's view fields to the inflated layout. bind looks up each id in source,
 * casts the view to the field's type and stores it, and gives the close button and the
 * helper_click row a click listener that calls onViewClicked. unbind clears the same ten fields so
 * the activity no longer holds the views.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

/**
 * Assigns the target's fields directly, so those fields in HelperActivity must stay non-private
 * and keep the view types cast to here.
 */
public class HelperActivity$$ViewBinder<T extends HelperActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When the layout lacks the id, findRequiredView throws with this description, so a
        // renamed or removed view fails at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // The debouncing listener drops repeat taps that land before clicks are enabled again on
        // the main thread, so a quick double tap on close calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        target.helperRecycler = finder.castView(finder.findRequiredView(source, R.id.helper_recycler, "field 'helperRecycler'"), R.id.helper_recycler, "field 'helperRecycler'");
        // Both clickable views share onViewClicked, and the activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.helper_click, "field 'helperClick' and method 'onViewClicked'");
        target.helperClick = finder.castView(view, R.id.helper_click, "field 'helperClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.helperRecycler = null;
        target.helperClick = null;
    }
}
