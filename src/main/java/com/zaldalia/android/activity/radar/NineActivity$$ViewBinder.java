/*
 * Binds NineActivity's view fields to views in its layout, adds click handling to two of them, and
 * clears the fields again on unbind. bind looks up each id through the ButterKnife Finder, casts
 * the view to the field's declared type and stores it on the target. Only view_close and
 * radar_person_open get a listener, and both forward to target.onViewClicked. unbind nulls every
 * field that bind set, so the fields can be used only between a bind call and the matching unbind.
 */
package com.zaldalia.android.activity.radar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

/**
 * The type bound T lets bind write the package-private view fields of NineActivity or a subclass
 * directly.
 */
public class NineActivity$$ViewBinder<T extends NineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused only for the two views that need both a field and a click listener; the rest are
        // looked up and cast in one expression.
        View view;
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        // castView casts to the type of the field being assigned, so a layout view of the wrong
        // class is reported with this field's description.
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so that onViewClicked can choose its action from
                // the view id.
                target.onViewClicked(clicked);
            }
        });
        // Bindings for fields without listeners; each lookup stands alone, so their order does not
        // matter.
        target.viewTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        target.actionGroup0 = finder.castView((View) finder.findRequiredView(source, R.id.action_group_0, "field 'actionGroup0'"), R.id.action_group_0, "field 'actionGroup0'");
        target.actionGroup1 = finder.castView((View) finder.findRequiredView(source, R.id.action_group_1, "field 'actionGroup1'"), R.id.action_group_1, "field 'actionGroup1'");
        target.actionGroup2 = finder.castView((View) finder.findRequiredView(source, R.id.action_group_2, "field 'actionGroup2'"), R.id.action_group_2, "field 'actionGroup2'");
        target.actionGroup3 = finder.castView((View) finder.findRequiredView(source, R.id.action_group_3, "field 'actionGroup3'"), R.id.action_group_3, "field 'actionGroup3'");
        target.actionGroup = finder.castView((View) finder.findRequiredView(source, R.id.action_group, "field 'actionGroup'"), R.id.action_group, "field 'actionGroup'");
        target.radarPersonRecycler = finder.castView((View) finder.findRequiredView(source, R.id.radar_person_recycler, "field 'radarPersonRecycler'"), R.id.radar_person_recycler, "field 'radarPersonRecycler'");
        target.radarPersonSwipe = finder.castView((View) finder.findRequiredView(source, R.id.radar_person_swipe, "field 'radarPersonSwipe'"), R.id.radar_person_swipe, "field 'radarPersonSwipe'");
        view = finder.findRequiredView(source, R.id.radar_person_open, "field 'radarPersonOpen' and method 'onViewClicked'");
        target.radarPersonOpen = finder.castView(view, R.id.radar_person_open, "field 'radarPersonOpen'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // radar_person_click is bound as a field only, so taps on it do nothing through this
        // binder.
        target.radarPersonClick = finder.castView((View) finder.findRequiredView(source, R.id.radar_person_click, "field 'radarPersonClick'"), R.id.radar_person_click, "field 'radarPersonClick'");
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
        target.actionGroup0 = null;
        target.actionGroup1 = null;
        target.actionGroup2 = null;
        target.actionGroup3 = null;
        target.actionGroup = null;
        target.radarPersonRecycler = null;
        target.radarPersonSwipe = null;
        target.radarPersonOpen = null;
        target.radarPersonClick = null;
    }
}
