/*
 * Copies the recycler and search box from the inflated layout into an AllCustomFragment's fields
 * by id, failing with the quoted field name if either id is missing; unbind sets both fields back
 * to null so the views are no longer held.
 */
package com.zaldalia.android.fragment.customer;

import butterknife.ButterKnife;

import com.zaldalia.android.R;

public class AllCustomFragment$$ViewBinder<T extends AllCustomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.customAllRecycler = finder.castView(finder.findRequiredView(source, R.id.custom_all_recycler, "field 'customAllRecycler'"), R.id.custom_all_recycler, "field 'customAllRecycler'");
    target.customAllEdit = finder.castView(finder.findRequiredView(source, R.id.custom_all_edit, "field 'customAllEdit'"), R.id.custom_all_edit, "field 'customAllEdit'");
  }

  @Override public void unbind(T target) {
    target.customAllRecycler = null;
    target.customAllEdit = null;
  }
}
