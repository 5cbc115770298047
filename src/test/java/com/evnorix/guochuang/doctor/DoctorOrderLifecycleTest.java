/*
 * Each test logs in as the acting side, opens that side's list or detail, taps one button and then
 * reads the in-memory store to check status codes, balances and logs. Besides the flow in the
 * class comment, 11 marks a refund under way and -1 a cancelled order. Store lookups return the
 * live JsonObject rows, so a reference kept across the wait, such as the package card or the new
 * order, shows later updates. Both roles can act in one test because loginAs overwrites the same
 * settings.
 */
package com.evnorix.guochuang.doctor;

import static com.evnorix.guochuang.mall.MallCartTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddYiShengYuYueActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetail_PingJiaActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.YiShengYuYue_PaySubmitActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import com.google.gson.JsonObject;

/**
 * A doctor booking from both sides, one step a test, each from a seeded order in the state the
 * step needs: the patient books (0), the doctor accepts (1), the patient pays (2), the doctor
 * starts (3), the patient confirms (20) and rates (21); refunds and cancelling.
 */
public class DoctorOrderLifecycleTest extends DoctorTestBase {

    @Test
    public void patientBooksADoctorAtTheServicesPrice() {
        loginAs(PATIENT);
        // The extras stand in for what a doctor's detail passes. The order amount must come out as
        // this price, "200.00".
        AddYiShengYuYueActivity add = open(AddYiShengYuYueActivity.class, "logo", "img/doctor1.png", "name", "李明",
                "yiyuan", "杭州市第一人民医院", "keshi", "心血管内科", "type", "上门问诊", "price", "200.00", "id", "1", "sid", "1");
        add.findViewById(R.id.tv_address).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The address picker is never opened for real. Its reply comes straight back with
        // RESULT_OK and the address in the "name" extra.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("name", "杭州市西湖区文三路90号"));
        // pickDateTime picks a date and 09:30 through the date layout. The stored arrivalDate ends
        // with that time plus zero seconds.
        pickDateTime(add.findViewById(R.id.lay_selectdate), 9, 30);
        ((EditText) add.findViewById(R.id.et_beizhu)).setText("最近血压偏高");
        add.findViewById(R.id.btn_yuyue).performClick();
        // A successful booking ends in an AlertDialog holding img_del. Waiting for it ensures the
        // reply has landed before the store is read.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_del) != null);

        // The remark text appears in no seeded order, so exactly one order must match it.
        List<JsonObject> mine = backend.store.where("medicalServiceOrders", "remark", "最近血压偏高");
        assertEquals(1, mine.size());
        JsonObject o = mine.get(0);
        assertEquals("0", Store.str(o, "status"));
        assertEquals("200.00", Store.str(o, "amount"));
        assertEquals("1", Store.str(o, "doctorId"));
        assertEquals("杭州市西湖区文三路90号", Store.str(o, "address"));
        assertTrue(Store.str(o, "arrivalDate").endsWith(" 09:30:00"));

        // Closing the dialog sends the patient to the booking list.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_del).performClick();
        assertEquals(MyYiShengYuYueOrderActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doctorAcceptsAWaitingBooking() {
        loginAs(DOCTOR);
        YiSheng_MyYuYueOrderActivity list = open(YiSheng_MyYuYueOrderActivity.class);
        row(list, R.id.lv_list, "YS202612010001").findViewById(R.id.btn_jieshou).performClick();
        waitUntil(() -> "1".equals(field("medicalServiceOrders", "1", "status")));
        // The status change and the toast are waited on separately; the toast only appears once
        // the reply is handled on the main looper.
        waitUntil(() -> "已接受预约".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void patientPaysFromTheBalance() {
        // Account 1 gets a pay password and isPass "1" before login, so balance payment asks for
        // the password that typePassword enters.
        backend.store.find("accounts", "1").addProperty("isPass", "1");
        backend.store.find("accounts", "1").addProperty("payPassword", "135790");
        // The log count is taken before paying, so exactly one new balance log can be asserted.
        int logs = backend.store.where("balanceLogs", "accountId", "1").size();
        loginAs(PATIENT);
        MyYiShengYuYueOrderActivity list = open(MyYiShengYuYueOrderActivity.class);
        row(list, R.id.lv_list, "YS202612010002").findViewById(R.id.btn_zhifu).performClick();
        Intent toPay = shadowOf(list).getNextStartedActivity();
        assertEquals("200.00", toPay.getStringExtra("price"));
        Activity pay = open(toPay);
        pay.findViewById(R.id.lay_yue).performClick();
        pay.findViewById(R.id.btn_save).performClick();
        typePassword("135790");
        waitUntil(pay::isFinishing);

        assertEquals("2", field("medicalServiceOrders", "2", "status"));
        // The 200.00 payment leaves 300.00, and the newest log records the same 200.00.
        assertEquals("300.00", field("accounts", "1", "balance"));
        List<JsonObject> after = backend.store.where("balanceLogs", "accountId", "1");
        assertEquals(logs + 1, after.size());
        assertEquals("200.00", Store.str(after.get(after.size() - 1), "amount"));
    }

    @Test
    public void doctorStartsAPaidService() {
        loginAs(DOCTOR);
        YiSheng_MyYuYueDetailActivity detail = open(YiSheng_MyYuYueDetailActivity.class, "id", "3");
        waitShows(detail, "待服务");
        detail.findViewById(R.id.btn_fuwu).performClick();
        // Starting moves order 3 from status 2 to 3, and the detail relabels it 进行中.
        waitUntil(() -> "3".equals(field("medicalServiceOrders", "3", "status")));
        waitShows(detail, "进行中");
    }

    @Test
    public void patientConfirmsTheServiceFinishedAndTheDoctorIsPaid() {
        loginAs(PATIENT);
        MyYiShengYuYueDetailActivity detail = open(MyYiShengYuYueDetailActivity.class, "id", "4");
        waitShows(detail, "进行中");
        // The date label shows the order's createDate exactly as stored.
        assertEquals(field("medicalServiceOrders", "4", "createDate"), text(root(detail), R.id.tv_date));
        detail.findViewById(R.id.btn_querenwancheng).performClick();
        waitShows(detail, "已完成");
        assertEquals("20", field("medicalServiceOrders", "4", "status"));
        // Confirming sets status 20 and credits the doctor's account 2, whose balance becomes
        // 150.00.
        assertEquals("150.00", field("accounts", "2", "balance"));
    }

    @Test
    public void patientRatesAFinishedService() {
        loginAs(PATIENT);
        MyYiShengYuYueDetail_PingJiaActivity rate = open(MyYiShengYuYueDetail_PingJiaActivity.class, "id", "5");
        waitShows(rate, "术后复查");
        // img_xing4 gives four stars. The tag grid fills from a reply, so the test waits for its
        // four tags before clicking position 2.
        rate.findViewById(R.id.img_xing4).performClick();
        android.widget.GridView tags = rate.findViewById(R.id.gv_pingjia);
        waitUntil(() -> tags.getAdapter() != null && tags.getAdapter().getCount() == 4);
        tags.performItemClick(null, 2, 2);
        ((EditText) rate.findViewById(R.id.et_content)).setText("按时上门，复查很仔细");
        rate.findViewById(R.id.btn_submit).performClick();
        waitUntil(rate::isFinishing);

        assertEquals("21", field("medicalServiceOrders", "5", "status"));
        JsonObject e = backend.store.where("evaluations", "medicalServiceOrderId", "5").get(0);
        assertEquals("4", Store.str(e, "grade"));
        // The tag at position 2 is stored by its id, "3". The grade is the star count.
        assertEquals("3", Store.str(e, "evaluateIds"));
        // After this four-star rating, doctor 1's score reads 4.5.
        assertEquals("4.5", field("doctors", "1", "score"));
    }

    @Test
    public void doctorSeesThePatientsRating() {
        loginAs(DOCTOR);
        YiSheng_MyYuYueDetailActivity detail = open(YiSheng_MyYuYueDetailActivity.class, "id", "7");
        waitShows(detail, "李医生非常专业，讲解耐心细致。");
        assertTrue(shows(detail, "已评价"));
    }

    @Test
    public void patientAsksARefundAndTheDoctorConfirmsIt() {
        loginAs(PATIENT);
        MyYiShengYuYueDetailActivity mine = open(MyYiShengYuYueDetailActivity.class, "id", "3");
        waitShows(mine, "已支付");
        mine.findViewById(R.id.btn_tuikuan).performClick();
        waitShows(mine, "退款中");
        // 11 marks the refund as requested. The doctor then logs in within the same test and
        // confirms it from their own detail screen.
        assertEquals("11", field("medicalServiceOrders", "3", "status"));

        loginAs(DOCTOR);
        YiSheng_MyYuYueDetailActivity doctors = open(YiSheng_MyYuYueDetailActivity.class, "id", "3");
        waitShows(doctors, "确认退款");
        doctors.findViewById(R.id.btn_querenwancheng).performClick();
        waitShows(doctors, "已退款");
        // The refund is credited to the patient's balance, which reads 650.00.
        assertEquals("650.00", field("accounts", "1", "balance"));
    }

    @Test
    public void patientCancelsAWaitingBookingFromTheList() {
        loginAs(PATIENT);
        MyYiShengYuYueOrderActivity list = open(MyYiShengYuYueOrderActivity.class);
        row(list, R.id.lv_list, "YS202612010001").findViewById(R.id.btn_quxiao).performClick();
        // -1 is the cancelled status; the list relabels the row 已取消.
        waitUntil(() -> "-1".equals(field("medicalServiceOrders", "1", "status")));
        waitShows(list, "已取消");
    }

    @Test
    public void doctorRefusesAWaitingBookingAndCancelsAPaidOneWithARefund() {
        loginAs(DOCTOR);
        YiSheng_MyYuYueOrderActivity list = open(YiSheng_MyYuYueOrderActivity.class);
        row(list, R.id.lv_list, "YS202612010001").findViewById(R.id.btn_jujue).performClick();
        waitUntil(() -> "-1".equals(field("medicalServiceOrders", "1", "status")));
        row(list, R.id.lv_list, "YS202612020003").findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> "-1".equals(field("medicalServiceOrders", "3", "status")));
        // Cancelling the paid order 3 credits the patient just as the confirmed refund does,
        // leaving 650.00.
        assertEquals("650.00", field("accounts", "1", "balance"));
    }

    @Test
    public void aPackageCardCoversTheBookingSoNothingIsLeftToPay() {
        JsonObject card = new JsonObject();
        card.addProperty("accountId", "1");
        card.addProperty("count", "2");
        card.addProperty("useCount", "0");
        // A package card with two uses and none spent is inserted first. Its generated id is
        // passed as poid, with an empty price.
        String cardId = backend.store.insert("packageOrders", card).get("id").getAsString();
        loginAs(PATIENT);
        AddYiShengYuYueActivity add = open(AddYiShengYuYueActivity.class, "name", "李明", "type", "上门问诊",
                "price", "", "id", "1", "sid", "1", "poid", cardId);
        add.findViewById(R.id.tv_address).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("name", "杭州市西湖区文三路90号"));
        pickDateTime(add.findViewById(R.id.lay_selectdate), 15, 0);
        add.findViewById(R.id.btn_yuyue).performClick();
        // card is the live store row, so useCount becoming "1" shows this booking used one of the
        // card's uses. The new order has nothing to pay.
        waitUntil(() -> "1".equals(Store.str(card, "useCount")));
        JsonObject o = backend.store.where("medicalServiceOrders", "packagesOrderId", cardId).get(0);
        assertEquals("0.00", Store.str(o, "payAmount"));

        loginAs(DOCTOR);
        YiSheng_MyYuYueDetailActivity detail = open(YiSheng_MyYuYueDetailActivity.class, "id", Store.str(o, "id"));
        waitShows(detail, "待接受");
        detail.findViewById(R.id.btn_jieshou).performClick();
        waitShows(detail, "待服务");
        // Accepting a card-covered booking moves it from 0 straight to 2 (待服务), skipping the pay
        // step.
        assertEquals("2", Store.str(o, "status"));
    }
}
