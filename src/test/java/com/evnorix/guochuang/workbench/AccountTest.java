/*
 * Checks the doctor's and the nurse's account tabs, and the screens they open, under a simulated
 * Android runtime against the test backend. Most tests share one path through the helpers: open
 * the workbench, switch to the account tab and find its fragment, optionally pick an address
 * through the map screen, then edit, save and read the stored doctor or nurse row. Saving is
 * asynchronous, so every stored value is read only after a wait on the screen or on the store. The
 * map helper changes a system property and a shared static field, and it clears the property
 * before it returns.
 */
package com.evnorix.guochuang.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.fragment.Fragment_HuShiZhangHu;
import com.evnorix.guochuang.fragment.Fragment_YiShengZhangHu;
import com.evnorix.guochuang.gcactivity.ChongZhiActivity;
import com.evnorix.guochuang.gcactivity.HuShiMainActivity;
import com.evnorix.guochuang.gcactivity.HuShiRenZhengActivity;
import com.evnorix.guochuang.gcactivity.HuShi_ZhangHuActivity;
import com.evnorix.guochuang.gcactivity.QianMingActivity;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.gcactivity.YiShengMainActivity;
import com.evnorix.guochuang.gcactivity.YiShengRenZhengActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_ZhangHuActivity;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.yinhangkatixian.TiXianActivity;
import com.evnorix.guochuang.yinhangkatixian.YiHangKaListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

public class AccountTest extends AppTestBase {

    /** The account tab of the workbench, after tapping 我的. */
    private static View accountTab(FragmentActivity main, Class<? extends Fragment> tab) {
        // Tapping 我的 must come first, because the tab's fragment is looked up among the fragments
        // the activity's fragment manager holds after the switch.
        main.findViewById(R.id.lay_wode).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the root view of the first fragment of the requested class, which is where
            // all the tab's fields are found.
            if (tab.isInstance(f)) return f.getView();
        }
        // Reached when no fragment held by the manager has the requested class.
        throw new AssertionError("no account tab");
    }

    /** Opens the account tab's form for editing and saves it unchanged. */
    private static void editAndSave(View tab) {
        tab.findViewById(R.id.tv_edit).performClick();
        tab.findViewById(R.id.tv_edit).performClick();
        // The save runs in the background, and the label returning to 修改信息 is the sign it
        // finished, so callers read the store only after this returns.
        waitUntil(() -> text(tab, R.id.tv_edit).equals("修改信息"));
    }

    /** Picks the place on the map from the tab's address row, then comes back to the tab. */
    private static void pickAddress(ActivityController<? extends FragmentActivity> main, View tab, String place) {
        // Points the map screen's place search at the test backend through a system property, for
        // the duration of the search.
        System.setProperty("baidu.place.search", backend.baseUrl() + "api/place/v2/search");
        // The search is made within this city, which is set in the shared static field.
        Params.Temp_CityName = "杭州市";
        tab.findViewById(R.id.lay_address).performClick();
        // Builds the map screen from the intent that the workbench started when the address row
        // was tapped.
        Activity map = open(started(main.get(), SelectMapAddressActivity.class));
        EditText box = map.findViewById(R.id.et_tsearch);
        box.setText(place);
        // Submits the search the way the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView places = map.findViewById(R.id.lv_list);
        // Results arrive asynchronously, and the first row is chosen once at least one is shown.
        waitUntil(() -> places.getChildCount() > 0);
        places.performItemClick(places.getChildAt(0), 0, 0);
        // Cleared here so the property does not carry over into later tests.
        System.clearProperty("baidu.place.search");
        // Pausing and then resuming the workbench brings it back to the foreground the way
        // returning from the map screen would, so the tab can show the chosen place.
        main.pause().resume();
    }

    /** The row's place is that of the seeded place 西溪银泰城. */
    private static void assertPlaceSaved(String table, String id) {
        // Waits on the latitude first because it is written by the save, and the other columns are
        // then checked at once, expecting 30.2798 and 120.0451.
        waitUntil(() -> "30.2798".equals(field(table, id, "lat")));
        assertEquals("120.0451", field(table, id, "lng"));
        assertEquals("西湖区", field(table, id, "district"));
        assertEquals("西溪银泰城", field(table, id, "address"));
    }

    @Test
    public void doctorsAccountTabShowsTheCertificateAndLeadsToSignatureAndReCertification() {
        loginAs("13800000002");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is switched.
        YiShengMainActivity main = Robolectric.buildActivity(YiShengMainActivity.class).setup().get();
        View tab = accountTab(main, Fragment_YiShengZhangHu.class);
        // The certificate number appears only after the tab's data has loaded, so the later fields
        // are read after this wait.
        waitUntil(() -> text(tab, R.id.et_zhengshuhao).equals("110330100012345"));
        assertEquals("13800000002", text(tab, R.id.et_zhanghu));
        assertEquals("199833110000123", text(tab, R.id.et_zigezhengshuhao));
        assertEquals("主任医师", text(tab, R.id.et_zhicheng));
        // The signature hint is visible while the seeded doctor has no saved signature.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_qianming).getVisibility());
        // Earlier started intents are dropped, so the next checks see only what these taps start.
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.lay_qianming).performClick();
        started(main, QianMingActivity.class);
        tab.findViewById(R.id.btn_renzheng).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(YiShengRenZhengActivity.class.getName(), again.getComponent().getClassName());
        // Re-certification from the account tab opens the form with istype 1, which the
        // certification form stores as a repeat application.
        assertEquals("1", again.getStringExtra("istype"));
    }

    @Test
    public void doctorSavesTheAccountTabWithoutPickingADepartmentAndKeepsHers() {
        loginAs("13800000002");
        YiShengMainActivity main = Robolectric.buildActivity(YiShengMainActivity.class).setup().get();
        View tab = accountTab(main, Fragment_YiShengZhangHu.class);
        waitUntil(() -> text(tab, R.id.et_zhengshuhao).equals("110330100012345"));
        editAndSave(tab);
        // Saving without picking a department keeps department 11 and leaves the stored street
        // unchanged.
        assertEquals("11", field("doctors", "1", "departmentId"));
        assertEquals("浣纱路261号", field("doctors", "1", "address"));
    }

    @Test
    public void doctorPicksAnAddressOnTheMapAndItsPlaceIsSaved() {
        loginAs("13800000002");
        // A controller is kept rather than just the activity, because pickAddress has to pause and
        // resume the workbench.
        ActivityController<YiShengMainActivity> main = Robolectric.buildActivity(YiShengMainActivity.class).setup();
        View tab = accountTab(main.get(), Fragment_YiShengZhangHu.class);
        waitUntil(() -> text(tab, R.id.et_zhengshuhao).equals("110330100012345"));
        pickAddress(main, tab, "西溪银泰城");
        // The doctor's department label must still read 心血管内科 after coming back from the map and
        // before saving.
        waitUntil(() -> text(tab, R.id.et_keshi).equals("心血管内科"));
        editAndSave(tab);
        assertPlaceSaved("doctors", "1");
    }

    @Test
    public void nurseBackOnTheTabKeepsHerDepartmentAndSavesThePlacePickedOnTheMap() {
        loginAs("13800000003");
        ActivityController<HuShiMainActivity> main = Robolectric.buildActivity(HuShiMainActivity.class).setup();
        View tab = accountTab(main.get(), Fragment_HuShiZhangHu.class);
        waitUntil(() -> text(tab, R.id.et_zhengshuhao).equals("201833000067890"));
        pickAddress(main, tab, "西溪银泰城");
        // Coming back from the map must not clear the nurse's department label.
        assertEquals("护理部", text(tab, R.id.et_keshi));
        editAndSave(tab);
        assertPlaceSaved("nurses", "1");
    }

    @Test
    public void nurseSavesTheAccountTabAndHerStreetStaysAsItWas() {
        loginAs("13800000003");
        HuShiMainActivity main = Robolectric.buildActivity(HuShiMainActivity.class).setup().get();
        View tab = accountTab(main, Fragment_HuShiZhangHu.class);
        waitUntil(() -> text(tab, R.id.et_zhengshuhao).equals("201833000067890"));
        editAndSave(tab);
        // Saving the form unchanged leaves the stored street as it was seeded.
        assertEquals("文三路100号", field("nurses", "1", "address"));
    }

    @Test
    public void doctorSignsOnThePadAndTheAccountTabShowsTheSignature() {
        loginAs("13800000002");
        QianMingActivity pad = Robolectric.buildActivity(QianMingActivity.class).setup().get();
        View board = ((ViewGroup) pad.findViewById(R.id.lay_huaban)).getChildAt(0);
        // A down, move and up sequence from (20, 20) to (120, 60) draws one stroke on the pad's
        // first child view, so there is something to save.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 60, 0));
        pad.findViewById(R.id.btn_save).performClick();
        // The pad closes itself once the save has finished.
        waitUntil(pad::isFinishing);
        // The stored signature is an uploaded file path beginning with upload/.
        assertTrue(Store.str(backend.store.where("signatures", "doctorId", "1").get(0), "autograph").startsWith("upload/"));

        // A freshly built workbench loads the account tab again, and there the signature hint is
        // now hidden.
        YiShengMainActivity main = Robolectric.buildActivity(YiShengMainActivity.class).setup().get();
        View tab = accountTab(main, Fragment_YiShengZhangHu.class);
        waitUntil(() -> tab.findViewById(R.id.tv_qianming).getVisibility() == View.GONE);
    }

    @Test
    public void nursesAccountTabShowsTheCertificateAndLeadsToReCertification() {
        loginAs("13800000003");
        HuShiMainActivity main = Robolectric.buildActivity(HuShiMainActivity.class).setup().get();
        View tab = accountTab(main, Fragment_HuShiZhangHu.class);
        waitUntil(() -> text(tab, R.id.et_zhengshuhao).equals("201833000067890"));
        assertEquals("201633220000456", text(tab, R.id.et_zigezhengshuhao));
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.btn_renzheng).performClick();
        started(main, HuShiRenZhengActivity.class);
    }

    @Test
    public void accountScreensLeadToTopUpWithdrawalAndBankCards() {
        loginAs("13800000002");
        YiSheng_ZhangHuActivity doctor = Robolectric.buildActivity(YiSheng_ZhangHuActivity.class).setup().get();
        doctor.findViewById(R.id.btn_chongzhi).performClick();
        started(doctor, ChongZhiActivity.class);

        // Logging in again mid-test switches the account for every activity built after this
        // point.
        loginAs("13800000003");
        HuShi_ZhangHuActivity nurse = Robolectric.buildActivity(HuShi_ZhangHuActivity.class).setup().get();
        nurse.findViewById(R.id.btn_chongzhi).performClick();
        // The nurse's screen uses the same button id, but it leads to withdrawal instead of
        // top-up.
        started(nurse, TiXianActivity.class);
        nurse.findViewById(R.id.btn_yinhangka).performClick();
        started(nurse, YiHangKaListActivity.class);
    }
}
