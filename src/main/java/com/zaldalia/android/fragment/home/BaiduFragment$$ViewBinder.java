/*
 * Connects BaiduFragment to its inflated layout for ButterKnife: bind finds the required
 * R.id.bmapView view and casts it into target.bmapView, and unbind sets that field back to null.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.zaldalia.android.R;

public class BaiduFragment$$ViewBinder<T extends BaiduFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override
  public void unbind(T target) {
    target.bmapView = null;
  }
}
