/*
 * Connects the VIP purchase screen's layout to OpenVipActivity. bind looks up eight views by id,
 * casts each one to its field type and stores it on the target, and unbind clears the same eight
 * fields. Four of them (the close button, the submit image and the two payment-method rows) also
 * get a debounced click listener that passes the clicked view to target.onViewClicked, which tells
 * them apart by id. bind must run before the activity touches any of these fields.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class OpenVipActivity$$ViewBinder<T extends OpenVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // or renamed id shows up at bind time instead of as a later null field.
    View view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openVip1Recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.open_vip1_recycler, "field 'openVip1Recycler'"), R.id.open_vip1_recycler,
        "field 'openVip1Recycler'");
    // The submit view is held in a local because it is used for both the cast field and the
    // listener; a double tap on it therefore starts a single payment request.
    View submitView = (View) finder.findRequiredView(source, R.id.open_vip1_submit,
        "field 'openVip1Submit' and method 'onViewClicked'");
    target.openVip1Submit = (ImageView) finder.castView(submitView, R.id.open_vip1_submit, "field 'openVip1Submit'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openVip1Recycler1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.open_vip1_recycler1, "field 'openVip1Recycler1'"), R.id.open_vip1_recycler1,
        "field 'openVip1Recycler1'");
    target.vip1WxIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vip1_wx_icon,
        "field 'vip1WxIcon'"), R.id.vip1_wx_icon, "field 'vip1WxIcon'");
    View wxView = (View) finder.findRequiredView(source, R.id.vip1_wx, "field 'vip1Wx' and method 'onViewClicked'");
    target.vip1Wx = (LinearLayout) finder.castView(wxView, R.id.vip1_wx, "field 'vip1Wx'");
    wxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vip1ZfbIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vip1_zfb_icon,
        "field 'vip1ZfbIcon'"), R.id.vip1_zfb_icon, "field 'vip1ZfbIcon'");
    View zfbView = (View) finder.findRequiredView(source, R.id.vip1_zfb, "field 'vip1Zfb' and method 'onViewClicked'");
    target.vip1Zfb = (LinearLayout) finder.castView(zfbView, R.id.vip1_zfb, "field 'vip1Zfb'");
    zfbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity stops holding view references; the listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.viewClose = null;
    target.openVip1Recycler = null;
    target.openVip1Submit = null;
    target.openVip1Recycler1 = null;
    target.vip1WxIcon = null;
    target.vip1Wx = null;
    target.vip1ZfbIcon = null;
    target.vip1Zfb = null;
  }
}
