/*
 * Binds HelpActivity's toolbar, feedback text box, scroll view and picture slot to its fields.
 * Clicks on the back image, the toolbar's right-hand text and the picture slot are sent to the
 * activity's onViewClicked. bind runs from ButterKnife.bind after setContentView, and each
 * findRequiredView fails with its quoted description if the id is absent from the layout. unbind
 * nulls all eight fields.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // toolbar and fakeStatusBar are typed as plain View, so they are assigned without a cast.
    target.toolbar = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.fakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    // The toolbar's right-hand text serves as the submit button for the feedback.
    view = finder.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = finder.castView(view, R.id.toolbar_right, "field 'toolbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.helpAndFeedbackEt = finder.castView(finder.findRequiredView(source, R.id.help_and_feedback_et, "field 'helpAndFeedbackEt'"), R.id.help_and_feedback_et, "field 'helpAndFeedbackEt'");
    target.helpAndFeedbackScroll = finder.castView(finder.findRequiredView(source, R.id.help_and_feedback_scroll, "field 'helpAndFeedbackScroll'"), R.id.help_and_feedback_scroll, "field 'helpAndFeedbackScroll'");
    // The picture slot is an ImageView made clickable here; through the activity it opens the
    // picture selector.
    view = finder.findRequiredView(source, R.id.help_and_feedback_rv, "field 'helpAndFeedbackRv' and method 'onViewClicked'");
    target.helpAndFeedbackRv = finder.castView(view, R.id.help_and_feedback_rv, "field 'helpAndFeedbackRv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the activity's references are dropped; the click listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.fakeStatusBar = null;
    target.backImage = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.helpAndFeedbackEt = null;
    target.helpAndFeedbackScroll = null;
    target.helpAndFeedbackRv = null;
  }
}
