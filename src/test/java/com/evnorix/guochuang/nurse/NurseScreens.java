package com.evnorix.guochuang.nurse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.share.Params;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import backend.Store;

/** What the nurse area's tests share: starting screens, finding list rows, the pickers. */
abstract class NurseScreens extends AppTestBase {

    static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The list row (a RecyclerView item) that shows the text, or null. */
    static View row(View root, String text) {
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void waitFor(Activity a, String text) {
        waitUntil(() -> texts(root(a)).contains(text));
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Picks an address on the map screen that the view opens. */
    static void pickAddress(Activity a, View opener, String address) {
        opener.performClick();
        shadowOf(a).receiveResult(next(a, SelectMapAddressActivity.class), Params.N101, new Intent().putExtra("name", address));
    }

    /** Picks 10 December of this year, 09:30, in the date and time dialogs that the view opens. */
    static void pickDate(View opener) {
        opener.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(Calendar.getInstance().get(Calendar.YEAR), 11, 10);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(9, 30);
        t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String order(String id, String field) {
        return Store.str(backend.store.find("nursingServiceOrders", id), field);
    }

    static String balance(String accountId) {
        return Store.str(backend.store.find("accounts", accountId), "balance");
    }
}
