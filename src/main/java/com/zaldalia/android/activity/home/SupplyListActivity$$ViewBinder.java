/*
 * Binds the SupplyListActivity layout's views into the activity's fields, and clears those fields
 * again. bind looks up each required view by resource id in the source, casts it to the field's
 * type and stores it on the target. Only the close view gets a click listener, which forwards to
 * the target's onViewClicked. unbind nulls the same twelve fields. The activity runs bind in
 * onCreate, after setContentView, and runs unbind in onDestroy.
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

public class SupplyListActivity$$ViewBinder<T extends SupplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description if the layout has no
        // view with this id. The lookup is kept in a local because the same view also receives the
        // click listener below.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // ButterKnife's debouncing listener ignores rapid repeat taps, so the activity's finish is
        // not triggered several times by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // castView converts the found view to the field's declared type. A layout view of an
        // incompatible type fails here, with the description naming the field.
        target.viewTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        target.homeWorkRecycler = finder.castView((View) finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
        target.homeSwipe = finder.castView((View) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
        target.activityApplyLayout = finder.castView((View) finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
        target.workMsg = finder.castView((View) finder.findRequiredView(source, R.id.work_msg, "field 'workMsg'"), R.id.work_msg, "field 'workMsg'");
    }

    @Override
    public void unbind(T target) {
        // These are the same fields that bind set. Once they are null, the activity's message
        // handler skips any late replies, because it checks homeWorkRecycler for null.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.homeWorkRecycler = null;
        target.homeSwipe = null;
        target.activityApplyLayout = null;
        target.workMsg = null;
    }
}
