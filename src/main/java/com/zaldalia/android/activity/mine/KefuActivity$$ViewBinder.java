/*
 * Wires the customer-service screen's views into a KefuActivity. bind looks up each view in the
 * source by resource id and casts it into the matching field. Clicks on the close, dial and
 * WeChat-copy views go through debouncing listeners to the one onViewClicked handler. unbind
 * clears the same seven fields. Every lookup is required, so bind must run after the layout that
 * holds these ids has been set.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class KefuActivity$$ViewBinder<T extends KefuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each clickable view, so the listener attaches to the exact
    // view just looked up; the description string names the field and method for the error a
    // failed lookup reports.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap cannot, for example, finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener; each is looked up and cast in one expression.
    target.kefuName = finder.castView(finder.findRequiredView(source, R.id.kefu_name, "field 'kefuName'"), R.id.kefu_name, "field 'kefuName'");
    target.kefuJob = finder.castView(finder.findRequiredView(source, R.id.kefu_job, "field 'kefuJob'"), R.id.kefu_job, "field 'kefuJob'");
    target.kefuPhone = finder.castView(finder.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone'"), R.id.kefu_phone, "field 'kefuPhone'");
    view = finder.findRequiredView(source, R.id.kefu_phone_make, "field 'kefuPhoneMake' and method 'onViewClicked'");
    target.kefuPhoneMake = finder.castView(view, R.id.kefu_phone_make, "field 'kefuPhoneMake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuWechat = finder.castView(finder.findRequiredView(source, R.id.kefu_wechat, "field 'kefuWechat'"), R.id.kefu_wechat, "field 'kefuWechat'");
    view = finder.findRequiredView(source, R.id.kefu_wechat_copy, "field 'kefuWechatCopy' and method 'onViewClicked'");
    target.kefuWechatCopy = finder.castView(view, R.id.kefu_wechat_copy, "field 'kefuWechatCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.viewClose = null;
    target.kefuName = null;
    target.kefuJob = null;
    target.kefuPhone = null;
    target.kefuPhoneMake = null;
    target.kefuWechat = null;
    target.kefuWechatCopy = null;
  }
}
