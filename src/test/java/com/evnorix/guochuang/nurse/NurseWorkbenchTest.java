/*
 * Drives the nurse's screens under a simulated Android runtime while logged in as the nurse
 * account, then checks both what each screen shows and what the backend stored. Each booking test
 * opens one seeded booking's detail screen and taps one action button. It then waits for the new
 * status label and reads the stored order status or the patient's account balance. The settings
 * tests edit a form, save it, wait for the confirming toast or label, and then read the nurse's
 * stored row.
 */
package com.evnorix.guochuang.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShiMainActivity;
import com.evnorix.guochuang.gcactivity.HuShi_HuLiSheZhiActivity;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.SelectHuShiZhiChengActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The nurse's side: her workbench, her bookings through their states, her settings. */
public class NurseWorkbenchTest extends NurseScreens {

    /**
     * Logs in as the nurse and opens the booking detail for the given id. It returns only once the
     * screen shows the expected status label, so callers tap buttons on a loaded screen. For
     * example, detail("3", "待服务") waits until booking 3 shows its waiting-for-service label.
     */
    private static HuShi_MyYuYueDetailActivity detail(String id, String shows) {
        loginAs("13800000003");
        HuShi_MyYuYueDetailActivity a = open(HuShi_MyYuYueDetailActivity.class, "id", id);
        waitShows(a, shows);
        return a;
    }

    /**
     * Reads one column of nurse row 1, which is the row these tests check for the logged-in nurse.
     */
    private static String nurse(String field) {
        return field("nurses", "1", field);
    }

    @Test
    public void workbenchShowsTheNurseAndHerWaitingBookings() {
        loginAs("13800000003");
        HuShiMainActivity a = open(HuShiMainActivity.class);
        waitShows(a, "浙江省人民医院");
        assertTrue(texts(root(a)).contains("主管护师"));
        GridView grid = a.findViewById(R.id.gv_gongneng);
        // The first workbench tile's count badge must read 1 for the seeded waiting bookings.
        assertEquals("1", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // The first grid tile and the bookings row must both lead to the same booking list screen.
        shadowOf(grid).performItemClick(0);
        started(a, HuShi_MyYuYueOrderActivity.class);
        a.findViewById(R.id.lay_yuyue).performClick();
        started(a, HuShi_MyYuYueOrderActivity.class);

        // The detail is opened directly rather than from the list, to check the waiting booking's
        // label and its total of 120.00.
        HuShi_MyYuYueDetailActivity order = open(HuShi_MyYuYueDetailActivity.class, "id", "1");
        waitShows(order, "待接受");
        assertEquals("￥120.00", ((TextView) order.findViewById(R.id.tv_zongjine)).getText().toString());
    }

    @Test
    public void nurseAcceptsAWaitingBookingFromHerList() {
        loginAs("13800000003");
        HuShi_MyYuYueOrderActivity a = open(HuShi_MyYuYueOrderActivity.class);
        ((TabLayout) a.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        waitShows(a, "HL202701050001");
        assertTrue(texts(row(root(a), "HL202701050001")).contains("张三"));
        row(root(a), "HL202701050001").findViewById(R.id.btn_jieshou).performClick();
        // The toast appears once the accept has gone through, and only then is the stored status
        // read, which must be 1.
        waitUntil(() -> "已接受预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", field("nursingServiceOrders", "1", "status"));
    }

    @Test
    public void nurseRefusesAWaitingBooking() {
        HuShi_MyYuYueDetailActivity a = detail("1", "待接受");
        a.findViewById(R.id.btn_jujue).performClick();
        waitShows(a, "已取消");
        // Refusing stores the order as -1, and the screen shows it as cancelled.
        assertEquals("-1", field("nursingServiceOrders", "1", "status"));
    }

    @Test
    public void nurseStartsThePaidService() {
        HuShi_MyYuYueDetailActivity a = detail("3", "待服务");
        a.findViewById(R.id.btn_fuwu).performClick();
        waitShows(a, "进行中");
        // Starting service moves paid order 3 to status 3, shown as in progress.
        assertEquals("3", field("nursingServiceOrders", "3", "status"));
    }

    @Test
    public void nurseCancellingAPaidBookingRefundsThePatient() {
        HuShi_MyYuYueDetailActivity a = detail("3", "待服务");
        a.findViewById(R.id.btn_quxiao).performClick();
        waitShows(a, "已取消");
        // Cancelling a paid booking credits the patient, so the balance of account 1 must then
        // read 620.00.
        assertEquals("620.00", field("accounts", "1", "balance"));
    }

    @Test
    public void nurseConfirmsTheRequestedRefund() {
        HuShi_MyYuYueDetailActivity a = detail("6", "退款中");
        a.findViewById(R.id.btn_querenwancheng).performClick();
        waitShows(a, "已退款");
        // Confirming the refund sets order 6 to status 12 and the patient's balance to 590.00.
        assertEquals("12", field("nursingServiceOrders", "6", "status"));
        assertEquals("590.00", field("accounts", "1", "balance"));
    }

    @Test
    public void nursingSettingsChooseTheServicesSheOffers() {
        loginAs("13800000003");
        HuShi_HuLiSheZhiActivity a = open(HuShi_HuLiSheZhiActivity.class);
        waitShows(a, "压疮护理");
        // Tapping the row toggles that service, and after saving the stored list holds service ids
        // 1 and 2 as "1,2".
        row(root(a), "压疮护理").performClick();
        a.findViewById(R.id.btn_wenzi).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1,2", nurse("nursingServiceIds"));
    }

    @Test
    public void accountSettingsSaveTheAdeptAndQuickServiceSwitch() {
        loginAs("13800000003");
        HuShiMainActivity a = open(HuShiMainActivity.class);
        a.findViewById(R.id.lay_wode).performClick();
        // Lets the account tab load before its edit label is tapped.
        settle();
        // The same label toggles: the first tap opens the fields for editing and the second one
        // saves them.
        a.findViewById(R.id.tv_edit).performClick();
        ((EditText) a.findViewById(R.id.et_shanchang)).setText("PICC维护");
        ((CheckBox) a.findViewById(R.id.ck_isjisu)).setChecked(false);
        a.findViewById(R.id.tv_edit).performClick();
        // The label turning back to 修改信息 marks the save as done, so the stored values are read
        // only after it.
        waitUntil(() -> "修改信息".equals(((TextView) a.findViewById(R.id.tv_edit)).getText().toString()));
        assertEquals("PICC维护", nurse("nurseAdept"));
        // The unchecked quick-service box is stored as 0.
        assertEquals("0", nurse("quickServiceStatus"));
    }

    @Test
    public void levelPickerReturnsTheChosenLevel() {
        SelectHuShiZhiChengActivity a = open(SelectHuShiZhiChengActivity.class);
        LoopView wheel = a.findViewById(R.id.wv_guanxi);
        // The position is set again on each poll until the wheel reports item 3 as selected, so
        // the save reads the intended item however late the wheel is filled.
        waitUntil(() -> {
            wheel.setInitPosition(3);
            return wheel.getSelectedItem() == 3;
        });
        a.findViewById(R.id.btn_save).performClick();
        // Saving returns result code 100 with the level's key and display name, and wheel item 3
        // gives deputySenior.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("deputySenior", shadowOf(a).getResultIntent().getStringExtra("id"));
        assertEquals("副主任护师", shadowOf(a).getResultIntent().getStringExtra("name"));
    }
}
