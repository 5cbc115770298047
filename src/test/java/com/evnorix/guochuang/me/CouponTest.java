/*
 * Checks the coupon list for the logged-in account. It checks that a coupon's name, amount,
 * threshold and validity are shown and that the empty-state view stays hidden. When the list is
 * opened with an order price, only a coupon whose threshold that price reaches can be picked, and
 * picking it returns its id and price with result code Params.N101. coupons() builds the screen
 * and waits for a known category label before any check.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYouHuiQuanActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class CouponTest extends MeTestBase {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private static Activity coupons(Intent i) {
        Activity a = Robolectric.buildActivity(MyYouHuiQuanActivity.class, i).setup().get();
        // The list loads asynchronously, and this label appears only once rows are drawn.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("药品优惠券"));
        return a;
    }

    @Test
    public void couponsAreListed() {
        Activity a = coupons(new Intent());
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("新人专享券", "￥30", "满200可用", "2026-12-01~2027-03-01")));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no).getVisibility());
    }

    @Test
    public void onlyACouponTheOrderReachesIsPicked() {
        // With a price of 100, tapping the coupon the order does not reach leaves the screen open.
        // The reachable one finishes it, and its id and the returned price are what the caller
        // reads.
        Activity a = coupons(new Intent().putExtra("price", "100"));
        tapRow(a, "护理满减券");
        assertFalse(a.isFinishing());
        tapRow(a, "新人专享券");
        assertTrue(a.isFinishing());
        assertEquals(Params.N101, shadowOf(a).getResultCode());
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("id"));
        assertEquals("10", shadowOf(a).getResultIntent().getStringExtra("price"));
    }
}
