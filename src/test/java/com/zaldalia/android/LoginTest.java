/*
 * Covers the sign-in screens: the privacy consent dialog, requesting and checking SMS codes,
 * logging in with a new or a known phone, and registering with an invite code. Each test starts
 * LoginActivity or RegisterActivity, types into fields and clicks, then checks toasts, started
 * activities and the values left in preferences. StubServer reports the SMS codes it sent, so
 * tests can enter a right or a wrong one.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zaldalia.android.activity.LoginActivity;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.RegisterActivity;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.utils.PreferencesUtils;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Privacy consent, SMS code, login and registration. */
public class LoginTest extends AppTest {

    @Test
    public void privacyConsentIsAskedOnceAndItsLinkOpensThePolicy() {
        // On a fresh install the consent dialog shows as soon as the login screen starts.
        LoginActivity first = start(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog title holds a clickable span; clicking the first one opens the policy in
        // WebActivity.
        TextView title = dialog.findViewById(R.id.dialog_title);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);
        assertEquals("隐私协议", nextStarted(first, WebActivity.class).getStringExtra("title"));
        click(dialog.findViewById(R.id.dialog_go));
        assertFalse(dialog.isShowing());

        start(LoginActivity.class);
        // The same dialog is still the latest, so the second start showed no new consent dialog:
        // the choice was remembered.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        LoginActivity login = start(LoginActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        // Cancelling consent finishes the login activity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeNeedsAPhone() {
        LoginActivity login = start(LoginActivity.class);
        // With the phone field empty, the request is refused with a toast.
        click(login, R.id.logon_get_code);
        assertEquals("手机号不能为空", toast());
        String phone = newPhone();
        type(login, R.id.wx_phone, phone);
        click(login, R.id.logon_get_code);
        waitForToast("发送成功");
        // The server records the code sent to each phone; it is six characters long.
        assertEquals(6, StubServer.lastSmsCode(phone).length());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        String phone = newPhone();
        type(login, R.id.wx_phone, phone);
        click(login, R.id.logon_get_code);
        waitFor(() -> StubServer.lastSmsCode(phone) != null);
        // Picks whichever of two six-digit codes differs from the one sent, so the entered code is
        // always wrong.
        type(login, R.id.wx_code, "000000".equals(StubServer.lastSmsCode(phone)) ? "111111" : "000000");
        click(login, R.id.login_submit);
        waitForToast("验证码错误");
        // The screen stays open after the server rejects the code.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewPhoneBecomesANewUnpaidUserWithAMaskedName() {
        String phone = login(newPhone());
        assertEquals(phone, PreferencesUtils.getString("phone"));
        // A new user's name is the masked phone, e.g. 13800001234 becomes 138****1234, and
        // end_time_cord is "-1", meaning no membership.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), PreferencesUtils.getString("name"));
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));
        assertNotEquals("", PreferencesUtils.getString("uid"));
    }

    @Test
    public void aKnownPhoneLogsInAsTheSameUser() {
        String phone = login(newPhone());
        String uid = PreferencesUtils.getString("uid");
        // Clearing uid shows that the second login stores the uid again, and that it is the same
        // value.
        PreferencesUtils.putString("uid", "");
        login(phone);
        assertEquals(uid, PreferencesUtils.getString("uid"));
    }

    @Test
    public void registeringWithAnInviteCodeSignsInAsANewUser() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_register);
        // The register screen is started from the intent the login screen fired.
        RegisterActivity register = start(RegisterActivity.class, nextStarted(login, RegisterActivity.class));
        String phone = newPhone();
        type(register, R.id.register_phone, phone);
        click(register, R.id.logon_get_code);
        waitForToast("发送成功");
        type(register, R.id.register_code, StubServer.lastSmsCode(phone));
        click(register, R.id.login_submit);
        // With the SMS code filled in but the invite code empty, submitting is refused.
        assertEquals("邀请码不能为空", toast());
        type(register, R.id.register_code1, "ZM0001");
        click(register, R.id.login_submit);
        // Success finishes the register screen and opens MainActivity, storing the phone and the
        // non-member end time.
        waitFor(register::isFinishing);
        nextStarted(register, MainActivity.class);
        assertEquals(phone, PreferencesUtils.getString("phone"));
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));

        RegisterActivity again = start(RegisterActivity.class);
        type(again, R.id.register_phone, phone);
        click(again, R.id.logon_get_code);
        // A second registration of the same phone is refused when the code is requested.
        waitForToast("该手机号已注册，请直接登录");
    }
}
