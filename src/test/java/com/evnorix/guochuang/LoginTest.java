/*
 * Drives the login screen with the seeded mobiles and checks which home screen each account
 * reaches. logIn types a phone and password, taps login and waits until the screen finishes or a
 * toast appears. assertOpens then checks the next started screen and the token and phone stored in
 * the settings. The three seeded accounts land on three different home screens, and a wrong
 * password stores no token.
 */
package com.evnorix.guochuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evnorix.guochuang.gcactivity.HuShiMainActivity;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.YiShengMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private LoginActivity logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_tel)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Either outcome ends the wait: a successful login finishes the screen, while a refused
        // one shows a toast. Otherwise waitUntil fails after ten seconds.
        waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    private void assertOpens(String mobile, Class<?> home) {
        LoginActivity login = logIn(mobile, "123456");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(home.getName(), next.getComponent().getClassName());
        assertFalse(sp().getString("token", "").isEmpty());
        assertEquals(mobile, sp().getString("tel", ""));
    }

    @Test
    public void patientReachesTheMainScreen() {
        assertOpens("13800000001", MainActivity.class);
    }

    @Test
    public void doctorReachesTheDoctorsWorkbench() {
        assertOpens("13800000002", YiShengMainActivity.class);
        // The doctor account also stores its doctor id under docId, "1" in the seed.
        assertEquals("1", sp().getString("docId", ""));
    }

    @Test
    public void nurseReachesTheNursesWorkbench() {
        assertOpens("13800000003", HuShiMainActivity.class);
        // The nurse account stores its nurse id under hushiId, "1" in the seed.
        assertEquals("1", sp().getString("hushiId", ""));
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() {
        LoginActivity login = logIn("13800000001", "654321");
        // After a refused login the screen is neither finishing nor has it started another screen.
        // The server's message reaches the user as a toast.
        assertTrue(!login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp().getString("token", ""));
    }
}
