/*
 * Wires the views of SnsStatusActivity's layout into its fields and sends clicks on three of them
 * (viewClose, viewDelete and workMsg) to onViewClicked. bind finds each id under source through
 * the finder, casts the view to the field's type and assigns it. unbind returns all twelve fields
 * to null. Every lookup is required, so bind must follow setContentView in the activity.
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

public class SnsStatusActivity$$ViewBinder<T extends SnsStatusActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view holds each of the three clickable views between its lookup and the listener being
        // attached.
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        // DebouncingOnClickListener ignores a click that arrives before its shared enabled flag is
        // reset. A rapid second tap on any of the three views is therefore dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        // Unlike in SnsLstActivity's binder, viewDelete gets a click listener here. The activity
        // uses it as its add-template button.
        view = (View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
        target.viewDelete = (TextView) finder.castView(view, R.id.view_delete, "field 'viewDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        // The recycler and swipe container are bound by their own ids, sns_list and sns_status.
        target.snsList = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.sns_list, "field 'snsList'"), R.id.sns_list, "field 'snsList'");
        target.snsStatus = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sns_status, "field 'snsStatus'"), R.id.sns_status, "field 'snsStatus'");
        // workMsg is clickable here too. onViewClicked opens the add screen for it rather than
        // closing.
        view = (View) finder.findRequiredView(source, R.id.work_msg, "field 'workMsg' and method 'onViewClicked'");
        target.workMsg = (TextView) finder.castView(view, R.id.work_msg, "field 'workMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Binding order does not matter, because each lookup depends only on its own id.
        target.activityApplyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
    }

    /**
     * Run through ButterKnife.unbind; it releases the activity's hold on every bound view.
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
        activity.snsList = null;
        activity.snsStatus = null;
        activity.workMsg = null;
        activity.activityApplyLayout = null;
    }
}
