package com.evnorix.guochuang.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evnorix.guochuang.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The doctor area's tests: answering pickers. A tall screen lays every row of a short list out.
 */
@Config(qualifiers = "h2400dp")
abstract class DoctorTestBase extends AppTestBase {

    static final String PATIENT = "13800000001";
    static final String DOCTOR = "13800000002";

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
}
