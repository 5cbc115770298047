/*
 * Walks the successful patient-side paths: booking a chosen nurse, paying an accepted booking by
 * balance with and without a coupon, paying by Alipay, and the quick booking that picks a level
 * first. Each test drives the screens with the NurseScreens pickers and then reads the backend
 * store. New orders are found by a unique remark, then their status and amount are checked along
 * with the change from the 500.00 starting balance. Status 0 means waiting for the nurse, 1
 * accepted and unpaid, and 2 paid.
 */
package com.evnorix.guochuang.nurse;

import static com.evnorix.guochuang.mall.MallCartTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddHuShiYuYueActivity;
import com.evnorix.guochuang.gcactivity.HuShiHuLi_PaySubmitActivity;
import com.evnorix.guochuang.gcactivity.MyHuLiOrderActivity;
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.hushijisushangmen.HuShiDengJiActivity;
import com.evnorix.guochuang.hushijisushangmen.JiSuAddHuLiActivity;
import com.evnorix.guochuang.hushijisushangmen.JiSu_HuShiHuLiLeiXingActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import com.google.gson.JsonObject;

/** Booking a nurse, the quick booking, and paying an accepted booking. */
public class NurseBookingTest extends NurseScreens {

    /**
     * The remark each test types is unique, so this finds the order that the test just created.
     */
    private static List<JsonObject> ordersWithRemark(String remark) {
        return backend.store.where("nursingServiceOrders", "remark", remark);
    }

    @Test
    public void bookingANurseLeavesAnOrderForHerToAccept() {
        loginAs("13800000001");
        AddHuShiYuYueActivity a = open(AddHuShiYuYueActivity.class, "id", "1", "sid", "2", "name", "王芳",
                "type", "伤口换药", "price", "90.00");
        pickAddress(a, a.findViewById(R.id.tv_address), "杭州市西湖区文二路8号");
        pickDate(a.findViewById(R.id.lay_selectdate));
        ((EditText) a.findViewById(R.id.et_beizhu)).setText("老人行动不便");
        a.findViewById(R.id.btn_yuyue).performClick();
        // The dialog with the close image appears only once the booking has been stored.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.img_del) != null);

        JsonObject o = ordersWithRemark("老人行动不便").get(0);
        assertEquals("0", Store.str(o, "status"));
        assertEquals("90.00", Store.str(o, "amount"));
        assertEquals("1", Store.str(o, "nurseId"));
        assertEquals("杭州市西湖区文二路8号", Store.str(o, "address"));
        // pickDate passes month index 11, which is December because Calendar months start at 0,
        // plus 09:30. The year follows the clock, so only the end of the date is fixed.
        assertTrue(Store.str(o, "arrivalDate").endsWith("-12-10 09:30:00"));
        // Closing the dialog moves on to the patient's order list.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.img_del).performClick();
        started(a, MyHuLiOrderActivity.class);
    }

    @Test
    public void balancePaysTheAcceptedBooking() {
        verifiedPatient();
        HuShiHuLi_PaySubmitActivity a = open(HuShiHuLi_PaySubmitActivity.class, "id", "2", "price", "90.00");
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_save).performClick();
        typePassword("135790");
        waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", field("nursingServiceOrders", "2", "status"));
        // The balance drops by the order's price: 500.00 - 90.00 = 410.00.
        assertEquals("410.00", field("accounts", "1", "balance"));
        // Paying also raises the service's sale count, here to 22.
        assertEquals("22", Store.str(backend.store.find("nursingServices", "2"), "saleCount"));
    }

    @Test
    public void couponLowersWhatTheBalancePays() {
        verifiedPatient();
        JsonObject c = new JsonObject();
        c.addProperty("accountId", "1");
        c.addProperty("status", "1");
        c.addProperty("couponName", "护理满50减10");
        c.addProperty("couponPrice", "10.00");
        c.addProperty("targetPrice", "50.00");
        String id = Store.str(backend.store.insert("userCoupons", c), "id");
        HuShiHuLi_PaySubmitActivity a = open(HuShiHuLi_PaySubmitActivity.class, "id", "2", "price", "90.00");
        a.findViewById(R.id.lay_youhuiquan).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Returns from the coupon picker under request code N101 with the coupon id, its 50.00
        // threshold and its 10.00 value.
        shadowOf(a).receiveResult(pick, Params.N101, new Intent().putExtra("id", id).putExtra("priceman", "50.00").putExtra("price", "10.00"));
        // 90.00 meets the 50.00 threshold, so the total shown becomes 90.00 - 10.00 = 80.00.
        assertEquals("￥80.00", ((TextView) a.findViewById(R.id.tv_totalPrice)).getText().toString());
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_save).performClick();
        typePassword("135790");
        waitUntil(a::isFinishing);
        // Only the reduced total is charged: 500.00 - 80.00 = 420.00.
        assertEquals("420.00", field("accounts", "1", "balance"));
        // The coupon's status moves from 1 to 2 once the payment goes through.
        assertEquals("2", Store.str(c, "status"));
    }

    @Test
    public void alipayLeavesTheBookingUnpaid() {
        loginAs("13800000001");
        HuShiHuLi_PaySubmitActivity a = open(HuShiHuLi_PaySubmitActivity.class, "id", "2", "price", "90.00");
        // No payment option is picked first, so the Alipay path runs.
        a.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = started(a, ResultActivity.class);
        // The result screen reports failure, and the order stays accepted and unpaid with status
        // 1.
        assertEquals("0", result.getStringExtra("isSuccess"));
        assertEquals("1", field("nursingServiceOrders", "2", "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void quickBookingPicksALevelAndPaysFromTheBalance() {
        JiSu_HuShiHuLiLeiXingActivity types = open(JiSu_HuShiHuLiLeiXingActivity.class);
        waitShows(types, "静脉输液");
        row(root(types), "静脉输液").performClick();
        HuShiDengJiActivity levels = org.robolectric.Robolectric.buildActivity(HuShiDengJiActivity.class,
                started(types, HuShiDengJiActivity.class)).setup().get();
        ListView list = levels.findViewById(R.id.lv_dengji);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // Position 2 of the five levels is the intermediate one, which the quick screen receives
        // as dl.
        shadowOf(list).performItemClick(2);
        Intent quick = started(levels, JiSuAddHuLiActivity.class);
        assertEquals("intermediate", quick.getStringExtra("dl"));

        // Verification and login come only here, just before the screen that pays.
        verifiedPatient();
        JiSuAddHuLiActivity a = org.robolectric.Robolectric.buildActivity(JiSuAddHuLiActivity.class, quick).setup().get();
        // The intermediate price of 150.00 must be loaded before the form is filled.
        waitShows(a, "￥150.00");
        pickAddress(a, a.findViewById(R.id.tv_address), "杭州市西湖区文二路8号");
        pickDate(a.findViewById(R.id.lay_selectdate));
        ((EditText) a.findViewById(R.id.et_beizhu)).setText("快速上门");
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject o = ordersWithRemark("快速上门").get(0);
        // A balance-paid quick booking skips acceptance: it is stored as paid, status 2, with
        // nurse 1 assigned by the backend.
        assertEquals("2", Store.str(o, "status"));
        assertEquals("1", Store.str(o, "nurseId"));
        assertEquals("150.00", Store.str(o, "amount"));
        // 500.00 - 150.00 = 350.00.
        assertEquals("350.00", field("accounts", "1", "balance"));
    }
}
