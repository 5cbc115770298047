package com.evnorix.guochuang.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.weigan.loopview.LoopView;

import org.robolectric.shadows.ShadowDialog;

/** Base of the Me area's tests: handing a result back, picking on a wheel, tapping a row, the SMS code sent. */
abstract class MeTestBase extends AppTestBase {

    /** The SMS code the backend stand-in sent to the patient's phone. */
    static String sent() {
        return backend.store.where("smsCodes", "mobile", "13800000001").get(0).get("code").getAsString();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    static void handBack(Activity asker, Intent asked, Activity answered) {
        shadowOf(asker).receiveResult(asked, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    /** Opens the wheel picker the screen asked for, turns it to the row once loaded, saves, hands the pick back. */
    static void pick(Activity screen, int wheelId, int row) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = open(asked);
        LoopView wheel = picker.findViewById(wheelId);
        // as a user can: once the loading dialog over the wheel is gone
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        waitUntil(() -> {
            wheel.setInitPosition(row);
            picker.findViewById(R.id.btn_save).performClick();
            return picker.isFinishing();
        });
        handBack(screen, asked, picker);
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity a, String text) {
        View row = showing(root(a), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }
}
