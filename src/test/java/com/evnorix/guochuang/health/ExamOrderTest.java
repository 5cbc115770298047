/*
 * Robolectric tests that drive the exam order list, an exam's detail, the report list and a
 * report's detail against the seeded backend store, checking both what the screens show and how
 * the store rows change. Three tests start from orders(), which logs in as the seeded patient and
 * waits until order TJ202612152 is on screen. From there they cancel, filter by tab, or open a
 * detail. Cancelling is checked on two rows together: the physical order's status and the package
 * card's useCount. The report tests open the list or the detail directly and check that another
 * patient's report stays hidden.
 */
package com.evnorix.guochuang.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.wo.MyTiJianBaoGaoActivity;
import com.evnorix.guochuang.wo.TiJianBaoGaoDetailActivity;
import com.evnorix.guochuang.wo.TiJianDetailActivity;
import com.evnorix.guochuang.wo.TiJianOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The exam orders and the exam reports in the Me tab. */
public class ExamOrderTest extends HealthTests {

    private TiJianOrderListActivity orders() {
        loginAs("13800000001");
        TiJianOrderListActivity a = Robolectric.buildActivity(TiJianOrderListActivity.class).setup().get();
        // Waiting for this order number means the list has loaded before any row is looked up.
        waitShows(a, "TJ202612152");
        return a;
    }

    @Test
    public void aBookedExamIsCancelledAndItsCardUseReturned() {
        TiJianOrderListActivity a = orders();
        assertTrue(texts(root(a)).contains("TJ202611061"));
        row(root(a), "TJ202612152").findViewById(R.id.btn_quxiao).performClick();
        waitToast("取消成功");
        // A cancelled exam gets status -1, and package card 5 gets its use back: useCount goes
        // from the seeded 1 to 0.
        assertEquals("-1", field("physicalOrders", "2", "status"));
        assertEquals("0", field("packageOrders", "5", "useCount"));
        // Lets the list refresh after the cancel finish; the row must still be there exactly once,
        // but its cancel button must be hidden.
        settle();
        assertEquals(1, Collections.frequency(texts(root(a)), "TJ202612152"));
        assertFalse(row(root(a), "TJ202612152").findViewById(R.id.btn_quxiao).isShown());
    }

    @Test
    public void theTabsFilterByStatus() {
        TiJianOrderListActivity a = orders();
        ((TabLayout) a.findViewById(R.id.toolbar_tab)).getTabAt(4).select();
        // Waiting for the booked order to disappear first keeps the next check from passing on the
        // list that was loaded before the tab changed.
        waitUntil(() -> !texts(root(a)).contains("TJ202612152"));
        waitShows(a, "TJ202611061");
    }

    @Test
    public void anExamAlreadyTakenIsNotCancelled() {
        TiJianOrderListActivity a = orders();
        // The store row is changed after the list has loaded, so the screen still offers cancel
        // but the backend sees status 1 (taken) and refuses.
        backend.store.find("physicalOrders", "2").addProperty("status", "1");
        row(root(a), "TJ202612152").findViewById(R.id.btn_quxiao).performClick();
        waitToast("当前状态不能取消");
        assertEquals("1", field("physicalOrders", "2", "status"));
        assertEquals("1", field("packageOrders", "5", "useCount"));
    }

    @Test
    public void aReportedExamShowsTheExaminee() {
        TiJianOrderListActivity a = orders();
        row(root(a), "TJ202611061").findViewById(R.id.btn_detail).performClick();
        // The detail screen is opened with the order's id as the "id" extra.
        Intent open = started(a, TiJianDetailActivity.class);
        assertEquals("1", open.getStringExtra("id"));

        // Building the detail screen from the captured intent gives it exactly the extras the list
        // sent.
        TiJianDetailActivity d = Robolectric.buildActivity(TiJianDetailActivity.class, open).setup().get();
        waitShows(d, "张三");
        assertEquals("男", ((TextView) d.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("330106199003071234", ((TextView) d.findViewById(R.id.tv_iccard)).getText().toString());
        assertEquals("36", ((TextView) d.findViewById(R.id.tv_age)).getText().toString());
    }

    @Test
    public void aReportShowsItsResultsAndPictures() {
        loginAs("13800000001");
        MyTiJianBaoGaoActivity list = Robolectric.buildActivity(MyTiJianBaoGaoActivity.class).setup().get();
        waitShows(list, "入职基础体检报告");
        // This report title must not be listed for this patient.
        assertFalse(texts(root(list)).contains("年度体检报告"));
        row(root(list), "入职基础体检报告").performClick();
        Intent open = started(list, TiJianBaoGaoDetailActivity.class);

        TiJianBaoGaoDetailActivity d = Robolectric.buildActivity(TiJianBaoGaoDetailActivity.class, open).setup().get();
        waitShows(d, "身高：172cm");
        assertTrue(texts(root(d)).contains("空腹血糖：5.1mmol/L"));
        // The report carries two pictures, each added as a child of lay_images.
        assertEquals(2, ((LinearLayout) d.findViewById(R.id.lay_images)).getChildCount());
    }

    @Test
    public void anotherPatientsReportIsNotShown() {
        loginAs("13800000001");
        // Report 2 is requested directly by id; the backend answers that no such data exists, and
        // the other patient's name must not appear.
        TiJianBaoGaoDetailActivity d = Robolectric.buildActivity(TiJianBaoGaoDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        waitToast("数据不存在");
        assertFalse(texts(root(d)).contains("李明"));
    }
}
