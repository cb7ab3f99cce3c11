/*
 * Connects HomeFragment's view fields and click handling to an inflated layout through
 * ButterKnife. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and assigns it to the target. Three of the views also get a debouncing click
 * listener that forwards to target.onViewClicked. unbind clears the same fourteen fields so the
 * target stops holding the views once its layout is gone. bind must run before the fragment reads
 * any of these fields.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.R;

public class HomeFragment$$ViewBinder<T extends com.zaldalia.android.fragment.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements first finds a view that must
    // exist, where findRequiredView fails with the quoted description if the id is absent, and
    // then casts it to the target field's type.
    View view;
    view = finder.findRequiredView(source, R.id.home_avatar, "field 'homeAvatar'");
    target.homeAvatar = finder.castView(view, R.id.home_avatar, "field 'homeAvatar'");
    view = finder.findRequiredView(source, R.id.home_name, "field 'homeName'");
    target.homeName = finder.castView(view, R.id.home_name, "field 'homeName'");
    // home_info both fills a field and gets a click listener below, so its description names both
    // uses and an error for a missing view reports both.
    view = finder.findRequiredView(source, R.id.home_info, "field 'homeInfo' and method 'onViewClicked'");
    target.homeInfo = finder.castView(view, R.id.home_info, "field 'homeInfo'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches doClick once. The clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_zhiwei, "field 'homeZhiwei'");
    target.homeZhiwei = finder.castView(view, R.id.home_zhiwei, "field 'homeZhiwei'");
    view = finder.findRequiredView(source, R.id.home_index, "field 'homeIndex'");
    target.homeIndex = finder.castView(view, R.id.home_index, "field 'homeIndex'");
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.home_new, "field 'homeNew'");
    target.homeNew = finder.castView(view, R.id.home_new, "field 'homeNew'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.grid_recycler, "field 'gridRecycler'");
    target.gridRecycler = finder.castView(view, R.id.grid_recycler, "field 'gridRecycler'");
    // home_click_layout is wired the same way as home_info, sending its clicks to the shared
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.home_click_layout, "field 'homeClickLayout' and method 'onViewClicked'");
    target.homeClickLayout = finder.castView(view, R.id.home_click_layout, "field 'homeClickLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_recycler1, "field 'homeRecycler1'");
    target.homeRecycler1 = finder.castView(view, R.id.home_recycler1, "field 'homeRecycler1'");
    view = finder.findRequiredView(source, R.id.home_recycler2, "field 'homeRecycler2'");
    target.homeRecycler2 = finder.castView(view, R.id.home_recycler2, "field 'homeRecycler2'");
    view = finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.homeSwipe = finder.castView(view, R.id.home_swipe, "field 'homeSwipe'");
    // home_share has no field in the target. It is looked up only to attach the click listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.home_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay on their views and still
    // refer to the target.
    target.homeAvatar = null;
    target.homeName = null;
    target.homeInfo = null;
    target.homeZhiwei = null;
    target.homeIndex = null;
    target.viewFlipper = null;
    target.homeNew = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.gridRecycler = null;
    target.homeClickLayout = null;
    target.homeRecycler1 = null;
    target.homeRecycler2 = null;
    target.homeSwipe = null;
  }
}
