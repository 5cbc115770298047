/*
 * Drives the pay-password form through Robolectric, from the settings row to a backend-held
 * account record. The @Before method logs in, opens the form from the settings screen and requests
 * an SMS code. It then waits for the sent-code toast, so every test starts with a code already
 * issued. Tests fill the three fields through fill(), which submits by touch. They check the
 * toast, whether the form finishes, and the account's stored payPassword.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordTest extends MeTestBase {

    private Activity form;

    /** Opens the form from the settings and asks for an SMS code. */
    @Before
    public void askForACode() {
        loginAs("13800000001");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lay_paymima).performClick();
        // getNextStartedActivity takes the intent the settings row fired, and open turns it into
        // the live form that the tests then work on.
        form = open(shadowOf(settings).getNextStartedActivity());
        touch(R.id.btn_getV);
        waitUntil(() -> "验证码已发到您手机，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The buttons answer a finger lifted from them. */
    private void touch(int button) {
        // Only an ACTION_UP event at (0,0) with zero times is sent, with no preceding ACTION_DOWN,
        // so the button's listener must act on the up event alone.
        form.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private void fill(String code, String pwd, String again) {
        ((EditText) form.findViewById(R.id.et_v)).setText(code);
        ((EditText) form.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) form.findViewById(R.id.et_rpwd)).setText(again);
        // Submits right after the fields are set; each call overwrites all three fields, so
        // successive fill calls in one test do not leak values.
        touch(R.id.btn_reg);
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() {
        fill(sent(), "135790", "135790");
        waitUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Account "1" is the record the logged-in user maps to, so the password must land there
        // verbatim.
        assertEquals("135790", backend.store.find("accounts", "1").get("payPassword").getAsString());
    }

    @Test
    public void wrongCodeOrUnequalPasswordsSetNothing() {
        String code = sent();
        // Picks a code that is sure to differ from the one sent: "111111" if the sent code happens
        // to be "000000", otherwise "000000".
        fill(code.equals("000000") ? "111111" : "000000", "135790", "135790");
        // Only this check waits, because the wrong code is found after a round trip; the next two
        // toasts are asserted straight after submitting, so those checks run before any request.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(code, "135790", "135791");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // A four-digit password fails the six-digit rule even though both entries match.
        fill(code, "1357", "1357");
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());
        // settle() runs before the final asserts so that any pending work from the three
        // submissions has had its chance to finish the form or write the password.
        settle();
        assertFalse(form.isFinishing());
        assertEquals("", backend.store.find("accounts", "1").get("payPassword").getAsString());
    }
}
