/*
 * Wires a CustomListFragment to its layout by looking up six views by id and casting them into the
 * fragment's fields; each lookup fails with its quoted field description if the id is absent. The
 * open-member bar also gets a click listener that calls onViewClicked. unbind clears every field
 * so no view stays referenced.
 */
package com.zaldalia.android.fragment.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class CustomListFragment$$ViewBinder<T extends CustomListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutCustomTitle = finder.castView(finder.findRequiredView(source, R.id.layout_custom_title, "field 'layoutCustomTitle'"), R.id.layout_custom_title, "field 'layoutCustomTitle'");
    target.layoutCustomNum = finder.castView(finder.findRequiredView(source, R.id.layout_custom_num, "field 'layoutCustomNum'"), R.id.layout_custom_num, "field 'layoutCustomNum'");
    target.layoutCustomRecycler = finder.castView(finder.findRequiredView(source, R.id.layout_custom_recycler, "field 'layoutCustomRecycler'"), R.id.layout_custom_recycler, "field 'layoutCustomRecycler'");
    target.layoutCustomSwipe = finder.castView(finder.findRequiredView(source, R.id.layout_custom_swipe, "field 'layoutCustomSwipe'"), R.id.layout_custom_swipe, "field 'layoutCustomSwipe'");
    View view;
    // This view is fetched once and used twice, for the field and for the click listener, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.layout_custom_open, "field 'layoutCustomOpen' and method 'onViewClicked'");
    target.layoutCustomOpen = finder.castView(view, R.id.layout_custom_open, "field 'layoutCustomOpen'");
    // DebouncingOnClickListener drops a click that arrives right after one it has already passed
    // on, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    target.layoutCustomClick = finder.castView(finder.findRequiredView(source, R.id.layout_custom_click, "field 'layoutCustomClick'"), R.id.layout_custom_click, "field 'layoutCustomClick'");
  }

  @Override public void unbind(T target) {
    target.layoutCustomTitle = null;
    target.layoutCustomNum = null;
    target.layoutCustomRecycler = null;
    target.layoutCustomSwipe = null;
    target.layoutCustomOpen = null;
    target.layoutCustomClick = null;
  }
}
