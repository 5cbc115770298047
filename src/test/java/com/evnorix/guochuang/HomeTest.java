/*
 * Opens the patient's main screen against the seeded backend. It checks that the home tab lists
 * seeded services and an article, and that the header's search box and message icon are laid out
 * with width inside the window.
 */
package com.evnorix.guochuang;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evnorix.guochuang.gcactivity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class HomeTest extends AppTestBase {

    @Test
    public void homeTabShowsTheSeededData() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab fills from network replies, so the test waits for one seeded text first. The
        // other texts are then read from the same snapshot without further waiting.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("静脉输液"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("口腔护理"));
        assertTrue(shown.toString(), shown.contains("秋冬季节如何预防感冒"));
        // the header's search box and message icon are laid out within the screen
        View msg = main.findViewById(R.id.img_msg);
        int[] at = new int[2];
        msg.getLocationInWindow(at);
        assertTrue(main.findViewById(R.id.et_search).getWidth() > 0);
        // The icon's left edge plus its width must not pass the decor view's width, i.e. it ends
        // within the screen.
        assertTrue(msg.getWidth() > 0 && at[0] + msg.getWidth() <= main.getWindow().getDecorView().getWidth());
    }
}
