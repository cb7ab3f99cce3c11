/*
 * Binds the leave fragment's member list, its refresh container and a submit button, and routes
 * button clicks to the fragment's onViewClicked. unbind clears the three fields.
 */
package com.zaldalia.android.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class LeaveFragment$$ViewBinder<T extends com.zaldalia.android.fragment.mine.LeaveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.admin1Recycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.admin1_recycler, "field 'admin1Recycler'"), R.id.admin1_recycler, "field 'admin1Recycler'");
    target.admin1Swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.admin1_swipe, "field 'admin1Swipe'"), R.id.admin1_swipe, "field 'admin1Swipe'");
    // The submit view is looked up once and then used both for the field and for the click
    // listener. The description string names both uses, for the error raised when the id is
    // missing.
    View submitView = (View) finder.findRequiredView(source, R.id.admin1_submit, "field 'admin1Submit' and method 'onViewClicked'");
    target.admin1Submit = (TextView) finder.castView(submitView, R.id.admin1_submit, "field 'admin1Submit'");
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a fast double
    // tap calls onViewClicked only once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.admin1Recycler = null;
    target.admin1Swipe = null;
    target.admin1Submit = null;
  }
}
