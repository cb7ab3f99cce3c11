/*
 * Binds five views of the company list layout onto the fragment's fields, and nulls them again.
 * bind looks up each id in source with the finder's required lookup and casts the result to the
 * field's type. unbind clears the same five fields.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class CompanyListFragment$$ViewBinder<T extends CompanyListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The dataCheck and dataNum ids use the layout's own camel-case names. Each of the five ids must
   * be present in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_msg, "field 'workMsg'");
    target.workMsg = finder.castView(view, R.id.work_msg, "field 'workMsg'");
    view = finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'");
    target.activityApplyLayout = finder.castView(view, R.id.activity_apply_layout, "field 'activityApplyLayout'");
    view = finder.findRequiredView(source, R.id.company_list_recycler, "field 'companyListRecycler'");
    target.companyListRecycler = finder.castView(view, R.id.company_list_recycler, "field 'companyListRecycler'");
    view = finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'");
    target.dataCheck = finder.castView(view, R.id.dataCheck, "field 'dataCheck'");
    view = finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'");
    target.dataNum = finder.castView(view, R.id.dataNum, "field 'dataNum'");
  }

  /**
   * Once this has run, the fragment's views are null, so any listener that still fires would fail
   * on them.
   */
  @Override public void unbind(T target) {
    target.workMsg = null;
    target.activityApplyLayout = null;
    target.companyListRecycler = null;
    target.dataCheck = null;
    target.dataNum = null;
  }
}
