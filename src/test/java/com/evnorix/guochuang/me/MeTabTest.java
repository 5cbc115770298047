/*
 * Checks the main screen's Me tab. Without a login, the tab starts the login screen. With a login,
 * it shows the masked phone and the account figures, and its rows and grid items open their
 * screens. Logout is checked to clear the stored token and restart the main screen with the task
 * cleared. The class extends AppTestBase directly because it needs none of the Me helpers.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.ManagerAddressActivity;
import com.evnorix.guochuang.gcactivity.MyZhangHuActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.wo.WoDeDangAnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MeTabTest extends AppTestBase {

    @Test
    public void meTabAsksForALogin() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_wode).performClick();
        // No session has been set, so tapping the tab starts login instead of showing account
        // data.
        started(main, LoginActivity.class);
    }

    @Test
    public void meTabShowsTheAccountAndOpensItsScreens() {
        loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_wode).performClick();
        // The phone is shown with its middle four digits masked, and waiting for it ensures the
        // account has loaded before the other texts are read.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("138****0001"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("500.00", "120", "杭州市    西湖区", "审核中")));
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.tv_youhuiquan)).getText().toString());

        // Emptying the queue of started intents makes started see only what the following clicks
        // start.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.lay_yue).performClick();
        started(main, MyZhangHuActivity.class);
        GridView grid = main.findViewById(R.id.gv_grenfuwu);
        // Grid positions 9 and 11 open the record screen and the address screen.
        grid.performItemClick(null, 9, 9);
        started(main, WoDeDangAnActivity.class);
        grid.performItemClick(null, 11, 11);
        started(main, ManagerAddressActivity.class);
    }

    @Test
    public void logOutDropsTheLogin() {
        loginAs("13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the older screens, so going back cannot reach logged-in
        // screens.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout stores an empty token in the shared preferences.
        assertEquals("", sp().getString("token", ""));
        assertTrue(settings.isFinishing());
    }
}
