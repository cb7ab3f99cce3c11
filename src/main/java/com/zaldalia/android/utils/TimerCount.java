/*
 * A countdown that makes a TextView unclickable and shows the remaining seconds on each tick, then
 * makes it clickable again with retry text and a red background when it finishes.
 */
package com.zaldalia.android.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 类描述： 验证码倒计时
 */
public class TimerCount extends CountDownTimer {

	private TextView button;

	public TimerCount(TextView button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	/**
	 * @param millisUntilFinished 倒计时时，不可点击，并显示秒
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,500 ms left shows (59)秒.
		setButtonInfo("(" + millisUntilFinished / 1000 + ")秒", "#c1c1c1", false);
	}

	/**
	 * 倒计时结束后，恢复button上的字，可以点击
	 */
	@Override
	public void onFinish() {
		setButtonInfo("重新获取", "#f95353", true);
	}

	private void setButtonInfo(String text, String backcolor, boolean clickable) {
		button.setText(text);
		button.setClickable(clickable);
		button.setBackgroundColor(Color.parseColor(backcolor));

	}

}
