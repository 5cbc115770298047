/*
 * Tests for the special services screens. The kind list opens a kind's services with the kind's
 * id, and each service in that list opens either the medical or the nursing service detail screen,
 * depending on the service it names, with that service's id.
 */
package com.evnorix.guochuang.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evnorix.guochuang.gcactivity.HuLiLeiXingDetailActivity;
import com.evnorix.guochuang.gcactivity.YuYueLeiXingDetailActivity;
import com.evnorix.guochuang.tesefuwu.TeSeFuWuListActivity;
import com.evnorix.guochuang.tesefuwu.TeSeFuWuTypeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Special services: their kinds, and a kind's services leading to the medical or nursing service. */
public class SpecialServiceTest extends HealthTests {

    @Test
    public void aKindOpensItsServices() {
        TeSeFuWuTypeListActivity kinds = Robolectric.buildActivity(TeSeFuWuTypeListActivity.class).setup().get();
        waitShows(kinds, "口腔护理");
        // Choosing 康复理疗 opens its services with kind id 2.
        row(root(kinds), "康复理疗").performClick();
        assertEquals("2", started(kinds, TeSeFuWuListActivity.class).getStringExtra("id"));
    }

    @Test
    public void aServiceOpensTheMedicalOrNursingServiceItNames() {
        TeSeFuWuListActivity list = Robolectric.buildActivity(TeSeFuWuListActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        waitShows(list, "上门问诊");
        assertTrue(texts(root(list)).contains("￥80.00/次"));
        assertTrue(texts(root(list)).contains("￥60.00/次"));
        // A service of another kind must not be listed.
        assertFalse(texts(root(list)).contains("口腔清洁护理"));

        row(root(list), "上门问诊").performClick();
        // The service's type decides the screen: 上门问诊 opens the medical service screen with id 1,
        // and 伤口换药 opens the nursing service screen with id 2.
        assertEquals("1", started(list, YuYueLeiXingDetailActivity.class).getStringExtra("id"));
        row(root(list), "伤口换药").performClick();
        assertEquals("2", started(list, HuLiLeiXingDetailActivity.class).getStringExtra("id"));
    }
}
