/*
 * Tests for the drug cart and the order screen, logged in as the mall account unless a test needs
 * the unverified patient. Orders reach ConfirmOrderActivity either from one pharmacy's cart
 * selection, passed on through Params.GATemp_Car, or from "buy now" on a drug's page.
 * chooseAddress() answers the address screen's result and waits for the 5.00 freight. submit()
 * confirms the submit dialog, and typePassword() keys the pay password on whatever keyboard window
 * is showing. New orders are told apart from seeded ones by their longer ids, and the checks read
 * the order, coupon, balance and cart rows from the store.
 */
package com.evnorix.guochuang.mall;

import static com.evnorix.guochuang.mall.MallShopTest.laidOut;
import static com.evnorix.guochuang.mall.MallShopTest.near;
import static com.evnorix.guochuang.mall.MallShopTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.CarActivity;
import com.evnorix.guochuang.gcactivity.ConfirmOrderActivity;
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.gcactivity.YaoPinDetailActivity;
import com.evnorix.guochuang.share.Params;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** The cart and placing a drug order: address, coupon, paying from the balance or by Alipay. */
public class MallCartTest extends AppTestBase {

    @Test
    public void cartDeletesSelectedDrugsAndHandsOnOnePharmacysSelection() {
        loginAs("13800000011");
        CarActivity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        // Waits for the cart rows to be laid out before any view is looked up.
        waitUntil(() -> texts(laidOut(cart)).contains("阿莫西林胶囊"));
        View screen = cart.getWindow().getDecorView();
        assertTrue(texts(screen).contains("另需配送费：5.00元"));

        // Selects the amoxicillin row; btn_wenzi and then btn_del delete it, and its store row,
        // cart item 3, is gone.
        near(screen, "阿莫西林胶囊", R.id.img_is).performClick();
        cart.findViewById(R.id.btn_wenzi).performClick();
        cart.findViewById(R.id.btn_del).performClick();
        waitUntil(() -> !texts(laidOut(cart)).contains("阿莫西林胶囊"));
        assertNull(backend.store.find("cartItems", "3"));

        // Selecting all gives a total of ￥41.50 before freight, which is listed apart.
        cart.findViewById(R.id.img_quanxuan).performClick();
        assertTrue(texts(laidOut(cart)).contains("￥41.50"));
        // Submitting hands this pharmacy's selection on through the static Params.GATemp_Car
        // rather than the intent, so two drugs are left in it.
        near(screen, "仁心大药房(文三路店)", R.id.btn_submit).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car", next.getStringExtra("type"));
        assertEquals(2, Params.GATemp_Car.getDrugList().size());
    }

    @Test
    public void aCouponTakenBeforeAnyAddressStaysInTheTotalOnceTheFreightIsIn() {
        loginAs("13800000011");
        // Gives the mall address to another account, so the order screen opens with no address and
        // therefore no freight.
        backend.store.find("addresses", "mall-1").addProperty("accountId", "nobody");
        CarActivity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        waitUntil(() -> texts(laidOut(cart)).contains("维生素C片"));
        cart.findViewById(R.id.img_quanxuan).performClick();
        near(cart.getWindow().getDecorView(), "仁心大药房(文三路店)", R.id.btn_submit).performClick();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        settle();
        confirm.findViewById(R.id.lay_youhuiquan).performClick();
        // The coupon screen is started for a result; the answer gives coupon mall-1 with priceman
        // 30 and price 5.
        Intent coupons = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).receiveResult(coupons, Params.N101, new Intent().putExtra("id", "mall-1").putExtra("priceman", "30").putExtra("price", "5"));
        // Without an address: 41.50 − 5 = 36.50.
        assertEquals("36.50", ((TextView) confirm.findViewById(R.id.tv_totalPrice)).getText().toString());
        chooseAddress(confirm);
        // The address adds 5.00 of freight and the coupon stays applied: 36.50 + 5 = 41.50.
        assertEquals("41.50", ((TextView) confirm.findViewById(R.id.tv_totalPrice)).getText().toString());
    }

    @Test
    public void cartOrderIsPaidFromTheBalanceWithACouponAndThePayPassword() {
        loginAs("13800000011");
        CarActivity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        waitUntil(() -> texts(laidOut(cart)).contains("维生素C片"));
        cart.findViewById(R.id.img_quanxuan).performClick();
        near(cart.getWindow().getDecorView(), "仁心大药房(文三路店)", R.id.btn_submit).performClick();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        chooseAddress(confirm);

        confirm.findViewById(R.id.lay_youhuiquan).performClick();
        Intent coupons = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).receiveResult(coupons, Params.N101, new Intent().putExtra("id", "mall-1").putExtra("priceman", "30").putExtra("price", "5"));
        // With the address first: 41.50 + 5.00 − 5.00 = 41.50.
        assertEquals("41.50", ((TextView) confirm.findViewById(R.id.tv_totalPrice)).getText().toString());
        confirm.findViewById(R.id.lay_yue).performClick();
        submit(confirm);
        // 246810 is the pay password the order is expected to accept; the screen closes once
        // payment succeeds.
        typePassword("246810");
        waitUntil(confirm::isFinishing);

        JsonObject order = newOrder();
        // The paid order has status 1, amount 41.50 and coupon amount 5.00; the coupon is used
        // (status 2), the balance falls from 200.00 to 158.50, and cart item 1 is removed while
        // item 3 stays.
        assertEquals("1", Store.str(order, "orderStatus"));
        assertEquals("41.50", Store.str(order, "amount"));
        assertEquals("5.00", Store.str(order, "couponAmount"));
        assertEquals("古墩路58号3幢201室", Store.str(order, "deliveryAddress"));
        assertEquals("2", Store.str(backend.store.find("userCoupons", "mall-1"), "status"));
        assertEquals("158.50", Store.str(backend.store.find("accounts", "mall-1"), "balance"));
        assertNull(backend.store.find("cartItems", "1"));
        assertNotNull(backend.store.find("cartItems", "3"));
    }

    @Test
    public void buyNowByAlipayLeavesTheOrderUnpaid() {
        loginAs("13800000011");
        // Buys drug 9 straight from its page, without the cart.
        ConfirmOrderActivity confirm = buyNow("9");
        chooseAddress(confirm);
        submit(confirm);
        // Alipay is the default when lay_yue is not tapped; the test waits for the result screen,
        // which reports isSuccess "0".
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0", result.getStringExtra("isSuccess"));

        JsonObject order = newOrder();
        assertEquals("0", Store.str(order, "orderStatus"));
        // The order stays unpaid at 17.80 and holds the drug's name in its details, while the
        // balance stays 200.00.
        assertEquals("17.80", Store.str(order, "amount"));
        assertEquals("板蓝根颗粒", Store.str(order.getAsJsonArray("drugOrderDetails").get(0).getAsJsonObject(), "drugName"));
        assertEquals("200.00", Store.str(backend.store.find("accounts", "mall-1"), "balance"));
    }

    @Test
    public void wrongPayPasswordLeavesTheNewOrderUnpaid() {
        loginAs("13800000011");
        ConfirmOrderActivity confirm = buyNow("1");
        chooseAddress(confirm);
        confirm.findViewById(R.id.lay_yue).performClick();
        submit(confirm);
        // A password the account does not accept; the order already created stays unpaid and the
        // balance is untouched.
        typePassword("123456");
        waitUntil(() -> ShadowToast.showedToast("支付密码错误"));
        assertFalse(confirm.isFinishing());
        assertEquals("0", Store.str(newOrder(), "orderStatus"));
        assertEquals("200.00", Store.str(backend.store.find("accounts", "mall-1"), "balance"));
    }

    @Test
    public void balancePayOfAnUnverifiedPatientAsksForTheRealNameCheck() {
        // This patient account is not verified, so balance payment is stopped before any order is
        // made.
        loginAs("13800000001");
        ConfirmOrderActivity confirm = buyNow("1");
        chooseAddress(confirm);
        confirm.findViewById(R.id.lay_yue).performClick();
        // Tapped directly instead of through submit(), because the dialog that shows is the
        // verification one, not the submit confirmation.
        confirm.findViewById(R.id.lay_submit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额支付需实名认证", shadowOf(dialog).getMessage().toString());
        // Its negative button opens the real-name verification screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity",
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(newOrders().isEmpty());
    }

    /** The order screen that "buy now" on the drug's page opens. */
    private ConfirmOrderActivity buyNow(String drugId) {
        YaoPinDetailActivity drug = Robolectric.buildActivity(YaoPinDetailActivity.class, new Intent().putExtra("id", drugId)).setup().get();
        // Waits until the drug's name has loaded before tapping the buy-now button.
        waitUntil(() -> ((TextView) drug.findViewById(R.id.tv_pname)).length() > 0);
        drug.findViewById(R.id.lay_jiesuan).performClick();
        return Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(drug).getNextStartedActivity()).setup().get();
    }

    /** Adds the address through the add-address screen, as its result hands it back; waits for the freight. */
    private static void chooseAddress(Activity confirm) {
        // Lets the order screen finish loading before its add button is tapped.
        settle();
        confirm.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(confirm).getNextStartedActivity();
        JsonObject a = backend.store.find("addresses", "mall-1");
        // Answers request 101 the way the add-address screen does, with an address line built from
        // the stored row's details.
        shadowOf(confirm).receiveResult(add, 101, new Intent().putExtra("addressId", "mall-1").putExtra("areaId", "330100")
                .putExtra("address", "浙江省杭州市西湖区" + Store.str(a, "addressDetails")).putExtra("name", "赵敏").putExtra("phone", "13800000011"));
        // The freight shows as "+5.00" only after the address has been applied.
        waitUntil(() -> "+5.00".equals(((TextView) confirm.findViewById(R.id.tv_yunfei)).getText().toString()));
    }

    private static void submit(Activity confirm) {
        confirm.findViewById(R.id.lay_submit).performClick();
        // The submit confirmation is read first; its negative button is the one that submits.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认提交", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** Types on the pay password pad that pops up once the order is in. */
    public static void typePassword(String digits) {
        // The keyboard appears only after the order is created, so the test waits for it; each
        // digit is then tapped by its label.
        waitUntil(() -> pad() != null);
        for (char c : digits.toCharArray()) tap(pad(), String.valueOf(c));
    }

    private static View pad() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Walks the window roots from the newest down and returns the first keyboard that is
        // shown; null means no keyboard is up yet.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(R.id.view_keyboard);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Orders the tests made (the seed's have short ids). */
    private static List<JsonObject> newOrders() {
        // Seeded drug orders have ids of at most three characters, so longer ids mark orders made
        // during the test.
        return backend.store.where("drugOrders", r -> Store.str(r, "id").length() > 3);
    }

    private static JsonObject newOrder() {
        // With one new order per test, the first match is the order just placed.
        return newOrders().get(0);
    }
}
