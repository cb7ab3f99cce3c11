/*
 * Looks up each view that MainActivity needs by resource id, casts it to its widget type and
 * stores it in the matching field of the target, and unbind later nulls those same fields. The
 * views must already be in the source when bind runs, and the fields keep their references until
 * unbind is called.
 */
package com.zaldalia.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class MainActivity$$ViewBinder<T extends com.zaldalia.android.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fetches the view from source and castView checks its type.
   * The string names the field, so ButterKnife can report which field had a missing or wrongly
   * typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, since each view is cast and stored before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.redio_home, "field 'redioHome'");
    target.redioHome = (RadioButton) finder.castView(view, R.id.redio_home, "field 'redioHome'");
    view = finder.findRequiredView(source, R.id.redio_leida, "field 'redioLeida'");
    target.redioLeida = (RadioButton) finder.castView(view, R.id.redio_leida, "field 'redioLeida'");
    view = finder.findRequiredView(source, R.id.redio_message, "field 'redioMessage'");
    target.redioMessage = (RadioButton) finder.castView(view, R.id.redio_message, "field 'redioMessage'");
    view = finder.findRequiredView(source, R.id.redio_kehu, "field 'redioKehu'");
    target.redioKehu = (RadioButton) finder.castView(view, R.id.redio_kehu, "field 'redioKehu'");
    view = finder.findRequiredView(source, R.id.redio_mine, "field 'redioMine'");
    target.redioMine = (RadioButton) finder.castView(view, R.id.redio_mine, "field 'redioMine'");
    view = finder.findRequiredView(source, R.id.redioGroup, "field 'redioGroup'");
    target.redioGroup = (RadioGroup) finder.castView(view, R.id.redioGroup, "field 'redioGroup'");
    view = finder.findRequiredView(source, R.id.main_message_num, "field 'mainMessageNum'");
    target.mainMessageNum = (TextView) finder.castView(view, R.id.main_message_num, "field 'mainMessageNum'");
  }

  /**
   * Clears all eight fields assigned in bind so the target keeps no references to its views; this
   * list has to stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.frameLayout = null;
    target.redioHome = null;
    target.redioLeida = null;
    target.redioMessage = null;
    target.redioKehu = null;
    target.redioMine = null;
    target.redioGroup = null;
    target.mainMessageNum = null;
  }
}
