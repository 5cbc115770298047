package com.evnorix.guochuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evnorix.guochuang.share.Params;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** The screen's whole window: its decor view. */
    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Every text the screen shows, in layout order. */
    protected static List<String> texts(Activity a) {
        return texts(root(a));
    }

    /** Whether the screen shows the text. */
    protected static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    /** Waits until the screen shows the text. */
    protected static void waitShows(Activity a, String text) {
        waitUntil(() -> shows(a, text));
    }

    /** The text of the TextView of that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen with the extras its opener puts (name, value, name, value ...). */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Builds and starts the screen a started intent names, with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> start(Intent started) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen a started intent names, built and started with that intent. */
    protected static <T extends Activity> T open(Intent started) {
        return AppTestBase.<T>start(started).get();
    }

    /** The screen the activity started next, checked to be one and of that class. */
    protected static Intent started(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The visible TextView under v that shows exactly the text, or null. */
    protected static TextView showing(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = showing(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first view of that class under v, or null. */
    protected static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (an item of a RecyclerView or an AdapterView) under root that shows the text, or null. */
    protected static View rowOrNull(View root, String text) {
        View v = showing(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The list row under root that shows the text; fails when none does. */
    protected static View row(View root, String text) {
        View r = rowOrNull(root, text);
        if (r == null) fail("no list row shows " + text);
        return r;
    }

    /** The row of the screen's list of that id that shows the text, once it shows. */
    protected static View row(Activity a, int listId, String text) {
        View list = a.findViewById(listId);
        waitUntil(() -> rowOrNull(list, text) != null);
        return row(list, text);
    }

    /** A field of the store's row of that id; fails when there is no such row. */
    protected static String field(String table, String id, String name) {
        if (backend.store.find(table, id) == null) fail("no " + table + " " + id);
        return Store.str(backend.store.find(table, id), name);
    }

    /** How many favourites the patient (account 1) holds of that target. */
    protected static int favourites(String type, String targetId) {
        return backend.store.where("favourites", r -> "1".equals(Store.str(r, "accountId"))
                && type.equals(Store.str(r, "targetType")) && targetId.equals(Store.str(r, "targetId"))).size();
    }
}
