/*
 * Tests for the patient's package cards and booking a service with one. cards() logs in and waits
 * for a seeded exam card, and each card test then taps the card's booking button. An exam card
 * with no hospital opens the hospital list, a card that already has a hospital asks for
 * confirmation, and doctor and nurse cards open the matching provider list with the card id as
 * "poid". The nurse tests follow a booking all the way to the nurse accepting it, and they also
 * check the refusals for an unpaid card and a nurse of another item. Several tests first set
 * packageOrders 4 to status 1, so the nurse card counts as paid.
 */
package com.evnorix.guochuang.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddHuShiYuYueActivity;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueDetailActivity;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.jiankangchaoshi.MyTaoCanKaActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_HuShiLieBiaoActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_YiShengLieBiaoActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_YiYuanLieBiaoActivity;
import com.evnorix.guochuang.nurse.NurseScreens;
import com.evnorix.guochuang.share.Params;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.Store;
import com.google.gson.JsonObject;

/** The patient's package cards and booking an exam or a visit with one. */
public class PackageCardTest extends HealthTests {

    private MyTaoCanKaActivity cards() {
        loginAs("13800000001");
        MyTaoCanKaActivity a = Robolectric.buildActivity(MyTaoCanKaActivity.class).setup().get();
        // This text belongs to card 1 (two uses left); once it shows, the paid tab has loaded.
        waitShows(a, "中老年全面体检套餐还剩2次");
        return a;
    }

    @Test
    public void cardsArePaidOrUnpaidAndAnUnpaidOneGoesToPayment() {
        MyTaoCanKaActivity a = cards();
        // The first tab holds the paid cards, a used-up one among them, but not the unpaid nurse
        // package.
        assertTrue(texts(root(a)).contains("套餐卡已用完"));
        assertFalse(texts(root(a)).contains("居家护理套餐"));

        ((TabLayout) a.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // The second tab shows the unpaid cards, and the exam card is gone from it.
        waitShows(a, "居家护理套餐");
        assertFalse(texts(root(a)).contains("中老年全面体检套餐"));
        row(root(a), "居家护理套餐").findViewById(R.id.btn_zhifu).performClick();
        Intent pay = started(a, AddTaoCanYuYueActivity.class);
        // The payment screen gets the card's id as "oid" and its price, so it pays this card
        // instead of creating a new one.
        assertEquals("4", pay.getStringExtra("oid"));
        assertEquals("210.00", pay.getStringExtra("price"));
    }

    @Test
    public void anExamIsBookedAtAHospitalThatOffersIt() {
        MyTaoCanKaActivity a = cards();
        row(root(a), "中老年全面体检套餐还剩2次").findViewById(R.id.btn_yuyue).performClick();
        Intent pick = started(a, TaoCan_YiYuanLieBiaoActivity.class);
        // The hospital list receives the package id 2 as "id" and the card id 1 as "oid".
        assertEquals("2", pick.getStringExtra("id"));
        assertEquals("1", pick.getStringExtra("oid"));

        // These static coordinates serve as the patient's location; the "334m" distance in the
        // hospital's row is worked out from them.
        Params.Temp_Lat = "30.2750";
        Params.Temp_Lng = "120.1300";
        TaoCan_YiYuanLieBiaoActivity h = Robolectric.buildActivity(TaoCan_YiYuanLieBiaoActivity.class, pick).setup().get();
        waitShows(h, "西湖区社区卫生服务中心");
        assertTrue(texts(root(h)).contains("杭州市第一人民医院"));
        assertTrue(texts(row(root(h), "西湖区社区卫生服务中心")).contains("334m"));
        row(root(h), "西湖区社区卫生服务中心").findViewById(R.id.btn_yuyue).performClick();
        waitToast("预约成功");
        // The screen closes after a successful booking.
        assertTrue(h.isFinishing());
        List<JsonObject> orders = backend.store.table("physicalOrders");
        // The new exam order is the last physicalOrders row; it is booked at hospital 2 with
        // status 0, and card 1 records one use and is tied to hospital 2.
        JsonObject booked = orders.get(orders.size() - 1);
        assertEquals("2", Store.str(booked, "hospitalId"));
        assertEquals("0", Store.str(booked, "status"));
        assertEquals("1", field("packageOrders", "1", "useCount"));
        assertEquals("2", field("packageOrders", "1", "hospitalId"));
    }

    @Test
    public void aCardWithItsHospitalBooksThereOnConfirming() {
        MyTaoCanKaActivity a = cards();
        // This is card 5, which already has a hospital, so its button asks for confirmation
        // instead of opening the hospital list.
        row(root(a), "中老年全面体检套餐还剩1次").findViewById(R.id.btn_yuyue).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认预约该体检吗？", shadowOf(confirm).getMessage().toString());
        // On this dialog the negative button is the one that confirms the booking.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitToast("预约成功");
        // Card 5's useCount goes from 1 to 2, and its "one use left" row disappears once the list
        // reloads.
        assertEquals("2", field("packageOrders", "5", "useCount"));
        waitUntil(() -> !texts(root(a)).contains("中老年全面体检套餐还剩1次"));
    }

    @Test
    public void aUsedUpCardBooksNoExam() {
        loginAs("13800000001");
        // Opens the hospital list directly for card 2, which is used up.
        TaoCan_YiYuanLieBiaoActivity h = Robolectric.buildActivity(TaoCan_YiYuanLieBiaoActivity.class,
                new Intent().putExtra("id", "1").putExtra("oid", "2")).setup().get();
        waitShows(h, "杭州市第一人民医院");
        // Counting the orders before the tap lets the test show that no order was added.
        int before = backend.store.table("physicalOrders").size();
        row(root(h), "杭州市第一人民医院").findViewById(R.id.btn_yuyue).performClick();
        waitToast("套餐卡已用完");
        assertFalse(h.isFinishing());
        assertEquals(before, backend.store.table("physicalOrders").size());
    }

    @Test
    public void doctorAndNurseCardsOpenTheListsOfTheirService() {
        // Marks card 4 paid so that it appears among the bookable cards.
        backend.store.find("packageOrders", "4").addProperty("status", "1");
        MyTaoCanKaActivity a = cards();
        row(root(a), "家庭医生上门问诊套餐还剩3次").findViewById(R.id.btn_yuyue).performClick();
        Intent doctors = started(a, TaoCan_YiShengLieBiaoActivity.class);
        // The doctor list gets "id" 1, level "intermediate" and card 3 as "poid"; the nurse list
        // gets "id" 1, level "primary" and card 4.
        assertEquals("1", doctors.getStringExtra("id"));
        assertEquals("intermediate", doctors.getStringExtra("doctorLevel"));
        assertEquals("3", doctors.getStringExtra("poid"));

        row(root(a), "居家护理套餐还剩3次").findViewById(R.id.btn_yuyue).performClick();
        Intent nurses = started(a, TaoCan_HuShiLieBiaoActivity.class);
        assertEquals("1", nurses.getStringExtra("id"));
        assertEquals("primary", nurses.getStringExtra("doctorLevel"));
        assertEquals("4", nurses.getStringExtra("poid"));
    }

    /** Picks an address and a date on the nurse booking screen and books. */
    private static void submit(AddHuShiYuYueActivity book) {
        // An address and a date are filled in before btn_yuyue is pressed.
        NurseScreens.pickAddress(book, book.findViewById(R.id.tv_address), "杭州市拱墅区湖墅南路1号");
        NurseScreens.pickDate(book.findViewById(R.id.lay_selectdate));
        book.findViewById(R.id.btn_yuyue).performClick();
    }

    @Test
    public void aNurseCardBooksItsNurseWithNothingToPay() {
        backend.store.find("packageOrders", "4").addProperty("status", "1");
        MyTaoCanKaActivity a = cards();
        row(root(a), "居家护理套餐还剩3次").findViewById(R.id.btn_yuyue).performClick();
        TaoCan_HuShiLieBiaoActivity nurses = open(started(a, TaoCan_HuShiLieBiaoActivity.class));
        waitShows(nurses, "刘伟");
        row(root(nurses), "刘伟").findViewById(R.id.tv_yuyue).performClick();
        AddHuShiYuYueActivity book = open(started(nurses, AddHuShiYuYueActivity.class));
        submit(book);
        // A useCount of 1 on card 4 shows the booking went through.
        waitUntil(() -> "1".equals(field("packageOrders", "4", "useCount")));
        // The nursing order is found by its card id; it costs 0.00 because the card pays for it.
        JsonObject o = backend.store.where("nursingServiceOrders", "packagesOrderId", "4").get(0);
        assertEquals("0.00", Store.str(o, "amount"));

        // Makes account 3 the nurse with id 4, the id under which 刘伟 is booked, and logs in as
        // that account to see the order.
        backend.store.find("accounts", "3").addProperty("nurseId", "4");
        loginAs("13800000003");
        HuShi_MyYuYueDetailActivity detail = open(HuShi_MyYuYueDetailActivity.class, "id", Store.str(o, "id"));
        waitShows(detail, "待接受");
        detail.findViewById(R.id.btn_jieshou).performClick();
        // Accepting the order moves its status to 2.
        waitUntil(() -> "2".equals(Store.str(o, "status")));
    }

    @Test
    public void aNurseCardOfAnotherLevelOrUnpaidBooksNothing() {
        loginAs("13800000001");
        // Booking nurse 4 directly on card 4 while the card is still unpaid is refused.
        AddHuShiYuYueActivity book = open(AddHuShiYuYueActivity.class, "id", "4", "sid", "1", "name", "刘伟", "price", "", "poid", "4");
        submit(book);
        waitToast("套餐未支付");
        // Once the card is paid, nurse 1 is refused too, because the card does not cover that
        // nursing item.
        backend.store.find("packageOrders", "4").addProperty("status", "1");
        AddHuShiYuYueActivity other = open(AddHuShiYuYueActivity.class, "id", "1", "sid", "1", "name", "王芳", "price", "", "poid", "4");
        submit(other);
        waitToast("该套餐卡不含此项护理");
        // Neither refused attempt used the card.
        assertEquals("0", field("packageOrders", "4", "useCount"));
    }
}
