/*
 * Binds the views of LookCardActivity's layout into the activity's fields: the title bar, the
 * fragment container, the four tab radio buttons and their group. unbind nulls them all again.
 * bind finds each id in the source and casts the view to the field's declared type. A missing id
 * or a view of the wrong type stops binding with an error that names the field. Only the close
 * view gets a listener, a debounced click that calls the no-argument onViewClicked, so the
 * activity needs no view id to react. The activity uses the tab buttons and redioGroup right after
 * bind returns, so bind has to run before initView.
 */
package com.zaldalia.android.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class LookCardActivity$$ViewBinder<T extends com.zaldalia.android.activity.home.LookCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because a missing close view would
    // leave both without their view.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Repeat clicks that arrive before the first one has been handled are dropped, so finish is
    // requested once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    // viewDelete is bound as a field only; in this screen it gets no click listener.
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // frameLayout is the container that the activity adds its four tab fragments to by the same
    // id.
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'"), R.id.frameLayout, "field 'frameLayout'");
    target.cardHome = finder.castView(finder.findRequiredView(source, R.id.card_home, "field 'cardHome'"), R.id.card_home, "field 'cardHome'");
    target.cardServe = finder.castView(finder.findRequiredView(source, R.id.card_serve, "field 'cardServe'"), R.id.card_serve, "field 'cardServe'");
    target.cardTrends = finder.castView(finder.findRequiredView(source, R.id.card_trends, "field 'cardTrends'"), R.id.card_trends, "field 'cardTrends'");
    target.cardIntroduce = finder.castView(finder.findRequiredView(source, R.id.card_introduce, "field 'cardIntroduce'"), R.id.card_introduce, "field 'cardIntroduce'");
    target.redioGroup = finder.castView(finder.findRequiredView(source, R.id.redioGroup, "field 'redioGroup'"), R.id.redioGroup, "field 'redioGroup'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is cleared; the close view's listener is left on the view.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.frameLayout = null;
    target.cardHome = null;
    target.cardServe = null;
    target.cardTrends = null;
    target.cardIntroduce = null;
    target.redioGroup = null;
  }
}
