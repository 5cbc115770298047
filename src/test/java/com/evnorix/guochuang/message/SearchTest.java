/*
 * Drives the home search flow against the test backend. A click on the home search box must start
 * the search screen. A query typed there and sent with the keyboard's search action must fill one
 * section per kind of result. Each test sets any location in Params first, then builds the screen,
 * searches through the search helper and waits before reading views. The location lives in static
 * fields, so forgetPlace clears it after each test.
 */
package com.evnorix.guochuang.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.SearchMenDianActivity;
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.gcactivity.YiYuanXiangQingActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Searching doctors, nurses, hospitals and packages from the home tab's search box. */
public class SearchTest extends AppTestBase {

    /**
     * The four result sections are doctors, nurses, hospitals and packages; a broad query must
     * make every one of them visible.
     */
    private static final int[] SECTIONS = {R.id.lay_yisheng, R.id.lay_hushi, R.id.lay_yiyuan, R.id.lay_taocan};

    private static void search(Activity screen, String text) {
        EditText box = screen.findViewById(R.id.et_tsearch);
        box.setText(text);
        // Sending IME_ACTION_SEARCH to the box itself starts the search, with no button involved.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeSearchBoxOpensTheSearch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.et_search).performClick();
        assertEquals(SearchMenDianActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchShowsEachKindFoundNearestFirstAndOpensOne() {
        // With this position set, rows show distances such as the 0.6km and 3.13km checked below,
        // and hospitals come nearest first.
        Params.Temp_Lat = "30.2850";
        Params.Temp_Lng = "120.1650";
        Activity screen = Robolectric.buildActivity(SearchMenDianActivity.class).setup().get();
        search(screen, "医");
        waitUntil(() -> shown(screen, R.id.lay_yisheng));
        for (int id : SECTIONS) assertTrue(shown(screen, id));
        List<String> texts = texts(screen.getWindow().getDecorView());
        for (String s : new String[]{"李明", "副主任医师", "陈静", "副主任护师", "家庭医生上门问诊套餐", "￥360.00", "0.6km", "3.13km", "980人咨询"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        List<String> found = texts(screen.findViewById(R.id.lv_yiyuan));
        // indexOf gives -1 for a missing name, so the check fails both when the children's
        // hospital is absent and when it comes after the other hospital.
        assertTrue(found.toString(), found.indexOf("杭州市儿童医院") >= 0 && found.indexOf("杭州市儿童医院") < found.indexOf("杭州市第一人民医院"));

        ListView hospitals = screen.findViewById(R.id.lv_yiyuan);
        // Row 0 is the nearest hospital, so its intent carries id 3 and that hospital's name.
        hospitals.performItemClick(hospitals.getChildAt(0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(YiYuanXiangQingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("杭州市儿童医院", next.getStringExtra("name"));
        ListView doctors = screen.findViewById(R.id.lv_yisheng);
        doctors.performItemClick(doctors.getChildAt(0), 0, 0);
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(YiShengXiangQingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void aSearchShowsOnlyTheRowsThatMatch() {
        Activity screen = Robolectric.buildActivity(SearchMenDianActivity.class).setup().get();
        // Only one hospital row carries this term, so the other three sections must stay hidden
        // and the other hospital must drop out.
        search(screen, "文晖路");
        waitUntil(() -> shown(screen, R.id.lay_yiyuan));
        assertFalse(shown(screen, R.id.lay_yisheng) || shown(screen, R.id.lay_hushi) || shown(screen, R.id.lay_taocan));
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("杭州市儿童医院") && !texts.contains("杭州市第一人民医院"));
    }

    @After
    public void forgetPlace() {
        // Clears the static location so that a later test's distances and ordering do not carry
        // over from this one.
        Params.Temp_Lat = "";
        Params.Temp_Lng = "";
    }
}
