/*
 * Binds MapDataFragment's view fields to views found by id in the given source and sets them back
 * to null on unbind; bind also sends clicks on the work_msg view to the fragment's onViewClicked.
 */
package com.zaldalia.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class MapDataFragment$$ViewBinder<T extends MapDataFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description if the id is absent, so every one of
		// these views must exist in the layout being bound.
		target.dataRecycler = finder.castView(finder.findRequiredView(source, R.id.dataRecycler, "field 'dataRecycler'"), R.id.dataRecycler, "field 'dataRecycler'");
		target.dataCheck = finder.castView(finder.findRequiredView(source, R.id.dataCheck, "field 'dataCheck'"), R.id.dataCheck, "field 'dataCheck'");
		target.dataNum = finder.castView(finder.findRequiredView(source, R.id.dataNum, "field 'dataNum'"), R.id.dataNum, "field 'dataNum'");
		View view;
		view = finder.findRequiredView(source, R.id.work_msg, "field 'workMsg' and method 'onViewClicked'");
		target.workMsg = finder.castView(view, R.id.work_msg, "field 'workMsg'");
		// The debouncing listener drops repeated taps that arrive before the previous click has
		// been handled, so onViewClicked is not run twice for one double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.activityApplyLayout = finder.castView(finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listener set in bind stays on the view.
		target.dataRecycler = null;
		target.dataCheck = null;
		target.dataNum = null;
		target.workMsg = null;
		target.activityApplyLayout = null;
	}
}
