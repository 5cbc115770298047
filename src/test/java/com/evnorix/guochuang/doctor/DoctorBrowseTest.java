/*
 * Walks the patient's path from a home-visit service through a doctor level to a doctor list, and
 * on to a doctor's detail, favourite and qualifications. Each test checks the extras one screen
 * hands to the next. Screens are either opened directly with the extras their opener would put, or
 * built from the intent the previous screen started, so no real back stack is involved. Screens
 * filled from replies are waited on with waitShows or row, which keep running the main looper.
 */
package com.evnorix.guochuang.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddYiShengYuYueActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.SelectYiShengFuWuActivity;
import com.evnorix.guochuang.gcactivity.YiShengLieBiaoActivity;
import com.evnorix.guochuang.gcactivity.YiShengShangMenActivity;
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.gcactivity.YiShengZiZhiActivity;
import com.evnorix.guochuang.gcactivity.YuYueLeiXingActivity;
import com.evnorix.guochuang.gcactivity.YuYueLeiXingDetailActivity;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Choosing a home-visit service, a doctor level and a doctor; a doctor's detail and favourite. */
public class DoctorBrowseTest extends DoctorTestBase {

    @Test
    public void aServiceAndALevelLeadToTheDoctorsOfThatLevel() {
        loginAs(PATIENT);
        YiShengShangMenActivity start = open(YiShengShangMenActivity.class);
        start.findViewById(R.id.lay_fuwu).performClick();
        // The service list is built from the intent the start screen fired, so it receives exactly
        // the extras the start screen put.
        Activity services = open(shadowOf(start).getNextStartedActivity());
        row(services, R.id.lv_product, "慢病随访").performClick();
        Activity detail = open(shadowOf(services).getNextStartedActivity());
        waitShows(detail, "￥150.00/次");
        detail.findViewById(R.id.btn_yuyue).performClick();
        // A booking tap before any level is chosen only shows this toast and starts nothing. The
        // second tap, after lay_zhuren picks a level, opens the doctor list.
        assertEquals("请选择医生级别", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.lay_zhuren).performClick();
        detail.findViewById(R.id.btn_yuyue).performClick();
        Intent doctors = shadowOf(detail).getNextStartedActivity();
        assertEquals(YiShengLieBiaoActivity.class.getName(), doctors.getComponent().getClassName());
        // The list gets service id "2", the level key that lay_zhuren stands for, and the price
        // shown on the detail: "￥150.00/次" becomes "150.00".
        assertEquals("2", doctors.getStringExtra("id"));
        assertEquals("positiveAdvanced", doctors.getStringExtra("doctorLevel"));
        assertEquals("150.00", doctors.getStringExtra("price"));
    }

    @Test
    public void serviceSearchNarrowsTheList() {
        YuYueLeiXingActivity services = open(YuYueLeiXingActivity.class);
        waitShows(services, "儿童健康体检");
        EditText search = services.findViewById(R.id.et_search);
        search.setText("随访");
        // The search runs on the keyboard's search action, not on typing, so the action is fired
        // explicitly after setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test first waits for an unmatched service to leave. This way the later checks read
        // the filtered list and not the first load.
        waitUntil(() -> !shows(services, "儿童健康体检"));
        waitShows(services, "慢病随访");
        assertFalse(shows(services, "上门问诊"));
    }

    @Test
    public void homeVisitsTabListsTheDoctorServices() {
        // The location is written into Params' static fields before the screen opens. It is
        // cleared in finally, so a failing assertion still leaves empty values behind. The base
        // class also restores Params before each test.
        Params.Temp_Lat = "30.28";
        Params.Temp_Lng = "120.15";
        try {
            MainActivity main = open(MainActivity.class);
            main.findViewById(R.id.lay_ziyuan).performClick();
            row(main, R.id.lv_product, "术后复查").performClick();
            // 术后复查 is service "3" in the seed; its row opens that service's detail with its id.
            assertEquals("3", started(main, YuYueLeiXingDetailActivity.class).getStringExtra("id"));
        } finally {
            Params.Temp_Lat = "";
            Params.Temp_Lng = "";
        }
    }

    /** The patient's list of every doctor for 上门问诊, as the service's detail opens it. */
    private static YiShengLieBiaoActivity doctorList() {
        loginAs(PATIENT);
        // The extras match what a service detail passes: level 全部 and an empty doctorLevel, so the
        // list starts unfiltered, for service 1 at 80.00.
        return open(YiShengLieBiaoActivity.class, "id", "1", "typename", "上门问诊",
                "yishengleve", "全部", "doctorLevel", "", "price", "80.00");
    }

    @Test
    public void doctorListFiltersBySexAndLevelAndBooks() {
        YiShengLieBiaoActivity list = doctorList();
        waitShows(list, "陈强");
        assertTrue(shows(list, "李明") && shows(list, "王芳") && shows(list, "赵敏"));
        list.findViewById(R.id.tv_xingbie).performClick();
        // Each filter is a popup list. Picking 女 reloads the list, so the test waits for a male
        // doctor to disappear before setting the next filter.
        pickFromPopup(R.id.lv_list, "女");
        waitUntil(() -> !shows(list, "李明"));
        waitShows(list, "王芳");
        list.findViewById(R.id.tv_dengji).performClick();
        pickFromPopup(R.id.lv_list, "住院医师");
        // Picking 住院医师 removes 王芳 while 赵敏 stays listed, and 赵敏's row is the one booked.
        waitUntil(() -> !shows(list, "王芳"));
        row(list, R.id.lv_product, "赵敏").findViewById(R.id.tv_yuyue).performClick();
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals(AddYiShengYuYueActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("4", book.getStringExtra("id"));
        // id is the doctor's (赵敏 is "4") and sid is the service the list was opened for, "1".
        assertEquals("1", book.getStringExtra("sid"));
    }

    @Test
    public void doctorListBooksTheServicePickedInTheTypeFilter() {
        YiShengLieBiaoActivity list = doctorList();
        waitShows(list, "赵敏");
        list.findViewById(R.id.tv_yishengtype).performClick();
        // Picking another service in the type filter replaces the list's service. The booking then
        // carries sid "3" and that service's name instead of the opening extras.
        pickFromPopup(R.id.lv_list, "术后复查");
        waitUntil(() -> !shows(list, "赵敏"));
        waitShows(list, "陈强");
        row(list, R.id.lv_product, "陈强").findViewById(R.id.tv_yuyue).performClick();
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals("3", book.getStringExtra("sid"));
        assertEquals("术后复查", book.getStringExtra("type"));
    }

    @Test
    public void aServicesPackageIsShownAndBooked() {
        loginAs(PATIENT);
        YuYueLeiXingDetailActivity detail = open(YuYueLeiXingDetailActivity.class, "id", "1", "name", "上门问诊");
        waitShows(detail, "家庭医生上门问诊套餐");
        ((ListView) detail.findViewById(R.id.lv_taocan)).performItemClick(null, 0, 0);
        detail.findViewById(R.id.btn_yuyue).performClick();
        Intent buy = started(detail, AddTaoCanYuYueActivity.class);
        assertEquals("3", buy.getStringExtra("id"));
        assertEquals("360.00", buy.getStringExtra("price"));
    }

    @Test
    public void doctorDetailShowsServicesReviewsAndIsFavourited() {
        loginAs(PATIENT);
        YiShengXiangQingActivity detail = open(YiShengXiangQingActivity.class, "id", "1");
        waitShows(detail, "李医生非常专业，讲解耐心细致。");
        assertTrue(shows(detail, "主任医师"));
        assertTrue(shows(detail, "专业细致(1)"));
        assertTrue(shows(detail, "术后复查") && shows(detail, "￥260.00/次"));
        detail.findViewById(R.id.lay_shoucang).performClick();
        // The favourite toggles: the first tap adds one favourites row for doctor 1 and the second
        // removes it. settle() between them lets the first reply land before the second tap.
        waitUntil(() -> favourites("doctor", "1") == 1);
        settle();
        detail.findViewById(R.id.lay_shoucang).performClick();
        waitUntil(() -> favourites("doctor", "1") == 0);
    }

    @Test
    public void bookingFromTheDetailTakesThePriceOfTheDoctorsLevel() {
        loginAs(PATIENT);
        YiShengXiangQingActivity detail = open(YiShengXiangQingActivity.class, "id", "1");
        waitShows(detail, "李明");
        detail.findViewById(R.id.btn_yuyue).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectYiShengFuWuActivity.class.getName(), pick.getComponent().getClassName());
        Activity services = open(pick);
        ListView lv = services.findViewById(R.id.lv_fuwu);
        // Position 1 is the second service row. It becomes the picker's result intent, carrying
        // price 150.00.
        lv.performItemClick(null, 1, 1);
        Intent chosen = shadowOf(services).getResultIntent();
        assertEquals("150.00", chosen.getStringExtra("price"));
        // The result is handed back to the detail with result code N101, as if the picker had
        // finished. The detail then starts the booking form with service "2", its price and doctor
        // "1".
        shadowOf(detail).receiveResult(pick, Params.N101, chosen);
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddYiShengYuYueActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("2", book.getStringExtra("sid"));
        assertEquals("150.00", book.getStringExtra("price"));
        assertEquals("1", book.getStringExtra("id"));
    }

    @Test
    public void qualificationsShowTheDoctorsTitle() {
        YiShengXiangQingActivity detail = open(YiShengXiangQingActivity.class, "id", "1");
        waitShows(detail, "李明");
        detail.findViewById(R.id.btn_wenzi).performClick();
        // btn_wenzi opens the qualifications screen, checked to be that class, which lists the
        // doctor's title and hospital.
        Activity papers = open(started(detail, YiShengZiZhiActivity.class));
        assertTrue(shows(papers, "主任医师"));
        assertTrue(shows(papers, "杭州市第一人民医院"));
    }
}
