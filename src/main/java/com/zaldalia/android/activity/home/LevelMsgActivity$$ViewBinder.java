/*
 * Connects LevelMsgActivity's view fields to its layout. bind looks up each id in source, casts it
 * to the field's type and stores it, and gives the close and send buttons click listeners that
 * call onViewClicked. unbind nulls the same twelve fields.
 */
package com.zaldalia.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

/**
 * Writes the target's fields directly, so LevelMsgActivity must keep them non-private and of the
 * types cast to here.
 */
public class LevelMsgActivity$$ViewBinder<T extends LevelMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with this description, so a layout change
        // fails as soon as the activity binds.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // Repeat taps that land before clicks are enabled again on the main thread are dropped, so
        // a burst of taps calls onViewClicked only once.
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
        target.homeWorkRecycler = finder.castView(finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
        // homeSwipe has to be bound here, because initView sets its colour and refresh listener
        // right after binding.
        target.homeSwipe = finder.castView(finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
        target.levelMsgEdit = finder.castView(finder.findRequiredView(source, R.id.level_msg_edit, "field 'levelMsgEdit'"), R.id.level_msg_edit, "field 'levelMsgEdit'");
        // The send button shares onViewClicked with close, and the activity tells the two apart by
        // id.
        view = finder.findRequiredView(source, R.id.level_msg_send, "field 'levelMsgSend' and method 'onViewClicked'");
        target.levelMsgSend = finder.castView(view, R.id.level_msg_send, "field 'levelMsgSend'");
        // This listener is debounced as well, which keeps a double tap from sending the same
        // message twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so the activity no longer holds any view after
        // unbinding.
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
        target.levelMsgEdit = null;
        target.levelMsgSend = null;
    }
}
