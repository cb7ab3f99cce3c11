/*
 * Binds four views of a message fragment's layout into that fragment's fields, and clears them
 * again. bind looks each id up in source, checks the view's type and assigns it to the field.
 * unbind sets the same four fields back to null, so code that still holds the fragment must treat
 * them as absent afterwards.
 */
package com.zaldalia.android.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalia.android.R;

public class MessageFragment$$ViewBinder<T extends com.zaldalia.android.fragment.message.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is missing from source, and castView fails if the view
    // found is not the field's type. A layout lacking any of these ids therefore stops binding
    // with an error.
    target.messageRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.message_recycler, "field 'messageRecycler'"), R.id.message_recycler, "field 'messageRecycler'");
    target.messageSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.message_swipe, "field 'messageSwipe'"), R.id.message_swipe, "field 'messageSwipe'");
    target.workMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.work_msg, "field 'workMsg'"), R.id.work_msg, "field 'workMsg'");
    target.activityApplyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_apply_layout, "field 'activityApplyLayout'"), R.id.activity_apply_layout, "field 'activityApplyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.messageRecycler = null;
    target.messageSwipe = null;
    target.workMsg = null;
    target.activityApplyLayout = null;
  }
}
