/*
 * Connects the views of an inflated MineFragment layout to the fragment's package-private fields
 * and sends their taps to one handler method. bind looks up each id under the given source and
 * casts it to the field's widget type. For most views it also attaches a debouncing listener that
 * passes the tapped view to target.onViewClicked, which tells the views apart by id. unbind clears
 * the same fields, so the fragment stops pointing at views once its layout is gone. bind must run
 * before any field is read, and unbind only after the last use.
 */
package com.zaldalia.android.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldalia.android.R;

/**
 * The bound T lets the binder write the fields of MineFragment or any subclass without casts. The
 * binder keeps no state of its own, so one instance can serve any number of targets.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object the Finder searches; MineFragment passes its inflated root view.
	 * findRequiredView throws when an id is absent and puts the description string into the error.
	 * Binding stops at the first missing id, so every field after it stays unset.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// view is reused for every lookup. Each listener below captures the final target, not
		// view, so reassigning view does not change listeners already attached.
		View view;
		view = finder.findRequiredView(source, R.id.mine_avatar, "field 'mineAvatar' and method 'onViewClicked'");
		// castView checks the found view against the field's type. If the layout holds a widget of
		// another class, the error quotes the field description given here.
		target.mineAvatar = (ImageView) finder.castView(view, R.id.mine_avatar, "field 'mineAvatar'");
		// DebouncingOnClickListener filters rapid repeat taps before doClick runs. Several cases
		// in onViewClicked also call their own fast-click check on top of this.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_name, "field 'mineName' and method 'onViewClicked'");
		target.mineName = (TextView) finder.castView(view, R.id.mine_name, "field 'mineName'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_msg, "field 'mineMsg' and method 'onViewClicked'");
		target.mineMsg = (TextView) finder.castView(view, R.id.mine_msg, "field 'mineMsg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_outLogin, "field 'mineOutLogin' and method 'onViewClicked'");
		target.mineOutLogin = (TextView) finder.castView(view, R.id.mine_outLogin, "field 'mineOutLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The layout id main_guide differs from the field name mineGuide. onViewClicked must
		// therefore switch on R.id.main_guide to react to this view.
		view = finder.findRequiredView(source, R.id.main_guide, "field 'mineGuide' and method 'onViewClicked'");
		target.mineGuide = (LinearLayout) finder.castView(view, R.id.main_guide, "field 'mineGuide'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_help, "field 'mineHelp' and method 'onViewClicked'");
		target.mineHelp = (LinearLayout) finder.castView(view, R.id.mine_help, "field 'mineHelp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_company_name, "field 'mineCompanyName' and method 'onViewClicked'");
		target.mineCompanyName = (TextView) finder.castView(view, R.id.mine_company_name, "field 'mineCompanyName'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// mineCompanyTime and mineInfo are bound as fields only. No listener is attached to them,
		// so taps on these views reach no handler from here.
		view = finder.findRequiredView(source, R.id.mine_company_time, "field 'mineCompanyTime'");
		target.mineCompanyTime = (TextView) finder.castView(view, R.id.mine_company_time, "field 'mineCompanyTime'");
		view = finder.findRequiredView(source, R.id.mine_info, "field 'mineInfo'");
		target.mineInfo = (TextView) finder.castView(view, R.id.mine_info, "field 'mineInfo'");
		view = finder.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
		target.yinsi = (LinearLayout) finder.castView(view, R.id.yinsi, "field 'yinsi'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_open, "field 'mineOpen' and method 'onViewClicked'");
		target.mineOpen = (TextView) finder.castView(view, R.id.mine_open, "field 'mineOpen'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.main_card, "field 'mainCard' and method 'onViewClicked'");
		target.mainCard = (LinearLayout) finder.castView(view, R.id.main_card, "field 'mainCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_tg, "field 'mineTg' and method 'onViewClicked'");
		target.mineTg = (LinearLayout) finder.castView(view, R.id.mine_tg, "field 'mineTg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_company_layout1, "field 'mineCompanyLayout1' and method 'onViewClicked'");
		target.mineCompanyLayout1 = (LinearLayout) finder.castView(view, R.id.mine_company_layout1, "field 'mineCompanyLayout1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_info_layout, "field 'mineInfoLayout' and method 'onViewClicked'");
		target.mineInfoLayout = (LinearLayout) finder.castView(view, R.id.mine_info_layout, "field 'mineInfoLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_my_tg, "field 'mineMyTg' and method 'onViewClicked'");
		target.mineMyTg = (LinearLayout) finder.castView(view, R.id.mine_my_tg, "field 'mineMyTg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// mineInfoVersion and fragMineLayoutTime are also field-only bindings. The fragment only
		// writes text into them.
		view = finder.findRequiredView(source, R.id.mine_info_version, "field 'mineInfoVersion'");
		target.mineInfoVersion = (TextView) finder.castView(view, R.id.mine_info_version, "field 'mineInfoVersion'");
		view = finder.findRequiredView(source, R.id.frag_mine_layout_time, "field 'fragMineLayoutTime'");
		target.fragMineLayoutTime = (TextView) finder.castView(view, R.id.frag_mine_layout_time, "field 'fragMineLayoutTime'");
		view = finder.findRequiredView(source, R.id.mine_my_vip, "field 'mineMyVip' and method 'onViewClicked'");
		target.mineMyVip = (LinearLayout) finder.castView(view, R.id.mine_my_vip, "field 'mineMyVip'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_our, "field 'mineOur' and method 'onViewClicked'");
		target.mineOur = (LinearLayout) finder.castView(view, R.id.mine_our, "field 'mineOur'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.mine_info_service, "field 'mineInfoService' and method 'onViewClicked'");
		target.mineInfoService = (LinearLayout) finder.castView(view, R.id.mine_info_service, "field 'mineInfoService'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The layout id kefu is stored in the field mineKefu. The matching case in onViewClicked
		// is R.id.kefu.
		view = finder.findRequiredView(source, R.id.kefu, "field 'mineKefu' and method 'onViewClicked'");
		target.mineKefu = (LinearLayout) finder.castView(view, R.id.kefu, "field 'mineKefu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Nulls exactly the 22 fields that bind assigns. The click listeners stay on the views
	 * themselves. The fragment's handler tests mineName and mineMyTg for null to detect that this
	 * has run.
	 */
	@Override public void unbind(T target) {
		target.mineAvatar = null;
		target.mineName = null;
		target.mineMsg = null;
		target.mineOutLogin = null;
		target.mineGuide = null;
		target.mineHelp = null;
		target.mineCompanyName = null;
		target.mineCompanyTime = null;
		target.mineInfo = null;
		target.yinsi = null;
		target.mineOpen = null;
		target.mainCard = null;
		target.mineTg = null;
		target.mineCompanyLayout1 = null;
		target.mineInfoLayout = null;
		target.mineMyTg = null;
		target.mineInfoVersion = null;
		target.fragMineLayoutTime = null;
		target.mineMyVip = null;
		target.mineOur = null;
		target.mineInfoService = null;
		target.mineKefu = null;
	}
}
