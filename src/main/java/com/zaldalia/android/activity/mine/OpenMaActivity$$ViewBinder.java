/*
 * Binds twelve views from OpenMaActivity's layout into its fields. Clicks on the close view, the
 * submit button and the agreement image all go to one onViewClicked(View), which tells them apart
 * by id. unbind clears every bound field. bind runs from ButterKnife.bind in onCreate after
 * setContentView, and each required lookup throws if its id is absent from the layout.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class OpenMaActivity$$ViewBinder<T extends OpenMaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is reused for each clickable view, so the same instance is both cast into its field
        // and given its listener.
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        target.openMaEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.open_ma_edit, "field 'openMaEdit'"), R.id.open_ma_edit, "field 'openMaEdit'");
        // Submit gets its own debounced listener, so one quick tap starts one request. While that
        // request runs, the activity also disables the button.
        view = (View) finder.findRequiredView(source, R.id.open_ma_submit, "field 'openMaSubmit' and method 'onViewClicked'");
        target.openMaSubmit = (TextView) finder.castView(view, R.id.open_ma_submit, "field 'openMaSubmit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // openXy is the tappable agreement image, and its click toggles the agreement flag in the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.open_xy, "field 'openXy' and method 'onViewClicked'");
        target.openXy = (ImageView) finder.castView(view, R.id.open_xy, "field 'openXy'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // openAgres gets no listener here. The activity makes part of its text tappable with a
        // clickable span instead.
        target.openAgres = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.open_agres, "field 'openAgres'"), R.id.open_agres, "field 'openAgres'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, including those whose views carry listeners; the
        // listeners themselves stay attached to the views.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.openMaEdit = null;
        target.openMaSubmit = null;
        target.openXy = null;
        target.openAgres = null;
    }
}
