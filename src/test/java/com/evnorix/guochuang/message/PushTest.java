/*
 * Tests how the push receiver routes JPush broadcasts to screens and how those screens load the
 * item. push() broadcasts an action with the JSON extra, runs the main looper so the receiver
 * acts, and returns the activity it started, or null. assertOpens checks the target class and the
 * id extra against "7". The type picks the screen; REGISTER is split by "status", and the two
 * service types by "accountType". Some types act only on received messages and others only on
 * opened notifications. The detail tests then build the screen from the returned intent and wait
 * for the backend data.
 */
package com.evnorix.guochuang.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.PushDetailActivity;
import com.evnorix.guochuang.gcactivity.PushXiaoXiDetailActivity;
import com.evnorix.guochuang.gcactivity.ShangChengOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrder_PayDetailActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.YuYueOrderDetailActivity;
import com.evnorix.guochuang.wo.MySuiFangActivity;
import com.evnorix.guochuang.wo.TiJianBaoGaoDetailActivity;
import com.evnorix.guochuang.wo.TiJianDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Pushes: each type that receive/MyReceiver handles opens its screen, which shows the item. */
public class PushTest extends AppTestBase {

    private static final String RECEIVED = JPushInterface.ACTION_MESSAGE_RECEIVED;
    private static final String OPENED = JPushInterface.ACTION_NOTIFICATION_OPENED;

    /** Sends the push as JPush delivers it and returns the screen it starts (null: none). */
    private static Intent push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // The broadcast is delivered on the main looper, so without idling the receiver would not
        // have run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Asked of the application, because the receiver starts the screen from the application
        // context.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(String action, String extra, Class<?> screen, String idKey) {
        Intent next = push(action, extra);
        // The JSON extra is the assertion message, so a failure names the push that went wrong.
        assertEquals(extra, screen.getName(), next.getComponent().getClassName());
        assertEquals(extra, "7", next.getStringExtra(idKey));
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        assertOpens(RECEIVED, "{\"type\":\"ORDERBUS\",\"businessId\":\"7\"}", ShangChengOrderDetailActivity.class, "orderBusId");
        assertOpens(RECEIVED, "{\"type\":\"APPOINTMENT\",\"businessId\":\"7\"}", YuYueOrderDetailActivity.class, "id");
        assertOpens(RECEIVED, "{\"type\":\"MSG\",\"businessId\":\"7\"}", PushXiaoXiDetailActivity.class, "id");
        assertOpens(RECEIVED, "{\"type\":\"SYS\",\"businessId\":\"7\"}", PushDetailActivity.class, "id");
        // REGISTER opens the pay screen with "oid" when status is "0" and the order detail with
        // "id" when it is "1".
        assertOpens(OPENED, "{\"type\":\"REGISTER\",\"businessId\":\"7\",\"status\":\"0\"}", YaoPinOrder_PayDetailActivity.class, "oid");
        assertOpens(OPENED, "{\"type\":\"REGISTER\",\"businessId\":\"7\",\"status\":\"1\"}", YaoPinOrderDetailActivity.class, "id");
        // For both service types, a Vip account opens the patient's appointment screen and a
        // Doctor or Nurse account opens the provider's one.
        assertOpens(OPENED, "{\"type\":\"MEDICALSERVICE\",\"businessId\":\"7\",\"accountType\":\"Vip\"}", MyYiShengYuYueDetailActivity.class, "id");
        assertOpens(OPENED, "{\"type\":\"MEDICALSERVICE\",\"businessId\":\"7\",\"accountType\":\"Doctor\"}", YiSheng_MyYuYueDetailActivity.class, "id");
        assertOpens(OPENED, "{\"type\":\"NURSINGSERVICE\",\"businessId\":\"7\",\"accountType\":\"Vip\"}", MyHuShiYuYueDetailActivity.class, "id");
        assertOpens(OPENED, "{\"type\":\"NURSINGSERVICE\",\"businessId\":\"7\",\"accountType\":\"Nurse\"}", HuShi_MyYuYueDetailActivity.class, "id");
        for (String t : new String[]{"DOCTOR_IDENTITY_PASS", "DOCTOR_IDENTITY_FAIL", "NURSE_IDENTITY_PASS", "NURSE_IDENTITY_FAIL"}) {
            assertOpens(OPENED, "{\"type\":\"" + t + "\",\"businessId\":\"7\"}", PushXiaoXiDetailActivity.class, "id");
        }
        assertOpens(OPENED, "{\"type\":\"PHYSICAL\",\"businessId\":\"7\"}", TiJianDetailActivity.class, "id");
        assertOpens(OPENED, "{\"type\":\"PHYSICALEXAMINATION\",\"businessId\":\"7\"}", TiJianBaoGaoDetailActivity.class, "id");
        // FOLLOWUP opens the follow-up list, so only the class is checked and no id extra.
        Intent followUps = push(OPENED, "{\"type\":\"FOLLOWUP\",\"businessId\":\"7\"}");
        assertEquals(MySuiFangActivity.class.getName(), followUps.getComponent().getClassName());
    }

    @Test
    public void aPushOfAnotherTypeOrWithoutAnIdOpensNothing() {
        // The same types give no screen in the other action: FOLLOWUP as a received message and
        // SYS as an opened notification.
        assertNull(push(RECEIVED, "{\"type\":\"FOLLOWUP\",\"businessId\":\"7\"}"));
        assertNull(push(OPENED, "{\"type\":\"SYS\",\"businessId\":\"7\"}"));
        // A message push without a businessId starts nothing.
        assertNull(push(RECEIVED, "{\"type\":\"MSG\"}"));
    }

    @Test
    public void identityResultsAreKeptForTheScreens() {
        assertOpens(OPENED, "{\"type\":\"IDENTITY_PASS\",\"businessId\":\"7\"}", PushXiaoXiDetailActivity.class, "id");
        // The identity result is stored as "ispass": "1" on pass and "-1" on fail, and both open
        // the message detail.
        assertEquals("1", sp().getString("ispass", ""));
        assertOpens(OPENED, "{\"type\":\"IDENTITY_FAIL\",\"businessId\":\"7\"}", PushXiaoXiDetailActivity.class, "id");
        assertEquals("-1", sp().getString("ispass", ""));
    }

    @Test
    public void systemPushShowsThePush() {
        Activity screen = Robolectric.buildActivity(PushDetailActivity.class,
                push(RECEIVED, "{\"type\":\"SYS\",\"businessId\":\"1\"}")).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("系统维护通知", name.getText().toString());
        assertEquals("2026-12-15 22:00:00", ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        String html = shadowOf((WebView) screen.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("系统维护"));
    }

    @Test
    public void messagePushShowsTheMessage() {
        loginAs("13800000001");
        Activity screen = Robolectric.buildActivity(PushXiaoXiDetailActivity.class,
                push(RECEIVED, "{\"type\":\"MSG\",\"businessId\":\"2\"}")).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("实名认证审核通过", name.getText().toString());
    }

    @Test
    public void appointmentPushShowsTheAppointment() {
        loginAs("13800000001");
        Activity screen = Robolectric.buildActivity(YuYueOrderDetailActivity.class,
                push(RECEIVED, "{\"type\":\"APPOINTMENT\",\"businessId\":\"1\"}")).setup().get();
        TextView status = screen.findViewById(R.id.tv_status);
        // The status label fills last after loading, so waiting for "待上门" orders the other asserts
        // after the load.
        waitUntil(() -> "待上门".contentEquals(status.getText()));
        assertEquals("YY202612150001", ((TextView) screen.findViewById(R.id.tv_ordernum)).getText().toString());
        assertEquals("康泰口腔西湖店", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-18 14:00", ((TextView) screen.findViewById(R.id.tv_daodiantime)).getText().toString());
    }

    @Test
    public void anotherUsersAppointmentIsRefused() {
        loginAs("13800000001");
        // The intent is built by hand with id "2", an appointment of another account, which gives
        // the "数据不存在" toast and leaves the order number empty.
        Activity screen = Robolectric.buildActivity(YuYueOrderDetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_ordernum)).getText().toString());
    }
}
