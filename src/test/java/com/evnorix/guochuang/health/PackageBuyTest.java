/*
 * Tests for buying a health package on the order screen. order() marks account 1 verified, logs
 * in, and opens the screen for one package; opening the screen creates an unpaid card, which
 * newCard() reads as the last packageOrders row. Paying from the balance is chosen by tapping
 * lay_yue before btn_yuyue, and leaving it out goes the Alipay way. The tests check the card's
 * status, the account balance, the sale count and the coupon against seeded values: a 500.00
 * balance, and packages at 198.00 and 598.00.
 */
package com.evnorix.guochuang.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYouHuiQuanActivity;
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.jiankangchaoshi.MyTaoCanKaActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.Store;
import com.google.gson.JsonObject;

/** Buying a package: the order, paying from the balance or online, a coupon, and the refusals. */
public class PackageBuyTest extends HealthTests {

    /** The patient, verified (balance payment needs it), on the order screen of that package. */
    private AddTaoCanYuYueActivity order(String packageId, String price) {
        // Set before loginAs, so the session that login builds already sees a verified patient.
        backend.store.find("accounts", "1").addProperty("isPass", "1");
        loginAs("13800000001");
        AddTaoCanYuYueActivity a = Robolectric.buildActivity(AddTaoCanYuYueActivity.class,
                new Intent().putExtra("id", packageId).putExtra("name", "套餐").putExtra("price", price)).setup().get();
        // The order number appears once the card has been created, so newCard() can read it
        // afterwards.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_ordernum)).getText().length() > 0);
        return a;
    }

    private static JsonObject newCard() {
        // The card just created is taken to be the table's last row.
        List<JsonObject> cards = backend.store.table("packageOrders");
        return cards.get(cards.size() - 1);
    }

    @Test
    public void buyingWithTheBalancePaysTheCard() {
        AddTaoCanYuYueActivity a = order("1", "198.00");
        JsonObject card = newCard();
        // A new card starts unpaid (status 0) with a count of 1.
        assertEquals("0", Store.str(card, "status"));
        assertEquals("1", Store.str(card, "count"));

        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        waitToast("提交成功");
        assertEquals("1", Store.str(card, "status"));
        // 500.00 − 198.00 = 302.00, and package 1's sale count goes up by one to 53.
        assertEquals("302.00", field("accounts", "1", "balance"));
        assertEquals("53", field("packages", "1", "saleCount"));
        started(a, MyTaoCanKaActivity.class);
    }

    @Test
    public void aCouponLowersWhatThePatientPays() {
        AddTaoCanYuYueActivity a = order("1", "198.00");
        a.findViewById(R.id.lay_youhuiquan).performClick();
        Intent pick = started(a, MyYouHuiQuanActivity.class);
        // Stands in for the coupon screen answering with coupon 1, with priceman 50 and price 10;
        // 198.00 − 10 gives the 188.00 shown.
        shadowOf(a).receiveResult(pick, Params.N101, new Intent()
                .putExtra("id", "1").putExtra("priceman", "50").putExtra("price", "10"));
        assertEquals("188.00", ((TextView) a.findViewById(R.id.tv_totalPrice)).getText().toString());

        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        waitToast("提交成功");
        // 500.00 − 188.00 = 312.00, and the used coupon's status becomes 2.
        assertEquals("312.00", field("accounts", "1", "balance"));
        assertEquals("2", field("userCoupons", "1", "status"));
    }

    @Test
    public void notEnoughBalanceLeavesTheCardUnpaid() {
        // Package 2 at 598.00 costs more than the 500.00 balance, so paying leaves both the card
        // and the balance as they were.
        AddTaoCanYuYueActivity a = order("2", "598.00");
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        waitToast("余额不足");
        assertEquals("0", Store.str(newCard(), "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void anUnverifiedPatientIsAskedToVerifyBeforePayingFromTheBalance() {
        AddTaoCanYuYueActivity a = order("1", "198.00");
        // Overrides the cached flag in shared preferences after login, so the screen sees an
        // unverified patient even though the account row says verified.
        sp().edit().putString("ispass", "0").commit();
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        // Lets the dialog show before its message is read.
        settle();
        assertEquals("余额支付需实名认证", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals("0", Store.str(newCard(), "status"));
    }

    @Test
    public void alipayLeavesTheCardUnpaid() {
        AddTaoCanYuYueActivity a = order("1", "198.00");
        a.findViewById(R.id.btn_yuyue).performClick();
        // Without lay_yue the payment goes through Alipay; the test waits for the result screen to
        // be started, and that screen reports failure with isSuccess "0".
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("0", started(a, ResultActivity.class).getStringExtra("isSuccess"));
        assertEquals("0", Store.str(newCard(), "status"));
        assertEquals("500.00", field("accounts", "1", "balance"));
    }

    @Test
    public void aPaidCardIsNotPaidAgain() {
        backend.store.find("accounts", "1").addProperty("isPass", "1");
        loginAs("13800000001");
        // Passing "oid" instead of "id" makes the screen pay the existing card 1, which is already
        // paid, so the payment is refused, the balance stays 500.00 and the screen stays open.
        AddTaoCanYuYueActivity a = Robolectric.buildActivity(AddTaoCanYuYueActivity.class, new Intent()
                .putExtra("oid", "1").putExtra("name", "中老年全面体检套餐").putExtra("price", "598.00")).setup().get();
        a.findViewById(R.id.lay_yue).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        waitToast("订单已支付");
        assertEquals("500.00", field("accounts", "1", "balance"));
        assertFalse(a.isFinishing());
    }
}
