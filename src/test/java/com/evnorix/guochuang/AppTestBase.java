package com.evnorix.guochuang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorix.guochuang.share.Params;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;
import com.google.gson.JsonObject;

/**
 * Base of the app's tests: the backend stand-in runs on a free localhost port and the app's
 * server setting points at it before the app's classes load; each test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final Backend backend;

    static {
        try {
            backend = Backend.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("guochuang.server", backend.baseUrl());
    }

    /** The app keeps screen-to-screen values in Params' static fields: their values at start. */
    private static final Map<Field, Object> PARAMS_AT_START = new HashMap<>();

    static {
        for (Field f : Params.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                try {
                    PARAMS_AT_START.put(f, f.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Each test starts as a fresh start of the app would: seed data, Params as at start. */
    @Before
    public void resetBackendAndApp() throws IllegalAccessException {
        backend.reset();
        for (Map.Entry<Field, Object> e : PARAMS_AT_START.entrySet()) e.getKey().set(null, e.getValue());
    }

    /**
     * Lets the replies of requests a test left in flight land while its screens still exist, so
     * that none reaches the next test.
     */
    @After
    public void letRepliesLand() {
        long end = System.currentTimeMillis() + 2000;
        do {
            settleFor(20);
        } while (!backend.idle() && System.currentTimeMillis() < end);
        settleFor(40);
    }

    /** Runs the main looper until the condition holds (replies arrive from worker threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the requests in flight finish: runs the main looper for a short while. */
    protected static void settle() {
        settleFor(600);
    }

    private static void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Logs the seeded account of that mobile in, storing in the settings what LoginActivity
     * stores, so a test can start at the screen it is about.
     */
    protected static void loginAs(String mobile) {
        JsonObject a = backend.store.where("accounts", "mobile", mobile).get(0);
        sp().edit().putString("token", backend.store.newToken(a))
                .putString("rongtoken", Store.str(a, "rongToken"))
                .putString("tel", mobile)
                .putString("username", Store.str(a, "nickName"))
                .putString("head", Store.str(a, "userHead"))
                .putString("accountInfoId", Store.str(a, "id"))
                .putString("ispass", Store.str(a, "isPass"))
                .putString("docId", Store.str(a, "doctorId"))
                .putString("hushiId", Store.str(a, "nurseId"))
                .commit();
    }

    /** The app's settings file, as the screens read it. */
    protected static SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
