/*
 * Tests the doctor's case library: her own cases, the masters' cases, search, paging, and the
 * add-case form with its prescription and pictures. Each test logs in as the doctor and builds the
 * screen under a simulated Android runtime. It then waits for the list loaded from the test
 * backend and checks the visible texts or the stored case rows. A screen opened by a tap is built
 * from the intent that the tap started, and results between separately built screens are handed
 * over by hand.
 */
package com.evnorix.guochuang.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.yisheng.AddChuFangActivity;
import com.evnorix.guochuang.yisheng.AddYiAnActivity;
import com.evnorix.guochuang.yisheng.FuYaoDetailActivity;
import com.evnorix.guochuang.yisheng.MingYiAnGuanActivity;
import com.evnorix.guochuang.yisheng.YiAnDetailActivity;
import com.evnorix.guochuang.yisheng.YiAnGuanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.lemon.view.RefreshRecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class CaseLibraryTest extends Forms {

    @Test
    public void doctorBrowsesOwnAndMastersCasesDownToTheMedication() {
        loginAs("13800000002");
        YiAnGuanActivity own = Robolectric.buildActivity(YiAnGuanActivity.class).setup().get();
        // The own-cases list shows the doctor's own entry and leaves out the masters' case.
        waitUntil(() -> texts(own).contains("气分热盛发热案"));
        assertFalse(texts(own).contains("外感风寒咳嗽案"));

        // This header label leads to the masters' list, which shows the masters' cases and not
        // hers.
        own.findViewById(R.id.tv_wenzi).performClick();
        MingYiAnGuanActivity masters = open(started(own, MingYiAnGuanActivity.class));
        waitUntil(() -> texts(masters).contains("外感风寒咳嗽案"));
        assertTrue(texts(masters).contains("脾胃气虚泄泻案"));
        assertFalse(texts(masters).contains("气分热盛发热案"));

        // Tapping a case row opens its detail, which is checked after the patient name has
        // arrived.
        row(masters.getWindow().getDecorView(), "外感风寒咳嗽案").performClick();
        YiAnDetailActivity detail = open(started(masters, YiAnDetailActivity.class));
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().toString().equals("陈某"));
        assertEquals("45岁", ((TextView) detail.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("恶寒发热，无汗，头身疼痛", ((TextView) detail.findViewById(R.id.tv_kexiazheng)).getText().toString());

        // The medication row opens the prescription screen, whose name, function and composition
        // fields are then compared.
        detail.findViewById(R.id.lay_fuyao).performClick();
        FuYaoDetailActivity medication = open(started(detail, FuYaoDetailActivity.class));
        assertEquals("麻黄汤", ((TextView) medication.findViewById(R.id.tv_chufang)).getText().toString());
        assertEquals("辛温解表，宣肺止咳", ((TextView) medication.findViewById(R.id.tv_zhize)).getText().toString());
        assertEquals("麻黄9g 桂枝6g 杏仁9g 炙甘草3g", ((TextView) medication.findViewById(R.id.tv_zucheng)).getText().toString());
    }

    @Test
    public void searchNarrowsTheMastersCases() {
        loginAs("13800000002");
        MingYiAnGuanActivity masters = Robolectric.buildActivity(MingYiAnGuanActivity.class).setup().get();
        waitUntil(() -> texts(masters).contains("外感风寒咳嗽案"));
        EditText search = masters.findViewById(R.id.et_search);
        search.setText("泄泻");
        search.requestFocus();
        // Focus is set on the view and also recorded in the activity's shadow, so the search
        // action runs with the box as the focused view.
        shadowOf(masters).setCurrentFocus(search);
        // Triggers the search the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(masters).contains("脾胃气虚泄泻案"));
        // The narrowed list keeps the matching case and drops the other one.
        assertFalse(texts(masters).contains("外感风寒咳嗽案"));
    }

    @Test
    public void ownCasesComeFifteenAPageWithoutRepeats() {
        // Adds 15 more of the doctor's own cases for doctor 1, none of them from the masters'
        // list.
        for (int i = 1; i <= 15; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("doctorId", "1");
            c.addProperty("isMasters", "0");
            c.addProperty("consiliaName", "高血压随诊案" + i);
            c.addProperty("patientName", "患者" + i);
            c.addProperty("sex", "0");
            c.addProperty("age", "60");
            c.addProperty("visitDate", "2026-12-01");
            // Each case gets its own creation time, with a zero-padded day, so i = 3 gives day 03
            // at ten o'clock.
            c.addProperty("createDate", String.format("2026-12-%02d 10:00:00", i));
            // Copies the id that the store assigned to c into consiliaId on the inserted row.
            backend.store.insert("cases", c).addProperty("consiliaId", Store.str(c, "id"));
        }
        loginAs("13800000002");
        YiAnGuanActivity own = Robolectric.buildActivity(YiAnGuanActivity.class).setup().get();
        RecyclerView list = ((RefreshRecyclerView) own.findViewById(R.id.lv_product)).getRecyclerView();
        // 16 items are expected once the first page is shown.
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        // Scrolling to position 15, the last of those items, asks for the next page.
        list.scrollToPosition(15);
        waitUntil(() -> list.getAdapter().getItemCount() != 16);
        settle();
        // After the next page the count must be exactly 17, and rows repeated from the first page
        // would make it larger.
        assertEquals(17, list.getAdapter().getItemCount());
    }

    @Test
    public void doctorAddsACaseWithItsPrescriptionAndPictures() {
        loginAs("13800000002");
        AddYiAnActivity form = Robolectric.buildActivity(AddYiAnActivity.class).setup().get();
        type(form, R.id.et_name, "王五");
        form.findViewById(R.id.lay_sex).performClick();
        // Option 1 of the sheet is chosen, and it is later stored as sex 1.
        chooseInSheet(1);
        form.findViewById(R.id.lay_age).performClick();
        View ages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_age);
        // Drags the age wheel in the popup from y 3000 up to y 1000 so it moves off its first age,
        // and the exact age it lands on is not fixed.
        ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 3000, 0));
        ages.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 1000, 0));
        form.findViewById(R.id.lay_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(form, R.id.et_bingliname, "肝郁脾虚胁痛案");
        type(form, R.id.et_zhusu, "右胁胀痛一月");
        type(form, R.id.et_jiwangshi, "无");
        type(form, R.id.et_kexiazheng, "胁肋胀痛，情志不畅时加重");
        type(form, R.id.et_xianbingshi, "工作压力大后起病");
        type(form, R.id.et_fuzhujiancha, "肝功能正常");
        type(form, R.id.et_zhongyizhenduan, "胁痛（肝郁脾虚）");
        type(form, R.id.et_xiyizhenduan, "功能性消化不良");
        type(form, R.id.et_zhiliaofangfa, "疏肝健脾");

        form.findViewById(R.id.lay_chufang).performClick();
        // The form starts the prescription screen for a result, and that intent is used to build
        // the screen.
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        AddChuFangActivity prescription = Robolectric.buildActivity(AddChuFangActivity.class, open.intent).setup().get();
        type(prescription, R.id.et_name, "逍遥散");
        type(prescription, R.id.et_zucheng, "柴胡9g 当归9g 白芍9g 白术9g 茯苓9g 炙甘草4.5g");
        type(prescription, R.id.et_num, "7");
        type(prescription, R.id.et_yongfa, "水煎服，日一剂");
        prescription.findViewById(R.id.btn_add).performClick();
        // The prescription screen's result code and intent are passed to the form by hand, because
        // the two activities were built separately.
        shadowOf(form).receiveResult(open.intent, shadowOf(prescription).getResultCode(), shadowOf(prescription).getResultIntent());
        // Two pictures are chosen, and they are stored as two comma-separated entries.
        pickPictures(form, R.id.rec_imgs, 2);

        form.findViewById(R.id.btn_add).performClick();
        // The toast marks the save as finished before the store is read.
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject c = backend.store.where("cases", "patientName", "王五").get(0);
        assertEquals("1", Store.str(c, "doctorId"));
        assertEquals("1", Store.str(c, "sex"));
        // The age is compared with the label rather than with a number, because the wheel drag
        // leaves an age not known in advance.
        assertEquals(((TextView) form.findViewById(R.id.tv_age)).getText().toString(), Store.str(c, "age"));
        assertTrue(Store.str(c, "visitDate").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("胁肋胀痛，情志不畅时加重", Store.str(c, "engravedDisease"));
        assertEquals("逍遥散", Store.str(c, "prescriptionName"));
        assertEquals("7", Store.str(c, "prescriptionCount"));
        assertEquals(2, Store.str(c, "imgs").split(",").length);

        YiAnGuanActivity own = Robolectric.buildActivity(YiAnGuanActivity.class).setup().get();
        // The new case shows up in a freshly built own-cases list.
        waitUntil(() -> texts(own).contains("肝郁脾虚胁痛案"));
    }
}
