/*
 * Tests the wallet screens of logged-in account "1", which starts with a balance of 500.00 and 120
 * points. They cover the account summary and points history, and the balance history with its type
 * and date filters. Recharges are recorded as unpaid rows that leave the balance alone. Adding a
 * bank card from the card list checks masking and duplicate refusal. Withdrawals charge a 0.5%
 * fee; withdraw() picks the first card, enters the amount and the SMS code from sent(), then
 * submits. Results are read back from the backend store through balance() and table lookups.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.ChongZhiActivity;
import com.evnorix.guochuang.gcactivity.JiFenMingXIActivity;
import com.evnorix.guochuang.gcactivity.MyZhangHuActivity;
import com.evnorix.guochuang.gcactivity.YuEMingXIActivity;
import com.evnorix.guochuang.yinhangkatixian.TiXianActivity;
import com.evnorix.guochuang.yinhangkatixian.YiHangKaListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class WalletTest extends MeTestBase {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private static String balance() {
        // Reads the stored balance as a string, so comparisons are against two-decimal text such
        // as "500.00".
        return field("accounts", "1", "balance");
    }

    @Test
    public void accountShowsBalanceAndPointsAndOpensItsScreens() {
        MyZhangHuActivity account = Robolectric.buildActivity(MyZhangHuActivity.class).setup().get();
        TextView points = account.findViewById(R.id.tv_jifen);
        waitUntil(() -> points.getText().toString().equals("120"));
        assertEquals("500.00", ((TextView) account.findViewById(R.id.tv_yue)).getText().toString());
        account.findViewById(R.id.btn_tixian).performClick();
        // getNextStartedActivity consumes the withdraw intent, so the next call sees only the
        // points-history intent.
        assertEquals(TiXianActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        account.findViewById(R.id.btn_jifendetail).performClick();
        Activity history = open(shadowOf(account).getNextStartedActivity());
        assertTrue(history instanceof JiFenMingXIActivity);
        waitUntil(() -> texts(history).contains("注册赠送"));
        assertTrue(texts(history).contains("+100"));
    }

    @Test
    public void balanceHistoryFiltersByTypeAndDate() {
        YuEMingXIActivity log = Robolectric.buildActivity(YuEMingXIActivity.class).setup().get();
        waitUntil(() -> texts(log).containsAll(List.of("余额充值", "静脉输液服务", "-80.00")));
        log.findViewById(R.id.btn_wenzi).performClick();
        // Filter item 2 hides the service payment and leaves a "+580.00" entry.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        waitUntil(() -> !texts(log).contains("静脉输液服务") && texts(log).contains("+580.00"));

        log.findViewById(R.id.btn_wenzi).performClick();
        // Item 0 drops the type filter again before the date filter is set, so only the date
        // decides the final list.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        log.findViewById(R.id.tv_start).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to updateDate counts from zero, so 10 shows as month 11 in the start
        // label.
        date.updateDate(2026, 10, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ((TextView) log.findViewById(R.id.tv_start)).getText().toString().equals("2026-11-15"));
        log.findViewById(R.id.btn_chaxun).performClick();
        // After querying from that start date, the service payment shows and the recharge does
        // not.
        waitUntil(() -> texts(log).contains("静脉输液服务") && !texts(log).contains("余额充值"));
    }

    private static ChongZhiActivity recharge(String amount, boolean weChat) {
        ChongZhiActivity form = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_price)).setText(amount);
        ((RadioButton) form.findViewById(weChat ? R.id.ck_wx : R.id.ck_zfb)).setChecked(true);
        form.findViewById(R.id.btn_save).performClick();
        return form;
    }

    @Test
    public void onlineRechargeStaysUnpaid() {
        ChongZhiActivity ali = recharge("100", false);
        // The Alipay attempt ends with a user-cancelled toast and leaves the form open.
        waitUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ali.isFinishing());
        recharge("50", true);
        // Both attempts created a row even though neither was paid, and settle() then lets any
        // remaining work finish before rows are read.
        waitUntil(() -> backend.store.table("recharges").size() == 2);
        settle();

        JsonObject byAli = backend.store.table("recharges").get(0), byWx = backend.store.table("recharges").get(1);
        assertEquals("AliPay", byAli.get("payType").getAsString());
        // The entered "100" is stored with two decimals.
        assertEquals("100.00", byAli.get("amount").getAsString());
        assertEquals("WxPay", byWx.get("payType").getAsString());
        assertEquals("0", byWx.get("status").getAsString());
        // Unpaid recharges leave the balance at its starting 500.00.
        assertEquals("500.00", balance());
    }

    @Test
    public void rechargeOfNothingIsRefused() {
        recharge("0", false);
        waitUntil(() -> "请输入正确的充值金额".equals(ShadowToast.getTextOfLatestToast()));
        // A zero amount is refused before any recharge row is written.
        assertTrue(backend.store.table("recharges").isEmpty());
    }

    /**
     * Takes the list's controller rather than the activity so the caller can pause and resume the
     * list afterwards.
     */
    private static Activity addCard(ActivityController<YiHangKaListActivity> list, String number) {
        list.get().findViewById(R.id.btn_wenzi).performClick();
        Activity form = open(shadowOf(list.get()).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_cardno)).setText(number);
        form.findViewById(R.id.lay_yinhang).performClick();
        // Wheel index 1 picks the bank, which later shows in the list under its name.
        pick(form, R.id.wv_guanxi, 1);
        form.findViewById(R.id.btn_save).performClick();
        return form;
    }

    @Test
    public void bankCardIsAddedOnceWithItsBank() {
        ActivityController<YiHangKaListActivity> list = Robolectric.buildActivity(YiHangKaListActivity.class).setup();
        // The list already holds one card at the start, which is why two cards are counted at the
        // end.
        waitUntil(() -> texts(list.get()).contains("中国工商银行"));
        Activity form = addCard(list, "6217000010012345678");
        waitUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the list reload and show the new card.
        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("中国建设银行"));
        // Only the last four digits of 6217000010012345678 are shown, as "5678" after three masked
        // groups.
        assertTrue(texts(list.get()).contains("****    ****    ****    5678"));

        Activity again = addCard(list, "6217000010012345678");
        waitUntil(() -> "该银行卡已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // The duplicate was not stored: the starting card plus one new card makes two.
        assertEquals(2, backend.store.where("bankCards", "accountId", "1").size());
    }

    @Test
    public void clearingTheAmountClearsTheFee() {
        TiXianActivity form = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        TextView fee = form.findViewById(R.id.tv_shouxufei);
        // With no amount the fee reads "￥0" with no decimals; this text also marks the screen as
        // loaded.
        waitUntil(() -> fee.getText().toString().equals("手续费0.5%,扣除费用￥0"));
        EditText amount = form.findViewById(R.id.tv_price);
        amount.setText("200");
        // 0.5% of 200 is 1.00.
        assertEquals("手续费0.5%,扣除费用￥1.00", fee.getText().toString());
        amount.setText("");
        // Clearing the amount goes back to the bare "￥0" text, not to "0.00".
        assertEquals("手续费0.5%,扣除费用￥0", fee.getText().toString());
    }

    /** Fills the withdrawal form: the card picked from the list, the amount, an SMS code; then submits. */
    private static TiXianActivity withdraw(String amount) {
        TiXianActivity form = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // Waits for the starting fee text so the screen's loading has finished before the card is
        // chosen.
        waitUntil(() -> ((TextView) form.findViewById(R.id.tv_shouxufei)).getText().toString().equals("手续费0.5%,扣除费用￥0"));
        form.findViewById(R.id.lay_select).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity cards = open(asked);
        waitUntil(() -> texts(cards).contains("中国工商银行"));
        ListView lv = cards.findViewById(R.id.lv_list);
        // Row 0 is the card the list showed first; handBack then returns that choice to the form.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        handBack(form, asked, cards);
        ((EditText) form.findViewById(R.id.tv_price)).setText(amount);
        form.findViewById(R.id.btn_getV).performClick();
        waitUntil(() -> "验证码已发到您手机，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = form.findViewById(R.id.et_yanzhengma);
        // The code box is still empty after the code is sent, so the code must be typed, here as
        // the value sent() returns.
        assertEquals("", code.getText().toString());
        code.setText(sent());
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    @Test
    public void withdrawalTakesTheAmountAndChargesTheFee() {
        TiXianActivity form = withdraw("200");
        // The label shows the chosen card's bank with four digits in brackets.
        assertEquals("中国工商银行(4567)", ((TextView) form.findViewById(R.id.tv_kaihuhang)).getText().toString());
        assertEquals("手续费0.5%,扣除费用￥1.00", ((TextView) form.findViewById(R.id.tv_shouxufei)).getText().toString());
        waitUntil(form::isFinishing);
        assertEquals("提现申请已提交，请等待处理", ShadowToast.getTextOfLatestToast());
        // The full 200 leaves the balance, 500.00 − 200 = 300.00, while the stored row has fee
        // 1.00 and actual amount 199.00.
        assertEquals("300.00", balance());
        JsonObject w = backend.store.table("withdrawals").get(0);
        assertEquals("1.00", w.get("fee").getAsString());
        assertEquals("199.00", w.get("actualAmount").getAsString());
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        TiXianActivity form = withdraw("600");
        // 600 is more than the 500.00 balance, so the form stays open and neither balance nor
        // withdrawal table changes.
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals("500.00", balance());
        assertTrue(backend.store.table("withdrawals").isEmpty());
    }
}
