/*
 * Covers the refusals on the nurse-booking and payment paths. Each refusal is checked by a toast
 * or dialog and by the stored rows staying as they were. A booking is refused when no address is
 * picked and when the nurse does not offer the service. A balance payment is refused for an
 * unverified patient, for a short balance and for an order not yet accepted. A quick booking is
 * refused when no nurse of the asked level is on duty. Status 0 marks an order waiting for its
 * nurse and 1 an accepted, unpaid one.
 */
package com.evnorix.guochuang.nurse;

import static com.evnorix.guochuang.mall.MallCartTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddHuShiYuYueActivity;
import com.evnorix.guochuang.gcactivity.HuShiHuLi_PaySubmitActivity;
import com.evnorix.guochuang.hushijisushangmen.JiSuAddHuLiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** What a booking, a quick booking and a payment refuse. */
public class NurseBookingRulesTest extends NurseScreens {

    private static final String ORDERS = "nursingServiceOrders";

    /**
     * Selects balance payment and submits, but leaves the password to the caller, because an
     * unverified patient is stopped by a dialog before any password is asked.
     */
    private static void payByBalance(String id, String price) {
        HuShiHuLi_PaySubmitActivity a = open(HuShiHuLi_PaySubmitActivity.class, "id", id, "price", price);
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void bookingNeedsAnAddressAndANurseWhoOffersTheService() {
        loginAs("13800000001");
        // Nurse 4 with service 3 is a pairing the backend rejects; the empty price does not stop
        // the request from being sent.
        AddHuShiYuYueActivity a = open(AddHuShiYuYueActivity.class, "id", "4", "sid", "3", "name", "刘伟", "price", "");
        // This first click comes before any address is picked, so only the address check is
        // reached.
        a.findViewById(R.id.btn_yuyue).performClick();
        assertEquals("请选择预约服务地址", ShadowToast.getTextOfLatestToast());
        pickAddress(a, a.findViewById(R.id.tv_address), "杭州市拱墅区湖墅南路1号");
        pickDate(a.findViewById(R.id.lay_selectdate));
        a.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(() -> "该护士未开通此项护理服务".equals(ShadowToast.getTextOfLatestToast()));
        // The order table still holds its eight rows, so the refused booking stored nothing.
        assertEquals(8, backend.store.table(ORDERS).size());
    }

    @Test
    public void balancePaymentAsksForRealNameVerification() {
        loginAs("13800000001");
        payByBalance("2", "90.00");
        assertEquals("余额支付需实名认证", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();
        assertEquals("1", field(ORDERS, "2", "status"));
    }

    @Test
    public void balanceMustCoverTheOrder() {
        // Lowering the balance to 50.00 before paying 90.00 leaves the payment 40.00 short.
        backend.store.find("accounts", "1").addProperty("balance", "50.00");
        verifiedPatient();
        payByBalance("2", "90.00");
        typePassword("135790");
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", field(ORDERS, "2", "status"));
        assertEquals("50.00", field("accounts", "1", "balance"));
    }

    @Test
    public void onlyAnAcceptedBookingIsPaid() {
        verifiedPatient();
        payByBalance("1", "120.00");
        typePassword("135790");
        waitUntil(() -> "订单当前不可支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", field(ORDERS, "1", "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    /**
     * Fills a quick booking for service 1 at the given level, with a remark that later finds its
     * order row.
     */
    private static JiSuAddHuLiActivity quick(String level) {
        JiSuAddHuLiActivity a = open(JiSuAddHuLiActivity.class, "sid", "1", "sname", "静脉输液", "yishengleve", "", "dl", level);
        pickAddress(a, a.findViewById(R.id.tv_address), "杭州市西湖区文二路8号");
        pickDate(a.findViewById(R.id.lay_selectdate));
        ((EditText) a.findViewById(R.id.et_beizhu)).setText("快速上门");
        return a;
    }

    @Test
    public void quickBookingNeedsANurseOfThatLevelOnDuty() {
        verifiedPatient();
        JiSuAddHuLiActivity a = quick("graduation");
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(() -> "暂无可接单的护士，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // No row has the remark, so the refusal left neither an order nor a charge.
        assertTrue(backend.store.where(ORDERS, "remark", "快速上门").isEmpty());
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void quickBookingByAlipayStaysUnpaid() {
        loginAs("13800000001");
        JiSuAddHuLiActivity a = quick("deputySenior");
        // No balance option is selected, so Alipay is used: the order is stored with status 1 and
        // the balance stays at 500.00.
        a.findViewById(R.id.btn_yuyue).performClick();
        waitUntil(a::isFinishing);
        assertEquals("1", Store.str(backend.store.where(ORDERS, "remark", "快速上门").get(0), "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }
}
