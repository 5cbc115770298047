/*
 * Tests the map address picker against a place search served by the test backend. Before each test
 * a system property points the search at the backend URL and the static city name is set. After
 * each test both are cleared, as is the selected address, so the static Params values do not carry
 * into other tests. The test searches from the keyboard action, checks which places are listed and
 * picks one. The choice must come back as the activity result and as Params.Temp_SelectAddress.
 */
package com.evnorix.guochuang.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.share.Params;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Picking an address by the map service's place search (its stand-in in the backend). */
public class MapAddressTest extends AppTestBase {

    @Before
    public void pointAtThePlaceSearch() {
        System.setProperty("baidu.place.search", backend.baseUrl() + "api/place/v2/search");
        // The city is read from this static field, so it must be set before the screen is built.
        Params.Temp_CityName = "杭州市";
    }

    @After
    public void forget() {
        System.clearProperty("baidu.place.search");
        Params.Temp_CityName = "";
        Params.Temp_SelectAddress = "";
    }

    @Test
    public void aPlaceFoundInTheCityIsPicked() {
        SelectMapAddressActivity screen = Robolectric.buildActivity(SelectMapAddressActivity.class).setup().get();
        EditText box = screen.findViewById(R.id.et_tsearch);
        box.setText("西溪");
        // The search runs from the keyboard's search action, not a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView places = screen.findViewById(R.id.lv_list);
        waitUntil(() -> places.getChildCount() > 0);
        List<String> shown = texts(places);
        // The list shown goes into the assertion message so a failure prints what was listed.
        assertTrue(shown.toString(), shown.contains("西溪湿地") && shown.contains("西溪银泰城"));
        // A third place matching the keyword is left out of the list.
        assertFalse(shown.contains("西溪路社区卫生服务站"));

        // The position is looked up by text rather than fixed, so the click picks the right row
        // whatever order the search returns.
        places.performItemClick(places.getChildAt(shown.indexOf("西溪银泰城")), shown.indexOf("西溪银泰城"), 0);
        assertTrue(screen.isFinishing());
        // The picker answers with result code Params.N101, the place name as the "name" extra, and
        // the same name in the static field.
        assertEquals(Params.N101, shadowOf(screen).getResultCode());
        assertEquals("西溪银泰城", shadowOf(screen).getResultIntent().getStringExtra("name"));
        assertEquals("西溪银泰城", Params.Temp_SelectAddress);
    }
}
