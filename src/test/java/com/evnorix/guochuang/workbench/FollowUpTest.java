/*
 * Drives the follow-up screens through Robolectric against the in-memory backend store, checking
 * each step both on screen and in the store's followUps records. Doctor tests start follow-ups
 * from a booking, filter and cancel them, and read a patient's feedback; patient tests reply
 * through the reply form, with or without the asked pictures. Each test logs in first, opens
 * screens the way a user reaches them, and waits for the asynchronous backend answers before
 * asserting. Status "0" marks a follow-up waiting for a reply, "1" a replied one and "-1" a
 * cancelled one.
 */
package com.evnorix.guochuang.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.wo.MySuiFangActivity;
import com.evnorix.guochuang.wo.SuiFangHuiFuActivity;
import com.evnorix.guochuang.yisheng.FaQiSuiFangActivity;
import com.evnorix.guochuang.yisheng.SuiFangFanKuiDetailActivity;
import com.evnorix.guochuang.yisheng.YiSheng_MySuiFangActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
public class FollowUpTest extends Forms {

    /**
     * Opens the start form for the booking id passed as "id", asks for pictures, fills the request
     * text and submits. It returns the form whether or not the backend accepted, so callers judge
     * the outcome by isFinishing and the latest toast.
     */
    private static FaQiSuiFangActivity startFor(String orderId) {
        FaQiSuiFangActivity form = open(FaQiSuiFangActivity.class, "id", orderId);
        ((RadioButton) form.findViewById(R.id.rb_shi)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_content)).setText("请上传近三天的体温记录");
        form.findViewById(R.id.btn_submit).performClick();
        // A refused start keeps the form open and only shows a toast, so waiting for finishing
        // alone would never end; an accepted start both toasts and finishes.
        waitUntil(() -> form.isFinishing() || ShadowToast.getLatestToast() != null);
        return form;
    }

    private static String status(String followUpId) {
        // Reads the status column of one follow-up record straight from the store.
        return field("followUps", followUpId, "status");
    }

    @Test
    public void doctorStartsAFollowUpFromAFinishedBooking() {
        // Logs in as the doctor account used by every doctor-side test here.
        loginAs("13800000002");
        FaQiSuiFangActivity form = startFor("5");
        assertEquals("随访已发起", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject f = backend.store.where("followUps", "medicalServiceOrderId", "5").get(0);
        // The new follow-up waits for a reply ("0") and, because rb_shi was checked, requires
        // pictures ("1"), with the typed text kept as the picture request.
        assertEquals("0", Store.str(f, "status"));
        assertEquals("1", Store.str(f, "isNeedImgs"));
        assertEquals("请上传近三天的体温记录", Store.str(f, "imgsRemark"));
        assertEquals("1", Store.str(f, "accountInfoId"));
        assertEquals("YS202611200005", Store.str(f, "medicalServiceNo"));
    }

    @Test
    public void noFollowUpOnAnUnfinishedBookingNorASecondOneWhileOneWaits() {
        loginAs("13800000002");
        // Booking 3 is refused because its service has not finished, and booking 7 because it
        // already has a follow-up waiting.
        assertFalse(startFor("3").isFinishing());
        assertEquals("服务完成后才能发起随访", ShadowToast.getTextOfLatestToast());
        // startFor waits for any toast, so the first refusal's toast would end the second wait at
        // once and the text check would read the old message.
        ShadowToast.reset();
        assertFalse(startFor("7").isFinishing());
        assertEquals("该订单已有待回复的随访", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the seeded three follow-ups untouched, with no record added.
        assertEquals(3, backend.store.table("followUps").size());
    }

    @Test
    public void doctorFiltersFollowUpsAndCancelsOneWaitingForItsReply() {
        loginAs("13800000002");
        YiSheng_MySuiFangActivity list = Robolectric.buildActivity(YiSheng_MySuiFangActivity.class).setup().get();
        waitUntil(() -> texts(list).containsAll(List.of("SF1", "SF2", "SF3")));
        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // The second tab keeps SF1 but drops SF2 and SF3; waiting for SF2 to vanish shows that the
        // refilter has finished.
        waitUntil(() -> texts(list).contains("SF1") && !texts(list).contains("SF2"));
        assertFalse(texts(list).contains("SF3"));
        // Cancels from the row found by its SF1 text; the backend sets that record to "-1".
        row(list.getWindow().getDecorView(), "SF1").findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> "随访已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", status("1"));
        // The cancelled follow-up leaves the filtered list once it reloads.
        waitUntil(() -> !texts(list).contains("SF1"));
    }

    @Test
    public void aFollowUpRepliedMeanwhileCannotBeCancelled() {
        loginAs("13800000002");
        YiSheng_MySuiFangActivity list = Robolectric.buildActivity(YiSheng_MySuiFangActivity.class).setup().get();
        waitUntil(() -> texts(list).contains("SF1"));
        // The status is changed in the store after the list loaded, so the row still offers
        // cancelling while the backend now sees a replied follow-up.
        backend.store.find("followUps", "1").addProperty("status", "1");
        row(list.getWindow().getDecorView(), "SF1").findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该随访已回复或已取消，不能取消", ShadowToast.getTextOfLatestToast());
        // The refused cancel leaves the reply status as it was.
        assertEquals("1", status("1"));
    }

    @Test
    public void doctorReadsThePatientsFeedback() {
        loginAs("13800000002");
        YiSheng_MySuiFangActivity list = Robolectric.buildActivity(YiSheng_MySuiFangActivity.class).setup().get();
        waitUntil(() -> texts(list).contains("SF2"));
        row(list.getWindow().getDecorView(), "SF2").findViewById(R.id.btn_see).performClick();
        // Builds the detail screen from the intent the list started on the tap.
        SuiFangFanKuiDetailActivity detail = open(started(list, SuiFangFanKuiDetailActivity.class));
        TextView remark = detail.findViewById(R.id.tv_buchong);
        waitUntil(() -> remark.getText().toString().equals("按时服药，咳嗽明显减轻"));
        assertEquals("满意", ((TextView) detail.findViewById(R.id.tv_tiyan)).getText().toString());
        assertEquals("明显好转", ((TextView) detail.findViewById(R.id.tv_bingqingbianhua)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("YS202611100007", ((TextView) detail.findViewById(R.id.tv_yuyuenum)).getText().toString());
    }

    /** The patient's list, showing only the follow-ups that wait for a reply, and the reply form of the one there. */
    private static SuiFangHuiFuActivity replyForm() {
        // Logs in as the patient account, which owns follow-up 1.
        loginAs("13800000001");
        MySuiFangActivity list = Robolectric.buildActivity(MySuiFangActivity.class).setup().get();
        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        waitUntil(() -> texts(list).contains("回复"));
        // Finds the row by its booking number; the tests then read follow-up 1's record, the one
        // answered here.
        row(list.getWindow().getDecorView(), "YS202611100007").findViewById(R.id.btn_huifu).performClick();
        return open(started(list, SuiFangHuiFuActivity.class));
    }

    @Test
    public void patientRepliesWithTheAskedPictures() {
        SuiFangHuiFuActivity form = replyForm();
        // The picture section shows because this follow-up asks for pictures.
        assertEquals(View.VISIBLE, form.findViewById(R.id.lay_is).getVisibility());
        assertEquals("请上传舌苔照片和近一周的血压记录", ((TextView) form.findViewById(R.id.tv_msg)).getText().toString());
        pickPictures(form, R.id.rec_imgs, 2);
        ((RadioButton) form.findViewById(R.id.rbmy2)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rbbq3)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_remark)).setText("血压已平稳，偶有头晕");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        JsonObject f = backend.store.find("followUps", "1");
        assertEquals("1", Store.str(f, "status"));
        // The chosen radio buttons map to their numbers: rbmy2 stores evaluate "2", rbbq3 stores
        // conditions "3".
        assertEquals("2", Store.str(f, "evaluate"));
        assertEquals("3", Store.str(f, "conditions"));
        assertEquals("血压已平稳，偶有头晕", Store.str(f, "remark"));
        // The picked pictures are stored as one comma-separated string, so two picks give two
        // parts.
        assertEquals(2, Store.str(f, "imgs").split(",").length);
    }

    @Test
    public void aReplyWithoutTheAskedPicturesIsRefusedUntilTheyAreAdded() {
        SuiFangHuiFuActivity form = replyForm();
        // Submits at once, before any picture has been added.
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The refused reply leaves the follow-up waiting.
        assertEquals("0", status("1"));
        pickPictures(form, R.id.rec_imgs, 1);
        form.findViewById(R.id.btn_submit).performClick();
        // With one picture added, the same form now submits and finishes.
        waitUntil(form::isFinishing);
        assertEquals("1", status("1"));
    }
}
