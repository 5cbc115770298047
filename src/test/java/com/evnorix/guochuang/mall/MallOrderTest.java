/*
 * Drives the patient's and doctor's order screens under Robolectric and checks both what they show
 * and what the backend store holds afterwards. Each test logs in, builds an activity and waits for
 * an order number or status text to appear. It then taps a row button found through
 * MallShopTest.near and waits for the server's toast. Finally it reads the order back from the
 * store, mostly through status. payLater prepares the pay screen of order 5 up to the typed
 * password and leaves the caller to wait for the outcome.
 */
package com.evnorix.guochuang.mall;

import static com.evnorix.guochuang.mall.MallCartTest.typePassword;
import static com.evnorix.guochuang.mall.MallShopTest.laidOut;
import static com.evnorix.guochuang.mall.MallShopTest.near;
import static com.evnorix.guochuang.mall.MallShopTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYaoPinOrderActivity;
import com.evnorix.guochuang.gcactivity.ShangChengOrderActivity;
import com.evnorix.guochuang.gcactivity.ShangChengOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrder_PayDetailActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_YaoPinOrderDetailActivity;
import com.evnorix.guochuang.jisuyaopin.YaoPinDaiPingJiaActivity;
import com.evnorix.guochuang.yisheng.YiSheng_ShangChengOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** The patient's drug orders, paying one later, the doctor's shop orders and the goods orders. */
public class MallOrderTest extends AppTestBase {

    /**
     * Order YP…05 is the one payLater opens as account 13800000011, so it must stay off this
     * patient's list. The second tab narrows the list so that order 2 drops out while order 1
     * stays.
     */
    @Test
    public void patientCancelsRefundsAndConfirmsOrdersFromTheList() {
        loginAs("13800000001");
        Activity list = Robolectric.buildActivity(ShangChengOrderActivity.class).setup().get();
        // laidOut runs inside the wait, so each poll measures the screen again and the list can
        // build rows for data that arrived since the last check.
        waitUntil(() -> texts(laidOut(list)).contains("YP202612101000001"));
        assertFalse(texts(list.getWindow().getDecorView()).contains("YP202612141000005"));

        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // Both conditions are waited on together because the tab switch reloads the list. Checking
        // only that order 2 is gone could pass on a list that is empty mid-reload.
        waitUntil(() -> !texts(laidOut(list)).contains("YP202612111000002") && texts(laidOut(list)).contains("YP202612101000001"));
        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(0).select();
        // Going back to the first tab must bring order 2 back, which shows the tab only filtered
        // and nothing was removed.
        waitUntil(() -> texts(laidOut(list)).contains("YP202612111000002"));

        // The pay button passes the store id of the order, not its number: row YP…001 is order
        // "1".
        near(list.getWindow().getDecorView(), "YP202612101000001", R.id.btn_zhifu).performClick();
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("oid"));
        // The three actions touch different orders, one after another. Each toast text differs, so
        // a toast from an earlier action cannot satisfy a later wait.
        action(list, "YP202612101000001", R.id.btn_quxiao, "订单已取消");
        action(list, "YP202612111000002", R.id.btn_tuikuan, "退款申请已提交");
        action(list, "YP202612121000003", R.id.btn_querenshouhuo, "已确认收货");
        // Stored statuses after the actions: cancelling order 1 leaves -1, the refund request on
        // order 2 leaves 11 and confirming receipt of order 3 leaves 20.
        assertEquals("-1", status("1"));
        assertEquals("11", status("2"));
        assertEquals("20", status("3"));
        // The list only relabels order 2 after it reloads, so the new status text is waited for
        // rather than asserted at once.
        waitUntil(() -> texts(laidOut(list)).contains("退款中"));
    }

    @Test
    public void orderDetailConfirmsReceiptAndTheDrugIsRated() {
        loginAs("13800000001");
        // The detail screen takes the store id of the order in the extra "id".
        Activity detail = Robolectric.buildActivity(YaoPinOrderDetailActivity.class, new Intent().putExtra("id", "3")).setup().get();
        TextView state = detail.findViewById(R.id.tv_status);
        waitUntil(() -> "配送中".equals(state.getText().toString()));
        assertEquals("请放门卫", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        // The status text is polled because the label only changes once the server has answered
        // the confirm request.
        detail.findViewById(R.id.btn_querenwancheng).performClick();
        waitUntil(() -> "已完成".equals(state.getText().toString()));

        // The rating screen is built from the exact intent the detail screen started, so it
        // receives the same extras.
        detail.findViewById(R.id.btn_pingjia).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        Activity rate = Robolectric.buildActivity(YaoPinDaiPingJiaActivity.class, next).setup().get();
        // One laid-out root serves all three lookups, and each lookup climbs from the drug's name
        // to the rating bar, text field and button of the same row.
        View row = laidOut(rate);
        ((RatingBar) near(row, "阿莫西林胶囊", R.id.rb_grade)).setRating(4);
        ((EditText) near(row, "阿莫西林胶囊", R.id.et_content)).setText("药效明显，配送及时");
        near(row, "阿莫西林胶囊", R.id.btn_pingjia).performClick();
        waitUntil(() -> ShadowToast.showedToast("评价成功"));
        // Once order 3's drug is rated, its stored status moves from 20 to 21.
        assertEquals("21", status("3"));
        // The pharmacy id is not entered on the rating screen, so its presence shows the server
        // copies it from the order.
        List<com.google.gson.JsonObject> rated = backend.store.where("drugEvaluates", "drugOrderId", "3");
        assertEquals("4", Store.str(rated.get(0), "grade"));
        assertEquals("2", Store.str(rated.get(0), "pharmacyId"));
    }

    /**
     * Order 4 holds two drugs, and it must keep status 20 until both are rated.
     */
    @Test
    public void orderIsRatedOnceEachOfItsDrugsIs() {
        loginAs("13800000001");
        Activity detail = Robolectric.buildActivity(YaoPinOrderDetailActivity.class, new Intent().putExtra("id", "4")).setup().get();
        waitUntil(() -> "已完成".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        detail.findViewById(R.id.btn_pingjia).performClick();
        Activity rate = Robolectric.buildActivity(YaoPinDaiPingJiaActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View rows = laidOut(rate);
        String[] drugs = {"蒙脱石散", "维生素C片"};
        for (int i = 0; i < drugs.length; i++) {
            String drug = drugs[i];
            // rated is a fresh copy on each pass so the lambda captures an effectively final
            // value: 1 after the first drug, 2 after the second.
            int rated = i + 1;
            // Checked at the top of each pass, so on the second pass it proves that one rating out
            // of two left the order unrated.
            assertEquals("20", status("4"));
            ((RatingBar) near(rows, drug, R.id.rb_grade)).setRating(5);
            ((EditText) near(rows, drug, R.id.et_content)).setText("很好");
            near(rows, drug, R.id.btn_pingjia).performClick();
            // The wait counts stored evaluations instead of watching for the toast. Both passes
            // would show the same toast, so the first one would already satisfy the second wait.
            waitUntil(() -> backend.store.where("drugEvaluates", "drugOrderId", "4").size() == rated);
        }
        assertEquals("21", status("4"));
    }

    /**
     * payLater returns right after the password is typed. The pay screen finishing is the sign
     * that the payment went through.
     */
    @Test
    public void doctorsOrderIsPaidLaterWithAnAddressFromTheBalance() {
        Activity pay = payLater(true, "246810");
        waitUntil(pay::isFinishing);
        assertEquals("1", status("5"));
        com.google.gson.JsonObject order = backend.store.find("drugOrders", "5");
        // The linkman comes from the name in the address result that payLater fed to the screen.
        assertEquals("赵敏", Store.str(order, "linkman"));
        assertEquals("余额支付", Store.str(order, "payType"));
        assertEquals("143.00", Store.str(backend.store.find("accounts", "mall-1"), "balance"));
    }

    @Test
    public void payingLaterNeedsAnAddress() {
        // No address result is fed in, so the server refuses the order and its status stays 0.
        payLater(false, "246810");
        waitUntil(() -> ShadowToast.showedToast("请选择收货地址"));
        assertEquals("0", status("5"));
    }

    @Test
    public void payingMoreThanTheBalanceIsRefused() {
        // The balance is lowered straight in the store before paying, to force the shortfall. The
        // refusal must leave that balance untouched.
        backend.store.find("accounts", "mall-1").addProperty("balance", "50.00");
        payLater(true, "246810");
        waitUntil(() -> ShadowToast.showedToast("余额不足"));
        assertEquals("0", status("5"));
        assertEquals("50.00", Store.str(backend.store.find("accounts", "mall-1"), "balance"));
    }

    @Test
    public void anActionOnAnOrderThatMovedOnIsRefused() {
        loginAs("13800000001");
        Activity list = Robolectric.buildActivity(ShangChengOrderActivity.class).setup().get();
        waitUntil(() -> texts(laidOut(list)).contains("YP202612101000001"));
        // The store is changed behind the list's back. The row still offers cancel, but the server
        // sees status 1 and refuses the action.
        backend.store.find("drugOrders", "1").addProperty("orderStatus", "1");
        near(list.getWindow().getDecorView(), "YP202612101000001", R.id.btn_quxiao).performClick();
        waitUntil(() -> ShadowToast.showedToast("当前订单状态不能进行此操作"));
        assertEquals("1", status("1"));
    }

    @Test
    public void anotherPatientsOrderIsNotShown() {
        loginAs("13800000011");
        // A different patient opens order 1 directly by id. The server must refuse, and the
        // order's drug name must never reach the screen.
        Activity detail = Robolectric.buildActivity(YaoPinOrderDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        waitUntil(() -> ShadowToast.showedToast("无权查看该订单"));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("感冒灵颗粒"));
    }

    @Test
    public void doctorSeesTheOrdersOfHisPrescriptions() {
        loginAs("13800000002");
        Activity list = Robolectric.buildActivity(YiSheng_ShangChengOrderActivity.class).setup().get();
        waitUntil(() -> texts(laidOut(list)).contains("YP202612141000005"));
        List<String> t = texts(list.getWindow().getDecorView());
        // Passing t.toString() as the message prints every text found when the check fails.
        assertTrue(t.toString(), t.contains("YP202612151000006") && !t.contains("YP202612101000001"));

        tap(list.getWindow().getDecorView(), "YP202612141000005");
        Intent next = shadowOf(list).getNextStartedActivity();
        // A doctor's tap on an order row opens the doctor's detail screen, not the patient's one.
        assertEquals(YiSheng_YaoPinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(YiSheng_YaoPinOrderDetailActivity.class, next).setup().get();
        waitUntil(() -> "待支付".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        assertTrue(texts(laidOut(detail)).contains("硝苯地平缓释片"));
    }

    @Test
    public void goodsOrderIsCancelledAndShownAsThePushOpensIt() {
        loginAs("13800000001");
        Activity list = Robolectric.buildActivity(MyYaoPinOrderActivity.class).setup().get();
        waitUntil(() -> texts(laidOut(list)).contains("SC202612080001"));
        action(list, "SC202612080001", R.id.btn_quxiao, "订单已取消");
        // Goods orders live in the orderBus table and keep their state in the field "status", so
        // the status helper, which reads drugOrders, does not apply here.
        assertEquals("-1", Store.str(backend.store.find("orderBus", "1"), "status"));

        // The detail screen is opened with nothing but the orderBusId extra, without passing
        // through the list.
        Activity detail = Robolectric.buildActivity(ShangChengOrderDetailActivity.class, new Intent().putExtra("orderBusId", "2")).setup().get();
        TextView goods = detail.findViewById(R.id.tv_goods);
        // The goods line is empty until the server answers, so its length is polled.
        waitUntil(() -> goods.length() > 0);
        // The goods line joins the name, "x" with the count, and the price with two spaces between
        // each.
        assertEquals("医用外科口罩(50只)  x2  ￥29.90", goods.getText().toString());
        assertEquals("待配送", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Opens the pay screen of the doctor's order for patient mall-1 and pays from the balance. */
    private static Activity payLater(boolean withAddress, String password) {
        // The doctor's order 5 is paid as account 13800000011, whose address result below uses id
        // mall-1.
        loginAs("13800000011");
        Activity pay = Robolectric.buildActivity(YaoPinOrder_PayDetailActivity.class, new Intent().putExtra("oid", "5")).setup().get();
        waitUntil(() -> texts(laidOut(pay)).contains("硝苯地平缓释片"));
        if (withAddress) {
            // btn_add starts the address picker. receiveResult then plays back the picker's answer
            // with request code 101, which the pay screen must treat as its address request.
            pay.findViewById(R.id.btn_add).performClick();
            Intent pick = shadowOf(pay).getNextStartedActivity();
            shadowOf(pay).receiveResult(pick, 101, new Intent().putExtra("addressId", "mall-1").putExtra("areaId", "330100")
                    .putExtra("address", "浙江省杭州市西湖区古墩路58号3幢201室").putExtra("name", "赵敏").putExtra("phone", "13800000011"));
        }
        // Balance payment is chosen before submitting, and submitting then asks for the password
        // that typePassword enters.
        pay.findViewById(R.id.lay_yue).performClick();
        pay.findViewById(R.id.lay_submit).performClick();
        typePassword(password);
        return pay;
    }

    /** Taps the button of the order row and waits for the server's answer. */
    private static void action(Activity list, String orderNo, int button, String answer) {
        near(list.getWindow().getDecorView(), orderNo, button).performClick();
        waitUntil(() -> ShadowToast.showedToast(answer));
        // Waiting for the order number again lets the list finish reloading after the action, so
        // the next tap or assertion sees fresh rows.
        waitUntil(() -> texts(laidOut(list)).contains(orderNo));
    }

    /**
     * Reads orderStatus of a drugOrders row straight from the store, without going through the
     * app.
     */
    private static String status(String orderId) {
        return Store.str(backend.store.find("drugOrders", orderId), "orderStatus");
    }
}
