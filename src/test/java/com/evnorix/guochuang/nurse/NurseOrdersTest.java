/*
 * Exercises the patient's order list and order detail against the stored status codes: 0 waiting
 * for the nurse, 1 accepted and unpaid, 2 paid, -1 cancelled, 11 refund requested, 20 finished and
 * 21 rated. The list helper logs in, selects a tab and waits for a given order number. Each test
 * then presses a row or detail button and checks the toast, the started intent or the stored
 * status. Detail actions also refresh the shown state label, which the tests wait for.
 */
package com.evnorix.guochuang.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShiHuLi_PaySubmitActivity;
import com.evnorix.guochuang.gcactivity.MyHuLiOrderActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetail_PingJiaActivity;
import com.evnorix.guochuang.gcbean.GAPingJiaMoBanM.ObjectBean.EvaluativeListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The patient's nursing orders: the list by state, its actions, and the order's detail. */
public class NurseOrdersTest extends NurseScreens {

    /** The patient's order list on the given tab, once the row of that order number shows. */
    private static MyHuLiOrderActivity list(int tab, String orderNo) {
        loginAs("13800000001");
        MyHuLiOrderActivity a = open(MyHuLiOrderActivity.class);
        ((TabLayout) a.findViewById(R.id.toolbar_tab)).getTabAt(tab).select();
        // Waiting for the order number ensures the tab's rows have loaded before they are read.
        waitShows(a, orderNo);
        return a;
    }

    @Test
    public void unpaidTabOffersPayingTheAcceptedBooking() {
        // Tab 2 holds unpaid orders: order 2 shows, while the waiting order 1 does not.
        MyHuLiOrderActivity a = list(2, "HL202701040002");
        assertNull(rowOrNull(root(a), "HL202701050001"));
        View row = row(root(a), "HL202701040002");
        assertTrue(texts(row).contains("待支付"));
        row.findViewById(R.id.btn_zhifu).performClick();
        // This only starts the payment screen with the order id and price; nothing is paid here.
        Intent pay = started(a, HuShiHuLi_PaySubmitActivity.class);
        assertEquals("2", pay.getStringExtra("id"));
        assertEquals("90.00", pay.getStringExtra("price"));
    }

    @Test
    public void waitingBookingIsCancelledFromTheList() {
        // Tab 1 holds the orders waiting for the nurse.
        MyHuLiOrderActivity a = list(1, "HL202701050001");
        row(root(a), "HL202701050001").findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> "-1".equals(field("nursingServiceOrders", "1", "status")));
        // The first wait covers the store change to -1, and this one covers the list reloading
        // without the row.
        waitUntil(() -> rowOrNull(root(a), "HL202701050001") == null);
    }

    @Test
    public void paidBookingAsksForARefundFromTheList() {
        // Tab 3 holds paid orders; asking for a refund moves order 3 to status 11.
        MyHuLiOrderActivity a = list(3, "HL202701030003");
        row(root(a), "HL202701030003").findViewById(R.id.btn_tuikuan).performClick();
        waitUntil(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", field("nursingServiceOrders", "3", "status"));
    }

    @Test
    public void detailPaysOrCancelsTheUnpaidBooking() {
        loginAs("13800000001");
        MyHuShiYuYueDetailActivity a = open(MyHuShiYuYueDetailActivity.class, "id", "2");
        waitShows(a, "待支付");
        assertEquals("￥90.00", text(root(a), R.id.tv_price));
        a.findViewById(R.id.btn_zhifu).performClick();
        Intent pay = started(a, HuShiHuLi_PaySubmitActivity.class);
        assertEquals("2", pay.getStringExtra("id"));
        assertEquals("90.00", pay.getStringExtra("price"));
        // Starting the payment does not leave the detail screen, so cancel still acts on it and
        // turns status 1 into -1.
        a.findViewById(R.id.btn_quxiao).performClick();
        waitShows(a, "已取消");
        assertEquals("-1", field("nursingServiceOrders", "2", "status"));
    }

    @Test
    public void detailAsksForARefundDuringTheService() {
        loginAs("13800000001");
        // Order 4 is under way, a state where a refund can be asked, moving it to 11.
        MyHuShiYuYueDetailActivity a = open(MyHuShiYuYueDetailActivity.class, "id", "4");
        waitShows(a, "进行中");
        a.findViewById(R.id.btn_tuikuan).performClick();
        waitShows(a, "退款中");
        assertEquals("11", field("nursingServiceOrders", "4", "status"));
    }

    @Test
    public void detailConfirmsTheServiceFinishedAndPaysTheNurse() {
        loginAs("13800000001");
        MyHuShiYuYueDetailActivity a = open(MyHuShiYuYueDetailActivity.class, "id", "4");
        waitShows(a, "进行中");
        a.findViewById(R.id.btn_querenwancheng).performClick();
        waitShows(a, "已完成");
        assertEquals("20", field("nursingServiceOrders", "4", "status"));
        // Confirming sets status 20 and credits the nurse's account 3, which then holds 90.00.
        assertEquals("90.00", field("accounts", "3", "balance"));
    }

    @Test
    public void finishedServiceIsRatedWithATag() {
        loginAs("13800000001");
        MyHuShiYuYueDetail_PingJiaActivity a = open(MyHuShiYuYueDetail_PingJiaActivity.class, "id", "5");
        waitShows(a, "已完成");
        GridView tags = a.findViewById(R.id.gv_pingjia);
        waitUntil(() -> tags.getAdapter() != null && tags.getAdapter().getCount() > 0);
        // Tag 0 is picked here, and its id is later compared with what the evaluation stored.
        shadowOf(tags).performItemClick(0);
        // The fourth star sets the grade to 4.
        a.findViewById(R.id.img_xing4).performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("护士手法娴熟，很耐心");
        a.findViewById(R.id.btn_submit).performClick();
        waitUntil(a::isFinishing);
        // Submitting moves order 5 to status 21 and stores an evaluation row for it.
        assertEquals("21", field("nursingServiceOrders", "5", "status"));
        JsonObject e = backend.store.where("nurseEvaluations", "nursingServiceOrderId", "5").get(0);
        assertEquals("4", Store.str(e, "grade"));
        assertEquals(((EvaluativeListBean) tags.getAdapter().getItem(0)).getEvaluativeId(), Store.str(e, "evaluateIds"));
        // The nurse's score ends at 4.5 after this rating.
        assertEquals("4.5", Store.str(backend.store.find("nurses", "1"), "score"));
    }
}
