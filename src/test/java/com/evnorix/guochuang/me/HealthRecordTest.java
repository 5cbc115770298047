/*
 * Exercises the health-record screens as account "1": past history, allergy, family history, exam
 * history with pictures, medical records and vital signs. Forms are built with start, filled
 * through wheel pickers (pick) and the two-step disease picker (pickDisease), then submitted. Each
 * save is checked with newest, which takes the last stored row of a table for the account. Lists
 * are reopened, or paused and resumed, so that new entries show.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.wo.AddLiShiTiJianActivity;
import com.evnorix.guochuang.wo.AddjiaZuShiActivity;
import com.evnorix.guochuang.wo.MyBingLiActivity;
import com.evnorix.guochuang.wo.MyGuoMinShiActivity;
import com.evnorix.guochuang.wo.MyJiaZuShiActivity;
import com.evnorix.guochuang.wo.MyLiShiDangAnActivity;
import com.evnorix.guochuang.wo.MyLiShiTiJianDetailActivity;
import com.evnorix.guochuang.wo.TiZhengXinXiActivity;
import com.evnorix.guochuang.wo.WoDeDangAnActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

public class HealthRecordTest extends MeTestBase {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // setup runs create, start and resume, so the screen is visible and its loads have already
        // begun.
        return Robolectric.buildActivity(screen).setup();
    }

    /** The newest row of the patient's in that table. */
    private static JsonObject newest(String table) {
        List<JsonObject> rows = backend.store.where(table, "accountId", "1");
        // Takes the new row to be last in the query's result; with no rows, get(-1) throws
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    /** Picks a disease on the two disease lists the form opens; the form reads it on resuming. */
    private static void pickDisease(ActivityController<? extends Activity> form, String group, String disease) {
        form.get().findViewById(R.id.lay_leixing).performClick();
        Activity first = open(shadowOf(form.get()).getNextStartedActivity());
        waitShows(first, group);
        tapRow(first, group);
        Activity second = open(shadowOf(first).getNextStartedActivity());
        waitShows(second, disease);
        tapRow(second, disease);
        // Tapping a disease finishes both lists together and returns no result. The form reads the
        // pick when it resumes, which is why it is paused and resumed.
        assertTrue(first.isFinishing() && second.isFinishing());
        form.pause().resume();
    }

    @Test
    public void pastHistoryIsAddedWithAYearAndADisease() {
        Activity record = start(WoDeDangAnActivity.class).get();
        record.findViewById(R.id.lay_jiwang).performClick();
        Activity past = open(shadowOf(record).getNextStartedActivity());
        waitShows(past, "高血压");
        past.findViewById(R.id.btn_wenzi).performClick();
        Intent add = shadowOf(past).getNextStartedActivity();
        ActivityController<Activity> form = start(add);

        form.get().findViewById(R.id.lay_nianfei).performClick();
        // On the year wheel, row 3 gives the current year minus 3, as the next line computes.
        pick(form.get(), R.id.wv_guanxi, 3);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 3);
        assertEquals(year, ((TextView) form.get().findViewById(R.id.tv_nianfen)).getText().toString());
        pickDisease(form, "内分泌疾病", "糖尿病");
        assertEquals("糖尿病", ((TextView) form.get().findViewById(R.id.tv_leixing)).getText().toString());
        ((EditText) form.get().findViewById(R.id.tv_nianling)).setText("33");
        form.get().findViewById(R.id.btn_submit).performClick();
        waitUntil(form.get()::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("糖尿病", newest("pastHistories").get("diseaseName").getAsString());
        assertEquals(year, newest("pastHistories").get("diseaseDate").getAsString());
    }

    @Test
    public void allergyIsAddedAndListed() {
        ActivityController<MyGuoMinShiActivity> list = start(MyGuoMinShiActivity.class);
        waitShows(list.get(), "青霉素");
        list.get().findViewById(R.id.btn_wenzi).performClick();
        Activity form = open(shadowOf(list.get()).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.tv_name)).setText("花粉");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        list.pause().resume();
        waitShows(list.get(), "花粉");
        assertEquals("1", newest("allergyHistories").get("accountInfoId").getAsString());
    }

    @Test
    public void familyHistoryNeedsARelationAndIsAdded() {
        ActivityController<AddjiaZuShiActivity> form = start(AddjiaZuShiActivity.class);
        form.get().findViewById(R.id.btn_submit).performClick();
        // Submitting with nothing chosen is refused first for the missing relation.
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());

        form.get().findViewById(R.id.lay_guanxi).performClick();
        pick(form.get(), R.id.wv_guanxi, 2);
        assertEquals("配偶", ((TextView) form.get().findViewById(R.id.tv_guanxi)).getText().toString());
        form.get().findViewById(R.id.lay_nianfei).performClick();
        // Row 0 of the year wheel is the current year, which the family list later shows after its
        // onset label.
        pick(form.get(), R.id.wv_guanxi, 0);
        pickDisease(form, "心脑血管疾病", "冠心病");
        ((EditText) form.get().findViewById(R.id.tv_nianling)).setText("50");
        form.get().findViewById(R.id.btn_submit).performClick();
        waitUntil(form.get()::isFinishing);

        assertEquals("冠心病", newest("familyHistories").get("diseaseName").getAsString());
        Activity list = start(MyJiaZuShiActivity.class).get();
        waitShows(list, "配偶");
        assertTrue(texts(list.getWindow().getDecorView()).contains("发病年限：" + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void examHistoryIsAddedWithPictures() throws Exception {
        // Two small PNG files are written to the public pictures folder so the image picker has
        // something to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        AddLiShiTiJianActivity form = start(AddLiShiTiJianActivity.class).get();
        ((EditText) form.findViewById(R.id.et_title)).setText("血常规复查");
        form.findViewById(R.id.lay_selectdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 10 is shown as "11" in the text, and the day
        // is zero-padded.
        date.updateDate(2026, 10, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView day = form.findViewById(R.id.tv_date);
        waitUntil(() -> day.getText().toString().equals("2026-11-05"));

        ((RecyclerView) form.findViewById(R.id.rec_imgs)).getChildAt(0).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = open(asked);
        GridView grid = first(root(picker), GridView.class);
        // Selecting two grid items changes the confirm button to show a count of 2.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        showing(root(picker), "确定(2)").performClick();
        handBack(form, asked, picker);
        form.findViewById(R.id.btn_add).performClick();
        waitUntil(form::isFinishing);

        // The stored imgs field holds the two uploaded paths separated by a comma, and the detail
        // intent carries the same joined string.
        String[] imgs = newest("historyExams").get("imgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertTrue(imgs[1].startsWith("upload/"));
        Activity list = start(MyLiShiDangAnActivity.class).get();
        waitShows(list, "血常规复查");
        tapRow(list, "血常规复查");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(String.join(",", imgs), detail.getStringExtra("imgs"));
        Activity shown = open(detail);
        assertTrue(shown instanceof MyLiShiTiJianDetailActivity);
        assertEquals("2026-11-05", ((TextView) shown.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void medicalRecordOpensItsDetail() {
        Activity list = start(MyBingLiActivity.class).get();
        waitShows(list, "上呼吸道感染");
        tapRow(list, "上呼吸道感染");
        Activity detail = open(shadowOf(list).getNextStartedActivity());
        waitShows(detail, "急性上呼吸道感染");
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("多饮水，口服止咳药，三天后复诊", ((TextView) detail.findViewById(R.id.tv_zhiliaojihua)).getText().toString());
    }

    @Test
    public void aHeightTypedFromItsPointGivesTheIndex() {
        TiZhengXinXiActivity signs = start(TiZhengXinXiActivity.class).get();
        EditText weight = signs.findViewById(R.id.et_tizhong);
        // Waits for the stored weight to load before typing, so the typed value is not overwritten
        // by it.
        waitUntil(() -> weight.getText().toString().equals("70"));
        EditText height = signs.findViewById(R.id.et_shengao);
        // Typing "." alone must not break the index. After "8" the height is 0.8, and 70 / 0.8² =
        // 109.375, shown as starting with 109.3.
        height.setText(".");
        height.append("8");
        assertTrue(((TextView) signs.findViewById(R.id.tv_zhishu)).getText().toString().startsWith("109.3"));
    }

    @Test
    public void vitalSignsAreShownAndSavedButNotAMalformedValue() {
        TiZhengXinXiActivity signs = start(TiZhengXinXiActivity.class).get();
        EditText weight = signs.findViewById(R.id.et_tizhong);
        waitUntil(() -> weight.getText().toString().equals("70"));
        weight.setText("80");
        // Changing the weight recomputes the index right away; 80 with the stored height gives a
        // value starting 26.12.
        assertTrue(((TextView) signs.findViewById(R.id.tv_zhishu)).getText().toString().startsWith("26.12"));
        signs.findViewById(R.id.btn_wenzi).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("80", newest("signs").get("weight").getAsString());

        ((EditText) signs.findViewById(R.id.et_xuetang)).setText("5.");
        signs.findViewById(R.id.btn_wenzi).performClick();
        waitUntil(() -> "请输入正确的数值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5.6", newest("signs").get("bloodGlucose").getAsString());
    }
}
