/*
 * Tests the hospital screens: the list filtered by level and by a two-step department choice, a
 * hospital's detail with its departments, doctors and favourite button, the papers screen chosen
 * per hospital, and a hospital's doctor list filtered by department. Filters are answered through
 * pickFromPopup, and taps are checked by the intent they start. Only the favourite test logs in.
 */
package com.evnorix.guochuang.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.FeiYingLiYiYuanZiZhiActivity;
import com.evnorix.guochuang.gcactivity.YiShengShangMenActivity;
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.gcactivity.YiYuanDetailActivity;
import com.evnorix.guochuang.gcactivity.YiYuanXiangQingActivity;
import com.evnorix.guochuang.gcactivity.YiYuanZiZhiActivity;

import org.junit.Test;

/** Hospitals: the filtered list, a hospital's detail, papers, favourite and its doctors. */
public class HospitalTest extends DoctorTestBase {

    @Test
    public void hospitalListFiltersByLevelAndDepartment() {
        YiShengShangMenActivity start = open(YiShengShangMenActivity.class);
        start.findViewById(R.id.lay_yisheng).performClick();
        // The list is opened from the intent the start screen fired, so it gets the same extras.
        Activity list = open(shadowOf(start).getNextStartedActivity());
        waitShows(list, "西湖区社区卫生服务中心");
        list.findViewById(R.id.tv_yiyuandengji).performClick();
        // The wait for the community centre to leave comes before the wait for the new row, so a
        // list that has not refreshed cannot pass.
        pickFromPopup(R.id.lv_list, "三级甲等");
        waitUntil(() -> !shows(list, "西湖区社区卫生服务中心"));
        waitShows(list, "杭州市第一人民医院");
        list.findViewById(R.id.tv_keshi).performClick();
        // The department filter needs two picks: a top department in lv_keshi1, then a
        // sub-department in lv_keshi2.
        pickFromPopup(R.id.lv_keshi1, "儿科");
        pickFromPopup(R.id.lv_keshi2, "小儿内科");
        waitUntil(() -> !shows(list, "杭州市第一人民医院"));
        waitShows(list, "杭州市儿童医院");
        row(list, R.id.lv_product, "杭州市儿童医院").performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(YiYuanXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        // The child hospital's row starts its detail with id "3".
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void hospitalDetailShowsDepartmentsAndDoctorsAndIsFavourited() {
        loginAs(PATIENT);
        YiYuanXiangQingActivity detail = open(YiYuanXiangQingActivity.class, "id", "1", "name", "杭州市第一人民医院");
        waitShows(detail, "地址：浙江省杭州市上城区浣纱路261号");
        assertTrue(shows(detail, "心血管内科") && shows(detail, "骨科"));
        assertTrue(shows(detail, "李明") && shows(detail, "王芳"));
        // 赵敏 is not listed among hospital 1's doctors.
        assertFalse(shows(detail, "赵敏"));
        detail.findViewById(R.id.lay_tshoucang).performClick();
        // The tap must leave exactly one hospital favourite for hospital 1.
        waitUntil(() -> favourites("hospital", "1") == 1);
        GridView doctors = detail.findViewById(R.id.gv_zhuanjia);
        // Position 1 is the second doctor in the grid, and its detail gets id "2".
        doctors.performItemClick(null, 1, 1);
        Intent doctor = shadowOf(detail).getNextStartedActivity();
        assertEquals(YiShengXiangQingActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("2", doctor.getStringExtra("id"));
    }

    @Test
    public void papersFollowTheHospitalsType() {
        YiYuanXiangQingActivity forProfit = open(YiYuanXiangQingActivity.class, "id", "1", "name", "杭州市第一人民医院");
        waitShows(forProfit, "地址：浙江省杭州市上城区浣纱路261号");
        forProfit.findViewById(R.id.lay_jianjie).performClick();
        // Hospital 1 opens YiYuanZiZhiActivity, while hospital 2 below opens
        // FeiYingLiYiYuanZiZhiActivity, which shows the hospital's name.
        assertEquals(YiYuanZiZhiActivity.class.getName(), shadowOf(forProfit).getNextStartedActivity().getComponent().getClassName());

        YiYuanXiangQingActivity community = open(YiYuanXiangQingActivity.class, "id", "2", "name", "西湖区社区卫生服务中心");
        waitShows(community, "地址：浙江省杭州市西湖区文三路199号");
        community.findViewById(R.id.lay_jianjie).performClick();
        Intent papers = shadowOf(community).getNextStartedActivity();
        assertEquals(FeiYingLiYiYuanZiZhiActivity.class.getName(), papers.getComponent().getClassName());
        assertTrue(shows(open(papers), "西湖区社区卫生服务中心"));
    }

    @Test
    public void hospitalsDoctorsFilterByDepartment() {
        YiYuanXiangQingActivity hospital = open(YiYuanXiangQingActivity.class, "id", "1", "name", "杭州市第一人民医院");
        waitShows(hospital, "李明");
        hospital.findViewById(R.id.lay_more).performClick();
        Intent more = shadowOf(hospital).getNextStartedActivity();
        assertEquals(YiYuanDetailActivity.class.getName(), more.getComponent().getClassName());
        Activity doctors = open(more);
        waitShows(doctors, "王芳");
        // The full doctor list shows both doctors and the hospital address before filtering.
        assertTrue(shows(doctors, "李明") && shows(doctors, "浣纱路261号"));
        doctors.findViewById(R.id.tv_keshi).performClick();
        pickFromPopup(R.id.lv_keshi1, "内科");
        pickFromPopup(R.id.lv_keshi2, "呼吸内科");
        // Choosing 内科 then 呼吸内科 keeps 王芳 and drops 李明.
        waitUntil(() -> !shows(doctors, "李明") && shows(doctors, "王芳"));
    }
}
