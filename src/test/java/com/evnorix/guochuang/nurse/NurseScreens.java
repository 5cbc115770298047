package com.evnorix.guochuang.nurse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.share.Params;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/** What the nurse area's tests share: the verified patient, the pickers. */
public abstract class NurseScreens extends AppTestBase {

    /** The patient, real-name verified as balance payments ask. */
    static void verifiedPatient() {
        backend.store.find("accounts", "1").addProperty("isPass", "1");
        backend.store.find("accounts", "1").addProperty("payPassword", "135790");
        loginAs("13800000001");
    }

    /** Picks an address on the map screen that the view opens. */
    public static void pickAddress(Activity a, View opener, String address) {
        opener.performClick();
        shadowOf(a).receiveResult(started(a, SelectMapAddressActivity.class), Params.N101, new Intent().putExtra("name", address));
    }

    /** Picks 10 December of this year, 09:30, in the date and time dialogs that the view opens. */
    public static void pickDate(View opener) {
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
}
