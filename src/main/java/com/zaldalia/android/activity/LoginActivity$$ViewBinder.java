/*
 * Connects LoginActivity's views to its fields and its click handler through ButterKnife. bind
 * looks up each required view by id in source and casts it into the matching field on target. It
 * also gives the three clickable views a debouncing listener that forwards to onViewClicked.
 * unbind clears the same five fields so the activity stops holding them.
 */
package com.zaldalia.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.wx_phone, "field 'wxPhone'");
        target.wxPhone = (EditText) finder.castView(view, R.id.wx_phone, "field 'wxPhone'");
        view = (View) finder.findRequiredView(source, R.id.wx_code, "field 'wxCode'");
        target.wxCode = (EditText) finder.castView(view, R.id.wx_code, "field 'wxCode'");
        // One lookup serves both the field and the listener, so the description names both and is
        // what findRequiredView reports if the id is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.logon_get_code, "field 'logonGetCode' and method 'onViewClicked'");
        target.logonGetCode = (TextView) finder.castView(view, R.id.logon_get_code, "field 'logonGetCode'");
        // DebouncingOnClickListener drops a click that comes too soon after the previous one; all
        // three views share onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
        target.loginSubmit = (TextView) finder.castView(view, R.id.login_submit, "field 'loginSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
        target.loginRegister = (TextView) finder.castView(view, R.id.login_register, "field 'loginRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.wxPhone = null;
        target.wxCode = null;
        target.logonGetCode = null;
        target.loginSubmit = null;
        target.loginRegister = null;
    }
}
