/*
 * Wires the views of SnsLstActivity's layout into its fields and sends clicks on two of them to
 * onViewClicked. bind finds each id under source through the finder, casts the view to the field's
 * type and assigns it. unbind sets the same twelve fields back to null. Every lookup is required,
 * so bind has to run after the activity's content view is set.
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

public class SnsLstActivity$$ViewBinder<T extends SnsLstActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for the two views that take a click listener as well as a field. Each is
        // looked up once and then used for both the cast and the listener.
        View view;
        // The description string names the field and method. It is reported in the error that
        // ButterKnife raises when the id is missing or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is
        // reset on the main thread. A quick double tap on close therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a listener are found and cast in one expression, with the same description
        // used for both steps.
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        target.homeWorkRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
        target.homeSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
        target.activityApplyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
        view = (View) finder.findRequiredView(source, R.id.work_msg, "field 'workMsg' and method 'onViewClicked'");
        target.workMsg = (TextView) finder.castView(view, R.id.work_msg, "field 'workMsg'");
        // workMsg shares onViewClicked with viewClose, and onViewClicked tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Called through ButterKnife.unbind from the activity's onDestroy. It drops the activity's
     * references to its views.
     */
    @Override
    public void unbind(T activity) {
        activity.viewClose = null;
        activity.viewTitle = null;
        activity.viewDelete = null;
        activity.viewSelectIcon = null;
        activity.viewSelect = null;
        activity.viewShareIcon = null;
        activity.viewShape = null;
        activity.titleLine = null;
        activity.homeWorkRecycler = null;
        activity.homeSwipe = null;
        activity.activityApplyLayout = null;
        activity.workMsg = null;
    }
}
