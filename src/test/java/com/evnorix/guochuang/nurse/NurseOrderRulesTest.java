/*
 * Changes an order in the store after its screen has loaded, then acts on the outdated screen. The
 * backend must refuse with the wrong-state toast and leave the status as it was set. A nurse
 * opening another nurse's order gets a no-permission toast.
 */
package com.evnorix.guochuang.nurse;

import static org.junit.Assert.assertEquals;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An order moves only from the state its action asks for, and only its patient and nurse act on it. */
public class NurseOrderRulesTest extends NurseScreens {

    private static final String WRONG_STATE = "订单当前状态不能进行此操作";

    /**
     * Edits the stored row directly, as if another party changed it in the meantime.
     */
    private static void setStatus(String id, String status) {
        backend.store.find("nursingServiceOrders", id).addProperty("status", status);
    }

    @Test
    public void patientCannotCancelABookingPaidMeanwhile() {
        loginAs("13800000001");
        MyHuShiYuYueDetailActivity a = open(MyHuShiYuYueDetailActivity.class, "id", "2");
        waitShows(a, "待支付");
        // The screen still shows the order as unpaid, but it is now paid with status 2, so
        // cancelling must fail.
        setStatus("2", "2");
        a.findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> WRONG_STATE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", field("nursingServiceOrders", "2", "status"));
    }

    @Test
    public void nurseCannotAcceptABookingCancelledMeanwhile() {
        loginAs("13800000003");
        HuShi_MyYuYueDetailActivity a = open(HuShi_MyYuYueDetailActivity.class, "id", "1");
        waitShows(a, "待接受");
        // The order becomes cancelled, -1, after the screen showed it as waiting.
        setStatus("1", "-1");
        a.findViewById(R.id.btn_jieshou).performClick();
        waitUntil(() -> WRONG_STATE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", field("nursingServiceOrders", "1", "status"));
    }

    @Test
    public void nurseSeesOnlyHerOwnBookings() {
        loginAs("13800000003");
        // Order 8 belongs to a nurse other than the one logged in with this account.
        open(HuShi_MyYuYueDetailActivity.class, "id", "8");
        waitUntil(() -> "无权查看该订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
