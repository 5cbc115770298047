/*
 * Two small helpers: reading the app's version name from the package manager, and turning dip into
 * whole pixels.
 */
package com.evnorix.guochuang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtil {

    /** The app's versionName from its manifest ("" when it has none). */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // plus 0.5 is 5.0, giving 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
