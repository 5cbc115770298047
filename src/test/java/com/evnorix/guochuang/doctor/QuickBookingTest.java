/*
 * Tests quick booking as PATIENT. The service list and the level list lead to the booking screen,
 * and the server picks a doctor of the chosen level. filledIn opens the booking screen with the
 * service and level extras, returns an address result and picks a time. Each test then pays by
 * balance or by the other method and checks the quick orders in the store and account 1's balance.
 */
package com.evnorix.guochuang.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.yishengjishushangmen.JiSuAddYuYueActivity;
import com.evnorix.guochuang.yishengjishushangmen.JiSu_YuYueLeiXingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import com.google.gson.JsonObject;

/** The quick doctor booking: a service and a level; the server finds a doctor of that level. */
public class QuickBookingTest extends DoctorTestBase {

    /** The booking screen for the service and level, address and time filled in. */
    private JiSuAddYuYueActivity filledIn(String level, String levelName) {
        loginAs(PATIENT);
        // These extras are the ones the level list passes on: sid and sname for the service,
        // yishengleve as the shown level name, and dl as the level code.
        JiSuAddYuYueActivity add = open(JiSuAddYuYueActivity.class, "sid", "1", "sname", "上门问诊", "yishengleve", levelName, "dl", level);
        add.findViewById(R.id.tv_address).performClick();
        // The address screen is answered with RESULT_OK and the address under "name".
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "杭州市西湖区文三路90号"));
        // pickDateTime keeps the date dialog's default date and sets the time to 14:00.
        pickDateTime(add.findViewById(R.id.lay_selectdate), 14, 0);
        return add;
    }

    private static List<JsonObject> quickOrders() {
        // Quick bookings are the orders whose quickService is "1". The refusal test expects none
        // to exist.
        return backend.store.where("medicalServiceOrders", "quickService", "1");
    }

    @Test
    public void aDoctorOfTheLevelIsAssignedAndPaidFromTheBalance() {
        loginAs(PATIENT);
        JiSu_YuYueLeiXingActivity services = open(JiSu_YuYueLeiXingActivity.class);
        row(services, R.id.lv_product, "上门问诊").performClick();
        Activity levels = open(shadowOf(services).getNextStartedActivity());
        ListView lv = levels.findViewById(R.id.lv_dengji);
        // The level list has four entries, and position 3 carries the code positiveAdvanced.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4);
        lv.performItemClick(null, 3, 3);
        Intent next = shadowOf(levels).getNextStartedActivity();
        assertEquals("positiveAdvanced", next.getStringExtra("dl"));
        assertEquals("1", next.getStringExtra("sid"));

        JiSuAddYuYueActivity add = filledIn(next.getStringExtra("dl"), next.getStringExtra("yishengleve"));
        // The price shown for this level and service is ￥230.00.
        waitShows(add, "￥230.00");
        add.findViewById(R.id.lay_yue).performClick();
        add.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(add::isFinishing);
        JsonObject o = quickOrders().get(0);
        assertEquals("1", Store.str(o, "doctorId"));
        // Doctor 1 is assigned and status "2" marks the order as paid. 500.00 minus 230.00 leaves
        // a balance of 270.00.
        assertEquals("2", Store.str(o, "status"));
        assertEquals("230.00", Store.str(o, "amount"));
        assertEquals("270.00", field("accounts", "1", "balance"));
    }

    @Test
    public void noDoctorOfTheLevelTakingQuickBookingsIsRefused() {
        // No doctor at the intermediate level takes quick bookings, so no order is created and the
        // balance stays 500.00.
        JiSuAddYuYueActivity add = filledIn("intermediate", "主治医师");
        add.findViewById(R.id.lay_yue).performClick();
        add.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(() -> "暂无可接单的医生".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(quickOrders().isEmpty());
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void alipayLeavesTheQuickBookingUnpaid() {
        JiSuAddYuYueActivity add = filledIn("deputySenior", "副主任医师");
        add.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent result = shadowOf(add).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0", result.getStringExtra("isSuccess"));
        // The other payment method still creates the order, with doctor 2 assigned, but it stays
        // at status "1".
        JsonObject o = quickOrders().get(0);
        assertEquals("2", Store.str(o, "doctorId"));
        assertEquals("1", Store.str(o, "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }
}
