package com.evnorix.guochuang.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class DialogHelper {

    /** Picks a date and a time. */
    private static final int TYPE_DATE_TIME = 5;
    /** Picks a date; hour and minute are handed on as 0. */
    private static final int TYPE_DATE = 6;
    /** Picks a time; the date handed on is today. */
    private static final int TYPE_TIME = 7;

    /**
     * What the picker hands back. Months run from 1 to 12. text is the pick as
     * "yyyy-MM-dd HH:mm" (date only: "yyyy-MM-dd", time only: "HH:mm"), date is "yyyy-MM-dd".
     */
    public interface DateAllCallBack {
        void doWork(int year, int month, int day, int hour, int minute, String text);

        void doWork2(int year, int month, int day, String date, int hour, int minute, String text);

        /** The picker was closed without a pick. */
        void dismissDialog();
    }

    /**
     * Shows a picker of the given type (5 date and time, 6 date, 7 time) for a date between the
     * first day of startYear and the last day of endYear. The pick goes to callBack.doWork2 when
     * useWork2 is set, else to callBack.doWork.
     */
    public static void showDateDialog(final Context context, int startYear, int endYear, final int type,
                                      final boolean cancelable, final boolean useWork2, final DateAllCallBack callBack) {
        final Calendar now = Calendar.getInstance();
        if (type == TYPE_TIME) {
            pickTime(context, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    type, cancelable, useWork2, callBack);
            return;
        }
        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        Calendar start = now.before(min) ? min : now.after(max) ? max : now;
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (type == TYPE_DATE) {
                    handOn(year, monthOfYear + 1, dayOfMonth, 0, 0, type, useWork2, callBack);
                } else {
                    pickTime(context, year, monthOfYear + 1, dayOfMonth, type, cancelable, useWork2, callBack);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        show(dialog, cancelable, callBack);
    }

    private static void pickTime(Context context, final int year, final int month, final int day, final int type,
                                 boolean cancelable, final boolean useWork2, final DateAllCallBack callBack) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                handOn(year, month, day, hourOfDay, minute, type, useWork2, callBack);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        show(dialog, cancelable, callBack);
    }

    private static void show(android.app.AlertDialog dialog, boolean cancelable, final DateAllCallBack callBack) {
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                callBack.dismissDialog();
            }
        });
        dialog.show();
    }

    private static void handOn(int year, int month, int day, int hour, int minute, int type,
                               boolean useWork2, DateAllCallBack callBack) {
        String date = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);
        String text = type == TYPE_DATE ? date : type == TYPE_TIME ? time : date + " " + time;
        if (useWork2) {
            callBack.doWork2(year, month, day, date, hour, minute, text);
        } else {
            callBack.doWork(year, month, day, hour, minute, text);
        }
    }
}
