/*
 * Looks up the tag list, the search box and the chosen-customer list of a LabelCustomFragment by
 * id and stores them in its fields, failing with the quoted field name if an id is absent; unbind
 * sets all three back to null.
 */
package com.zaldalia.android.fragment.customer;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class LabelCustomFragment$$ViewBinder<T extends LabelCustomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.labelRecycler = finder.castView(finder.findRequiredView(source, R.id.label_recycler, "field 'labelRecycler'"), R.id.label_recycler, "field 'labelRecycler'");
    target.labelEdit = finder.castView(finder.findRequiredView(source, R.id.label_edit, "field 'labelEdit'"), R.id.label_edit, "field 'labelEdit'");
    target.customAllRecycler = finder.castView(finder.findRequiredView(source, R.id.custom_all_recycler, "field 'customAllRecycler'"), R.id.custom_all_recycler, "field 'customAllRecycler'");
  }

  @Override public void unbind(T target) {
    target.labelRecycler = null;
    target.labelEdit = null;
    target.customAllRecycler = null;
  }
}
