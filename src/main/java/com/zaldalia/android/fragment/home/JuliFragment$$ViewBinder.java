/*
 * Attaches the place label, the location row, the distance label and the keyword field of a
 * JuliFragment, and routes clicks on the first three to its onViewClicked. The clicks pass through
 * DebouncingOnClickListener, which ignores a second click arriving before the first has been
 * handled, so one tap cannot open the distance picker twice. The keyword field gets no click
 * handling, because the fragment watches its text instead. unbind only clears the four fields; the
 * listeners set in bind stay on the views.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class JuliFragment$$ViewBinder<T extends com.zaldalia.android.fragment.home.JuliFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup's description names both the field and the method, so a missing id reports what
    // depended on it.
    view = finder.findRequiredView(source, R.id.frag_all_map_name, "field 'fragAllMapName' and method 'onViewClicked'");
    target.fragAllMapName = finder.castView(view, R.id.frag_all_map_name, "field 'fragAllMapName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi' and method 'onViewClicked'");
    target.fragAllMapWeizhi = finder.castView(view, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_hy_map_hy, "field 'fragHyMapHy' and method 'onViewClicked'");
    target.fragHyMapHy = finder.castView(view, R.id.frag_hy_map_hy, "field 'fragHyMapHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the fragment watches this field's text instead of its clicks.
    view = finder.findRequiredView(source, R.id.frag_all_keyword, "field 'fragAllKeyword'");
    target.fragAllKeyword = finder.castView(view, R.id.frag_all_keyword, "field 'fragAllKeyword'");
  }

  @Override public void unbind(T target) {
    target.fragAllMapName = null;
    target.fragAllMapWeizhi = null;
    target.fragHyMapHy = null;
    target.fragAllKeyword = null;
  }
}
