package com.evnorix.guochuang.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.weigan.loopview.LoopView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Base of the Me area's tests: opening what a screen started, picking on a wheel, tapping a row. */
abstract class MeTestBase extends AppTestBase {

    /** Builds and starts the activity the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent i) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T open(Intent i) {
        return MeTestBase.<T>start(i).get();
    }

    /** The first view of that class under v. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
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

    /** The text view showing exactly that text. */
    static TextView showing(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = showing(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity a, String text) {
        View row = showing(a.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }
}
