/*
 * Drives the doctor's own screens as DOCTOR: the workbench home and its shortcut into the booking
 * list, the list filtered by tab, the booking-services settings, the registration-hours settings
 * and the title picker. Each test opens one screen, acts on it, and checks what it shows, the
 * intent or result it produces, or the doctor row the save wrote. pickTime covers screens where
 * tapping opens only a time dialog.
 */
package com.evnorix.guochuang.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.SelectYiShengZhiChengActivity;
import com.evnorix.guochuang.gcactivity.YiShengMainActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_YuYueSheZhiActivity;
import com.evnorix.guochuang.yisheng.GuaHaoSheZhiActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor's side: the workbench home, the booking list by state, the booking and registration settings. */
public class DoctorWorkbenchTest extends DoctorTestBase {

    /**
     * Unlike pickDateTime, no date dialog comes first here. Idling the main looper runs the work
     * queued by the positive button before the test reads the field or taps submit.
     */
    private static void pickTime(View trigger, int hour, int minute) {
        trigger.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workbenchShowsTheDoctorAndTheBookingsWaiting() {
        loginAs(DOCTOR);
        YiShengMainActivity main = open(YiShengMainActivity.class);
        waitShows(main, "心血管内科");
        assertTrue(shows(main, "李明") && shows(main, "主任医师"));
        GridView shortcuts = main.findViewById(R.id.gv_gongneng);
        // The badge on the first shortcut reads 1, and tapping that shortcut opens the booking
        // list.
        assertEquals("1", ((TextView) shortcuts.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        shortcuts.performItemClick(shortcuts.getChildAt(0), 0, 0);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(YiSheng_MyYuYueOrderActivity.class.getName(), orders.getComponent().getClassName());
    }

    @Test
    public void doctorsBookingsListByState() {
        loginAs(DOCTOR);
        YiSheng_MyYuYueOrderActivity list = open(YiSheng_MyYuYueOrderActivity.class);
        waitShows(list, "YS202612020003");
        ((TabLayout) list.findViewById(R.id.toolbar_tab)).getTabAt(3).select();
        waitUntil(() -> !shows(list, "YS202612010001") && shows(list, "YS202612020003"));
        assertTrue(shows(list, "待服务"));
        assertFalse(shows(list, "YS202612020004"));
    }

    @Test
    public void bookingSettingsChooseTheServicesOffered() {
        loginAs(DOCTOR);
        YiSheng_YuYueSheZhiActivity settings = open(YiSheng_YuYueSheZhiActivity.class);
        // Each row tap toggles a service. After these two taps and the save, the doctor's stored
        // list reads "2,3,4".
        row(settings, R.id.lv_list, "儿童健康体检").performClick();
        row(settings, R.id.lv_list, "上门问诊").performClick();
        settings.findViewById(R.id.btn_wenzi).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2,3,4", field("doctors", "1", "medicalServiceIds"));
    }

    @Test
    public void registrationSettingsKeepHoursInOrder() {
        loginAs(DOCTOR);
        GuaHaoSheZhiActivity settings = open(GuaHaoSheZhiActivity.class);
        TextView start = settings.findViewById(R.id.tv_start);
        // The wait lasts until the loaded start time 08:00:00 is shown, so the end-time check
        // below compares against it.
        waitUntil(() -> "08:00:00".equals(start.getText().toString()));
        CheckBox open = settings.findViewById(R.id.ck_is);
        assertTrue(open.isChecked());
        // 07:30 is earlier than the 08:00 start, so the save is refused and the stored endTime
        // stays 17:30:00.
        pickTime(settings.findViewById(R.id.lay_end), 7, 30);
        settings.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "结束时间需晚于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("17:30:00", field("doctors", "1", "endTime"));

        // 12:00 is later than the start and is saved. Unchecking ck_is stores isRegister "0", and
        // the typed text becomes registerCondition.
        pickTime(settings.findViewById(R.id.lay_end), 12, 0);
        open.setChecked(false);
        ((EditText) settings.findViewById(R.id.et_content)).setText("仅限复诊患者");
        settings.findViewById(R.id.btn_submit).performClick();
        waitUntil(settings::isFinishing);
        assertEquals("12:00:00", field("doctors", "1", "endTime"));
        assertEquals("0", field("doctors", "1", "isRegister"));
        assertEquals("仅限复诊患者", field("doctors", "1", "registerCondition"));
    }

    @Test
    public void titlePickerReturnsTheChosenLevel() {
        loginAs(DOCTOR);
        SelectYiShengZhiChengActivity picker = open(SelectYiShengZhiChengActivity.class);
        LoopView wheel = picker.findViewById(R.id.wv_guanxi);
        // setInitPosition is repeated on each check until getSelectedItem reports 2, so the call
        // is retried until the position holds.
        waitUntil(() -> {
            wheel.setInitPosition(2);
            return wheel.getSelectedItem() == 2;
        });
        picker.findViewById(R.id.btn_save).performClick();
        Intent chosen = shadowOf(picker).getResultIntent();
        // Wheel index 2 comes back in the result intent as name 副主任医师 and id deputySenior.
        assertEquals("副主任医师", chosen.getStringExtra("name"));
        assertEquals("deputySenior", chosen.getStringExtra("id"));
    }
}
