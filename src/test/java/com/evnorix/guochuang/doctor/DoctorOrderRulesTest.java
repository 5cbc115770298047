/*
 * Tests that the doctor-booking screens and their server refuse what they should: balance payment
 * without real-name status, too little balance or a wrong pay password; a second coupon that does
 * not qualify; acting on an order whose state has changed; rating an order twice; and opening
 * another patient's order. Each test changes the seeded store first where needed, logs in, opens
 * one screen with its extras, and taps it the way a user would. It then checks the toast or dialog
 * the screen shows, and that the stored order, balance, coupon or evaluation rows kept their
 * values or moved as expected.
 */
package com.evnorix.guochuang.doctor;

import static com.evnorix.guochuang.mall.MallCartTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetail_PingJiaActivity;
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.gcactivity.YiShengYuYue_PaySubmitActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

/** What the booking rules refuse: payment without the means, wrong states, other people's orders. */
public class DoctorOrderRulesTest extends DoctorTestBase {

    /** The pay screen for seeded order 2 (to pay, 200.00), as the order list opens it. */
    private YiShengYuYue_PaySubmitActivity payScreen(boolean realName) {
        // Account 1 is edited before loginAs and open, so the pay screen starts from these values.
        // isPass "1" or "0" switches real-name status, and 135790 becomes the pay password that
        // the balance tests type.
        backend.store.find("accounts", "1").addProperty("isPass", realName ? "1" : "0");
        backend.store.find("accounts", "1").addProperty("payPassword", "135790");
        loginAs(PATIENT);
        return open(YiShengYuYue_PaySubmitActivity.class, "id", "2", "price", "200.00");
    }

    @Test
    public void balancePaymentNeedsRealNameVerification() {
        YiShengYuYue_PaySubmitActivity pay = payScreen(false);
        pay.findViewById(R.id.lay_yue).performClick();
        pay.findViewById(R.id.btn_save).performClick();
        // The latest dialog is read only after settle, so the work the tap started has run by
        // then.
        settle();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额支付需实名认证", shadowOf(asked).getMessage().toString());
        // Status "1" is the unpaid state and 500.00 is the seeded balance, so these two checks
        // show that nothing was charged.
        assertEquals("1", field("medicalServiceOrders", "2", "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void balanceTooLowIsRefused() {
        // The balance is lowered to 100.00 before the screen opens, which is below the 200.00
        // price.
        backend.store.find("accounts", "1").addProperty("balance", "100.00");
        YiShengYuYue_PaySubmitActivity pay = payScreen(true);
        pay.findViewById(R.id.lay_yue).performClick();
        pay.findViewById(R.id.btn_save).performClick();
        typePassword("135790");
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open. A paid order instead waits for isFinishing.
        assertFalse(pay.isFinishing());
        assertEquals("1", field("medicalServiceOrders", "2", "status"));
        assertEquals("100.00", field("accounts", "1", "balance"));
    }

    @Test
    public void aRefusedSecondCouponPutsTheFullPriceBack() {
        YiShengYuYue_PaySubmitActivity pay = payScreen(true);
        pay.findViewById(R.id.lay_youhuiquan).performClick();
        // Request code 101 and the extras id, priceman and price stand in for the coupon picker's
        // answer. The first coupon has priceman 100.00 and price 20.00.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), 101,
                new Intent().putExtra("id", "1").putExtra("priceman", "100.00").putExtra("price", "20.00"));
        pay.findViewById(R.id.lay_youhuiquan).performClick();
        // The second pick has priceman 200.00 and price 30.00 and is refused. The screen then
        // drops every discount: the total goes back to ￥200.00 and the coupon label is empty,
        // rather than keeping the first coupon's ￥180.00.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), 101,
                new Intent().putExtra("id", "2").putExtra("priceman", "200.00").putExtra("price", "30.00"));
        assertEquals("￥200.00", ((android.widget.TextView) pay.findViewById(R.id.tv_totalPrice)).getText().toString());
        assertEquals("", ((android.widget.TextView) pay.findViewById(R.id.tv_youhuiquan)).getText().toString());
    }

    @Test
    public void aWrongPayPasswordPaysNothing() {
        YiShengYuYue_PaySubmitActivity pay = payScreen(true);
        pay.findViewById(R.id.lay_yue).performClick();
        pay.findViewById(R.id.btn_save).performClick();
        // 111111 differs from the 135790 set in payScreen.
        typePassword("111111");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", field("medicalServiceOrders", "2", "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        YiShengYuYue_PaySubmitActivity pay = payScreen(true);
        // lay_yue is not tapped, so the screen pays by its other method. The test expects an
        // unsuccessful ResultActivity and no change to the order or the balance.
        pay.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0", result.getStringExtra("isSuccess"));
        assertEquals("1", field("medicalServiceOrders", "2", "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void couponLowersThePaymentAndIsUsedUp() {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("accountId", "1");
        coupon.addProperty("couponName", "上门服务满减券");
        coupon.addProperty("couponPrice", "20.00");
        coupon.addProperty("targetPrice", "100.00");
        coupon.addProperty("status", "1");
        // The coupon belongs to account 1 with status "1". The id the store assigns is what the
        // picker result passes back, so the payment can mark this coupon used.
        String id = backend.store.insert("userCoupons", coupon).get("id").getAsString();
        YiShengYuYue_PaySubmitActivity pay = payScreen(true);
        pay.findViewById(R.id.lay_youhuiquan).performClick();
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), 101,
                new Intent().putExtra("id", id).putExtra("priceman", "100.00").putExtra("price", "20.00"));
        // The 200.00 price meets the 100.00 priceman, and 200.00 minus 20.00 gives ￥180.00.
        assertEquals("￥180.00", ((android.widget.TextView) pay.findViewById(R.id.tv_totalPrice)).getText().toString());
        pay.findViewById(R.id.lay_yue).performClick();
        pay.findViewById(R.id.btn_save).performClick();
        typePassword("135790");
        waitUntil(pay::isFinishing);
        assertEquals("180.00", field("medicalServiceOrders", "2", "payAmount"));
        // 500.00 minus the 180.00 paid leaves 320.00, and the coupon's status moves from "1" to
        // "2".
        assertEquals("320.00", field("accounts", "1", "balance"));
        assertEquals("2", field("userCoupons", id, "status"));
    }

    @Test
    public void anActionOnAnOrderThatMovedOnIsRefused() {
        loginAs(DOCTOR);
        YiSheng_MyYuYueDetailActivity detail = open(YiSheng_MyYuYueDetailActivity.class, "id", "1");
        waitShows(detail, "待接受");
        // The status changes in the store after the screen has shown the pending state. The accept
        // tap therefore starts from a stale screen, and the server, which sees "-1", must refuse
        // it.
        backend.store.find("medicalServiceOrders", "1").addProperty("status", "-1");
        detail.findViewById(R.id.btn_jieshou).performClick();
        waitUntil(() -> "订单当前状态不能接受".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", field("medicalServiceOrders", "1", "status"));
    }

    @Test
    public void anOrderIsRatedOnceWithContentAndATag() {
        loginAs(PATIENT);
        // Order 7 is already rated, which the 已评价 text confirms.
        MyYiShengYuYueDetail_PingJiaActivity rate = open(MyYiShengYuYueDetail_PingJiaActivity.class, "id", "7");
        waitShows(rate, "已评价");
        // The screen checks locally before any request, in this order: empty content first, then
        // no tag chosen.
        rate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.et_content)).setText("再评一次");
        rate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        GridView tags = rate.findViewById(R.id.gv_pingjia);
        waitUntil(() -> tags.getAdapter() != null);
        tags.performItemClick(null, 0, 0);
        rate.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "订单当前状态不能评价".equals(ShadowToast.getTextOfLatestToast()));
        // Order 7 still has exactly one evaluation, so the server refused the second one.
        assertEquals(1, backend.store.where("evaluations", "medicalServiceOrderId", "7").size());
    }

    @Test
    public void someoneElsesOrderIsNotShown() {
        // A third phone number, neither PATIENT nor DOCTOR, so order 2 belongs to someone else.
        loginAs("13800000003");
        MyYiShengYuYueDetailActivity detail = open(MyYiShengYuYueDetailActivity.class, "id", "2");
        waitUntil(() -> "无权操作该订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(detail, "李明"));
        // No screen was started from the refused detail.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
