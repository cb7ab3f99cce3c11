/*
 * Connects the fragment's three bound fields to views found by id in the inflated layout, and
 * clears them again when ButterKnife unbinds.
 */
package com.zaldalia.android.fragment.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class CustomFragment$$ViewBinder<T extends com.zaldalia.android.fragment.customer.CustomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup requires the view to exist and casts it to the field's type; the quoted text
    // names the field in the error if either step fails.
    view = finder.findRequiredView(source, R.id.radar_title, "field 'radarTitle'");
    target.radarTitle = finder.castView(view, R.id.radar_title, "field 'radarTitle'");
    view = finder.findRequiredView(source, R.id.framelayout_main, "field 'framelayoutMain'");
    target.framelayoutMain = finder.castView(view, R.id.framelayout_main, "field 'framelayoutMain'");
    view = finder.findRequiredView(source, R.id.web_swipe, "field 'webSwipe'");
    target.webSwipe = finder.castView(view, R.id.web_swipe, "field 'webSwipe'");
  }

  @Override
  public void unbind(T target) {
    // Runs from ButterKnife.unbind in onDestroyView, so the fragment keeps no references to
    // destroyed views.
    target.radarTitle = null;
    target.framelayoutMain = null;
    target.webSwipe = null;
  }
}
