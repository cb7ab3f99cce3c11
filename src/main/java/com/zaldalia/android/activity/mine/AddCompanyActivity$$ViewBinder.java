/*
 * Connects the add-company screen's layout to an AddCompanyActivity. bind looks up each view by
 * resource id and casts it into the matching field of the target. It also hooks three of those
 * views (close, avatar and submit) to the target's onViewClicked through debouncing listeners.
 * unbind later clears every field that bind set. bind needs the layout to be in place already,
 * because findRequiredView fails when an id is missing; the string passed with each lookup names
 * the field or method for that failure's message.
 */
package com.zaldalia.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

public class AddCompanyActivity$$ViewBinder<T extends AddCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for the three views that need both a field and a click listener, so the
    // cast and setOnClickListener act on the same found view.
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick call;
    // onViewClicked then tells the three views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The remaining title-bar views only get fields; no listener is attached to them here.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.add_company_avatar, "field 'addCompanyAvatar' and method 'onViewClicked'");
    target.addCompanyAvatar = finder.castView(view, R.id.add_company_avatar, "field 'addCompanyAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.addCompanyNickname = finder.castView(finder.findRequiredView(source, R.id.add_company_nickname, "field 'addCompanyNickname'"), R.id.add_company_nickname, "field 'addCompanyNickname'");
    target.addCompanyName = finder.castView(finder.findRequiredView(source, R.id.add_company_name, "field 'addCompanyName'"), R.id.add_company_name, "field 'addCompanyName'");
    target.addCompanyPost = finder.castView(finder.findRequiredView(source, R.id.add_company_post, "field 'addCompanyPost'"), R.id.add_company_post, "field 'addCompanyPost'");
    // Submit is the third and last view routed to onViewClicked; the activity starts the
    // create-company request from that callback.
    view = finder.findRequiredView(source, R.id.add_company_submit, "field 'addCompanySubmit' and method 'onViewClicked'");
    target.addCompanySubmit = finder.castView(view, R.id.add_company_submit, "field 'addCompanySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets back to null exactly the thirteen fields bind assigned; the click listeners stay attached
   * to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addCompanyAvatar = null;
    target.addCompanyNickname = null;
    target.addCompanyName = null;
    target.addCompanyPost = null;
    target.addCompanySubmit = null;
  }
}
