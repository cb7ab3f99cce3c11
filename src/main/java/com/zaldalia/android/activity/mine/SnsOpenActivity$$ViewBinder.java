/*
 * Connects SnsOpenActivity's view fields to the views of its inflated layout and sends clicks on
 * six of those views to the activity's single onViewClicked method. bind runs once after the
 * layout is set: for each id it looks up the view, casts it into the matching field on target and,
 * for clickable views, attaches a listener. unbind sets the same eleven fields back to null so the
 * activity no longer holds the views.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class SnsOpenActivity$$ViewBinder<T extends SnsOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sns_open_num, "field 'snsOpenNum'");
    target.snsOpenNum = finder.castView(view, R.id.sns_open_num, "field 'snsOpenNum'");
    // The description names both a field and a method because this view is stored and also gets a
    // click handler.
    view = finder.findRequiredView(source, R.id.sns_open_xy, "field 'snsOpenXy' and method 'onViewClicked'");
    target.snsOpenXy = finder.castView(view, R.id.sns_open_xy, "field 'snsOpenXy'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sns_open_agres, "field 'snsOpenAgres' and method 'onViewClicked'");
    target.snsOpenAgres = finder.castView(view, R.id.sns_open_agres, "field 'snsOpenAgres'");
    // onViewClicked has no case for sns_open_agres, so this forwarded click does nothing; taps on
    // the agreement title inside its text are handled by the ClickableSpan set in initView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sns_open_submit, "field 'snsOpenSubmit' and method 'onViewClicked'");
    target.snsOpenSubmit = finder.castView(view, R.id.sns_open_submit, "field 'snsOpenSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list gets no listener here; item taps reach the activity through the SnsOpenAdapter
    // callback and onItemClick.
    view = finder.findRequiredView(source, R.id.sns_open_recycler, "field 'snsOpenRecycler'");
    target.snsOpenRecycler = finder.castView(view, R.id.sns_open_recycler, "field 'snsOpenRecycler'");
    view = finder.findRequiredView(source, R.id.vip1_wx_icon, "field 'vip1WxIcon'");
    target.vip1WxIcon = finder.castView(view, R.id.vip1_wx_icon, "field 'vip1WxIcon'");
    view = finder.findRequiredView(source, R.id.vip1_wx, "field 'vip1Wx' and method 'onViewClicked'");
    target.vip1Wx = finder.castView(view, R.id.vip1_wx, "field 'vip1Wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.vip1_zfb_icon, "field 'vip1ZfbIcon'");
    target.vip1ZfbIcon = finder.castView(view, R.id.vip1_zfb_icon, "field 'vip1ZfbIcon'");
    view = finder.findRequiredView(source, R.id.vip1_zfb, "field 'vip1Zfb' and method 'onViewClicked'");
    target.vip1Zfb = finder.castView(view, R.id.vip1_zfb, "field 'vip1Zfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eleven fields assigned in bind, in the same order.
    target.title = null;
    target.snsOpenNum = null;
    target.snsOpenXy = null;
    target.snsOpenAgres = null;
    target.snsOpenSubmit = null;
    target.viewClose = null;
    target.snsOpenRecycler = null;
    target.vip1WxIcon = null;
    target.vip1Wx = null;
    target.vip1ZfbIcon = null;
    target.vip1Zfb = null;
  }
}
