/*
 * Wires the AllFragment layout to its fields. It looks up the city name label, the location row
 * and the keyword box by id, casts each one to its field type, and routes clicks on the first two
 * into the target's single onViewClicked handler. unbind clears all three references so the
 * fragment keeps no views after its view is gone.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.frag_all_map_name, "field 'fragAllMapName' and method 'onViewClicked'");
    target.fragAllMapName = (TextView) finder.castView(view, R.id.frag_all_map_name, "field 'fragAllMapName'");
    // The debouncing listener ignores a second click delivered in the same main-thread pass, so a
    // fast double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi' and method 'onViewClicked'");
    target.fragAllMapWeizhi = (LinearLayout) finder.castView(view, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyword box gets no listener here; AllFragment attaches its own text watcher in
    // initView.
    target.fragAllKeyword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.frag_all_keyword, "field 'fragAllKeyword'"), R.id.frag_all_keyword, "field 'fragAllKeyword'");
  }

  @Override public void unbind(T target) {
    target.fragAllMapName = null;
    target.fragAllMapWeizhi = null;
    target.fragAllKeyword = null;
  }
}
