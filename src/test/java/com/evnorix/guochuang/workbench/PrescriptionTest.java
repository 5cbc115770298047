/*
 * Walks a doctor from the main screen through the prescription section: tapping its tile shows the
 * efficacy categories, a category row opens the prescription list of that category, and a
 * prescription row opens its detail. Each next screen is built by Robolectric from the intent the
 * previous screen started, and every step waits for the backend data to appear before asserting.
 */
package com.evnorix.guochuang.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YiShengMainActivity;
import com.evnorix.guochuang.yisheng.MingFangListActivity;
import com.evnorix.guochuang.yisheng.YaoFangDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrescriptionTest extends AppTestBase {

    @Test
    public void doctorBrowsesPrescriptionsByEfficacyDownToOne() {
        // Logs in as the doctor account.
        loginAs("13800000002");
        YiShengMainActivity main = Robolectric.buildActivity(YiShengMainActivity.class).setup().get();
        main.findViewById(R.id.lay_mingfangge).performClick();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("补益剂"));
        // Drops activities started earlier, so the next one read is the one the category row
        // starts.
        shadowOf(main).clearNextStartedActivities();
        row(main.getWindow().getDecorView(), "解表剂").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The category tap must open the prescription list screen.
        assertEquals(MingFangListActivity.class.getName(), open.getComponent().getClassName());

        // The list screen is built from that intent, so it gets the chosen category from the
        // intent's extras.
        MingFangListActivity list = Robolectric.buildActivity(MingFangListActivity.class, open).setup().get();
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("麻黄汤：发汗解表，宣肺平喘"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("桂枝汤：解肌发表，调和营卫"));
        // A prescription of another category is absent, showing the list is filtered by the chosen
        // category.
        assertFalse(texts(list.getWindow().getDecorView()).contains("白虎汤：清热生津"));
        row(list.getWindow().getDecorView(), "桂枝汤：解肌发表，调和营卫").performClick();

        // The detail screen is built from the intent the list started on the row tap.
        YaoFangDetailActivity detail = Robolectric.buildActivity(YaoFangDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView constitute = detail.findViewById(R.id.tv_zucheng);
        // Waiting on the composition text shows the detail data has loaded; the diagnosis and
        // efficacy checks then need no wait.
        waitUntil(() -> constitute.getText().toString().equals("桂枝9g 芍药9g 生姜9g 大枣3枚 炙甘草6g"));
        assertEquals("外感风寒表虚证", ((TextView) detail.findViewById(R.id.tv_zhenduan)).getText().toString());
        assertEquals("解肌发表，调和营卫", ((TextView) detail.findViewById(R.id.tv_zhize)).getText().toString());
    }
}
