/*
 * Tests hospital registration as PATIENT: booking with a doctor inside the doctor's hours, refusal
 * outside those hours or when the doctor is closed, and listing and cancelling registrations from
 * the list or the detail. booked() separates registrations made during a test from seeded ones by
 * id.
 */
package com.evnorix.guochuang.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.guahao.AddGuaHaoActivity;
import com.evnorix.guochuang.wo.MenZhenOrderDetailActivity;
import com.evnorix.guochuang.wo.MenZhenOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import com.google.gson.JsonObject;

/** Hospital registration (挂号) with a doctor, the patient's registrations and cancelling one. */
public class RegistrationTest extends DoctorTestBase {

    private static List<JsonObject> booked() {
        // Only rows with an id of 1000 or above count, so seeded registration 1 is left out. An id
        // that is not a number would make parseInt throw.
        return backend.store.where("registrations", r -> Integer.parseInt(Store.str(r, "id")) >= 1000);
    }

    @Test
    public void patientRegistersWithinTheDoctorsHours() {
        loginAs(PATIENT);
        YiShengXiangQingActivity doctor = open(YiShengXiangQingActivity.class, "id", "1");
        waitShows(doctor, "李明");
        doctor.findViewById(R.id.btn_guahao).performClick();
        Activity add = open(shadowOf(doctor).getNextStartedActivity());
        // Doctor 1's hours are 08:00:00 to 17:30:00, which the time checks in these tests are
        // measured against.
        waitShows(add, "就诊时间：08:00:00-17:30:00");
        assertTrue(shows(add, "接诊成功0次") && shows(add, "医院电话：0571-87065701"));
        // 10:30 falls inside the doctor's hours.
        pickDateTime(add.findViewById(R.id.lay_selectdate), 10, 30);
        add.findViewById(R.id.btn_submit).performClick();
        // Until the success dialog opens, the latest dialog is the time picker, which has no
        // tv_succtag. The check for that view therefore waits for the right dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_succtag) != null);
        assertEquals("挂号成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_succtag)).getText().toString());
        JsonObject r = booked().get(0);
        assertEquals("1", Store.str(r, "doctorId"));
        assertEquals("0", Store.str(r, "status"));
        // Only the time is checked, because the date is whatever default the date dialog held.
        assertTrue(Store.str(r, "arrivalDate").endsWith(" 10:30:00"));
    }

    @Test
    public void registrationOutsideTheHoursOrWithAClosedDoctorIsRefused() {
        loginAs(PATIENT);
        AddGuaHaoActivity add = open(AddGuaHaoActivity.class, "id", "1");
        waitShows(add, "李明");
        // 18:00 is after the 17:30:00 end, so the registration is refused.
        pickDateTime(add.findViewById(R.id.lay_selectdate), 18, 0);
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "请选择医生出诊时间内的时间".equals(ShadowToast.getTextOfLatestToast()));

        // Doctor 3 has not opened registration, so even a time of 10:00 is refused.
        AddGuaHaoActivity closed = open(AddGuaHaoActivity.class, "id", "3");
        waitShows(closed, "陈强");
        pickDateTime(closed.findViewById(R.id.lay_selectdate), 10, 0);
        closed.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "该医生暂未开放挂号".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal left a new registration.
        assertTrue(booked().isEmpty());
    }

    @Test
    public void registrationsListByStateAndCancel() {
        loginAs(PATIENT);
        MenZhenOrderListActivity list = open(MenZhenOrderListActivity.class);
        waitShows(list, "挂号编号：GH202611200002");
        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        waitUntil(() -> !shows(list, "挂号编号：GH202611200002"));
        row(list, R.id.lv_list, "挂号编号：GH202612050001").findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> "已取消挂号".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets registration 1 to status "-1", and its row then leaves this tab.
        assertEquals("-1", field("registrations", "1", "status"));
        waitUntil(() -> !shows(list, "挂号编号：GH202612050001"));
    }

    @Test
    public void registrationDetailCancels() {
        loginAs(PATIENT);
        MenZhenOrderListActivity list = open(MenZhenOrderListActivity.class);
        row(list, R.id.lv_list, "挂号编号：GH202612050001").performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MenZhenOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = open(detail);
        // The detail shows the not-visited state, the doctor's title and the hospital address.
        assertTrue(shows(shown, "未就诊") && shows(shown, "主任医师") && shows(shown, "浣纱路261号"));
        shown.findViewById(R.id.btn_quxiao).performClick();
        waitShows(shown, "已取消");
        assertEquals("-1", field("registrations", "1", "status"));
        // Once cancelled, the detail hides its cancel button.
        assertFalse(shown.findViewById(R.id.btn_quxiao).isShown());
    }
}
