package com.evnorix.guochuang.doctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.evnorix.guochuang.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import cn.lemon.view.RefreshRecyclerView;

/**
 * The doctor area's tests: opening screens, finding list rows, answering pickers. A tall screen
 * lays every row of a short list out.
 */
@Config(qualifiers = "h2400dp")
abstract class DoctorTestBase extends AppTestBase {

    static final String PATIENT = "13800000001";
    static final String DOCTOR = "13800000002";

    /** Starts the screen with the extras its opener puts (name, value, name, value ...). */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Starts the screen a started intent names, with that intent. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent started) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(c, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    static void waitShows(Activity a, String text) {
        waitUntil(() -> shows(a, text));
    }

    /** The row of the screen's list that shows the text. */
    static View row(Activity a, int listId, String text) {
        RecyclerView rv = ((RefreshRecyclerView) a.findViewById(listId)).getRecyclerView();
        waitUntil(() -> find(rv, text) != null);
        return find(rv, text);
    }

    private static View find(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Answers the date dialog and then the time dialog that the trigger opens. */
    static void pickDateTime(View trigger, int hour, int minute) {
        trigger.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry showing the text in the list of the filter popup just shown. */
    static void pickFromPopup(int listId, String text) {
        ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
        waitUntil(() -> position(lv, text) >= 0);
        int p = position(lv, text);
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
    }

    private static int position(ListView lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) return i;
        }
        return -1;
    }

    /** How many favourites the patient (account 1) holds of that target. */
    static int favourites(String type, String targetId) {
        return backend.store.where("favourites", r -> "1".equals(Store.str(r, "accountId"))
                && type.equals(Store.str(r, "targetType")) && targetId.equals(Store.str(r, "targetId"))).size();
    }

    static String field(String table, String id, String name) {
        if (backend.store.find(table, id) == null) fail("no " + table + " " + id);
        return Store.str(backend.store.find(table, id), name);
    }
}
