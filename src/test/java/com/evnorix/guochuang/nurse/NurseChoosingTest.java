/*
 * Follows each way a patient reaches the booking screen. These are the hot services list, the home
 * tab's service list, the full service list, a service's detail with its level choice, the nurse
 * list for that level, the sex filter on the find-nurse list, and a nurse's own detail. Most steps
 * click a row or button and then check the intent that was started, asserting the ids, names and
 * prices passed on as extras. Where a picker returns a result, the test feeds it back with
 * receiveResult under Params.N101.
 */
package com.evnorix.guochuang.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddHuShiYuYueActivity;
import com.evnorix.guochuang.gcactivity.HuLiLeiXingDetailActivity;
import com.evnorix.guochuang.gcactivity.HuShiHuLiLeiXingActivity;
import com.evnorix.guochuang.gcactivity.HuShiLieBiaoActivity;
import com.evnorix.guochuang.gcactivity.HuShiShangMenActivity;
import com.evnorix.guochuang.gcactivity.HuShiXiangQingActivity;
import com.evnorix.guochuang.gcactivity.HuShiZiZhiActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.SelectHuShiFuWuActivity;
import com.evnorix.guochuang.gcactivity.ZhaoHuShiLieBiaoActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing a nursing service and a nurse: the patient's way to the booking screen. */
public class NurseChoosingTest extends NurseScreens {

    @Test
    public void hotNursingOpensTheServiceDetail() {
        HuShiShangMenActivity a = open(HuShiShangMenActivity.class);
        ListView list = a.findViewById(R.id.lv_list);
        // Two hot services load, and the pressure-sore service is not among them.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertFalse(texts(root(a)).contains("压疮护理"));
        // Position 1 is wound dressing, which is service 2.
        shadowOf(list).performItemClick(1);
        Intent detail = started(a, HuLiLeiXingDetailActivity.class);
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("伤口换药", detail.getStringExtra("name"));
    }

    @Test
    public void homeVisitsTabListsTheNursingServices() {
        Params.Temp_Lat = "30.27";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_ziyuan).performClick();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.toolbar_tab);
        // Tab 1 of the resources page lists the nursing services.
        tabs.getTabAt(1).select();
        waitShows(main, "压疮护理");
        row(root(main), "压疮护理").performClick();
        assertEquals("3", started(main, HuLiLeiXingDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void serviceTypeListPagesEveryService() {
        HuShiHuLiLeiXingActivity a = open(HuShiHuLiLeiXingActivity.class);
        waitShows(a, "压疮护理");
        // Prices show per visit with a currency sign, as in ￥80.00/次.
        assertTrue(texts(root(a)).contains("￥80.00/次"));
        row(root(a), "伤口换药").performClick();
        assertEquals("2", started(a, HuLiLeiXingDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void serviceDetailAsksForALevelThenOpensItsNurses() {
        loginAs("13800000001");
        HuLiLeiXingDetailActivity a = open(HuLiLeiXingDetailActivity.class, "id", "1", "name", "静脉输液");
        waitShows(a, "￥120.00/次");
        // No level is chosen yet, so the click only raises the toast asking for one.
        a.findViewById(R.id.btn_yuyue).performClick();
        assertEquals("请选择医生级别", ShadowToast.getTextOfLatestToast());
        // This level is passed on as intermediate, together with the price 120.00 and service id
        // 1.
        a.findViewById(R.id.lay_zhuguanhushi).performClick();
        a.findViewById(R.id.btn_yuyue).performClick();
        Intent list = started(a, HuShiLieBiaoActivity.class);
        assertEquals("intermediate", list.getStringExtra("doctorLevel"));
        assertEquals("120.00", list.getStringExtra("price"));
        assertEquals("1", list.getStringExtra("id"));
    }

    @Test
    public void nurseListShowsTheLevelsNursesAndBooksOne() {
        loginAs("13800000001");
        // The position makes rows show distances, here 556m for this nurse.
        Params.Temp_Lat = "30.2750";
        Params.Temp_Lng = "120.1300";
        HuShiLieBiaoActivity a = open(HuShiLieBiaoActivity.class, "id", "1", "name", "静脉输液",
                "yishengleve", "主管护师", "doctorLevel", "intermediate");
        waitShows(a, "王芳");
        // Only nurses of the given level and service are listed, and this one is not.
        assertFalse(texts(root(a)).contains("陈静"));
        View wang = row(root(a), "王芳");
        assertTrue(texts(wang).contains("￥120.00"));
        assertTrue(texts(wang).contains("556m"));
        wang.findViewById(R.id.tv_yuyue).performClick();
        Intent book = started(a, AddHuShiYuYueActivity.class);
        assertEquals("1", book.getStringExtra("id"));
        // In the booking intent, id is the nurse and sid is the service.
        assertEquals("1", book.getStringExtra("sid"));
        assertEquals("120.00", book.getStringExtra("price"));
    }

    @Test
    public void findNursesFiltersBySex() {
        ZhaoHuShiLieBiaoActivity a = open(ZhaoHuShiLieBiaoActivity.class);
        waitShows(a, "王芳");
        a.findViewById(R.id.tv_xingbie).performClick();
        // The sex filter opens as a popup window that holds its own list.
        ListView sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
        // Row 1 picks a sex that drops one nurse and keeps the other.
        shadowOf(sexes).performItemClick(1);
        waitUntil(() -> !texts(root(a)).contains("王芳") && texts(root(a)).contains("刘伟"));
    }

    @Test
    public void nurseDetailIsFavouritedAndBooksAChosenService() {
        loginAs("13800000001");
        HuShiXiangQingActivity a = open(HuShiXiangQingActivity.class, "id", "1");
        waitShows(a, "王护士很专业，扎针一次成功");
        assertTrue(texts(root(a)).contains("主管护师"));

        // Each click toggles the favourite. The star image and the favourites count for nurse 1
        // change together, to 1 and then back to 0.
        a.findViewById(R.id.lay_shoucang).performClick();
        ImageView star = a.findViewById(R.id.img_shoucang);
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.yishoucang04);
        assertEquals(1, favourites("nurse", "1"));
        a.findViewById(R.id.lay_shoucang).performClick();
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.mall_pro_icon03);
        assertEquals(0, favourites("nurse", "1"));

        a.findViewById(R.id.btn_wenzi).performClick();
        // The qualifications screen is built from the intent that started it, so it gets the
        // extras the detail passed on.
        HuShiZiZhiActivity about = Robolectric.buildActivity(HuShiZiZhiActivity.class, started(a, HuShiZiZhiActivity.class)).setup().get();
        assertTrue(texts(root(about)).contains("护理部"));

        a.findViewById(R.id.btn_yuyue).performClick();
        Intent pick = started(a, SelectHuShiFuWuActivity.class);
        SelectHuShiFuWuActivity services = Robolectric.buildActivity(SelectHuShiFuWuActivity.class, pick).setup().get();
        // Row 1 is service 2, wound dressing. Choosing it ends the picker, and its result intent
        // is then fed back to the detail screen.
        shadowOf((ListView) services.findViewById(R.id.lv_fuwu)).performItemClick(1);
        assertTrue(services.isFinishing());
        shadowOf(a).receiveResult(pick, Params.N101, shadowOf(services).getResultIntent());
        Intent book = started(a, AddHuShiYuYueActivity.class);
        assertEquals("1", book.getStringExtra("id"));
        // The booking keeps nurse 1 but takes the service that was picked, sid 2.
        assertEquals("2", book.getStringExtra("sid"));
        assertEquals("伤口换药", book.getStringExtra("type"));
    }
}
