/*
 * Checks MainActivity's version check at start-up. A newer Android row in the versions table must
 * raise a dialog naming that version, and the dialog's negative button must queue exactly one
 * download. Without such a row, no dialog appears.
 */
package com.evnorix.guochuang.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** MainActivity's version check against the versions the backend holds. */
public class VersionTest extends AppTestBase {

    @Test
    public void aNewerVersionOffersTheDownload() {
        JsonObject v = new JsonObject();
        v.addProperty("type", "Android");
        v.addProperty("versionNo", "1.0.2");
        v.addProperty("url", "app/app-1.0.2.apk");
        // This inserted row is the only thing that gives the backend a version above the app's
        // own; the second test leaves it out.
        backend.store.insert("versions", v);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本次版本1.0.2", shadowOf(dialog).getMessage().toString());

        // In this dialog the negative button is the one that starts the download.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The stored url is relative, so the request joins it to the backend base URL, giving base
        // URL plus app/app-1.0.2.apk.
        assertEquals(backend.baseUrl() + "app/app-1.0.2.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void theSameVersionAsksNothing() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Settling lets the check finish first, so a null dialog means none was raised, not that
        // one is still on its way.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
