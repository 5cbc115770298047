/*
 * Tests the message centre and its two lists, messages and announcements, and their detail
 * screens. The home icon and centre rows are checked only by the screen they start. The lists are
 * loaded from the backend and must show newest first. Messages are limited to the logged-in user,
 * and tapFirstRow returns the intent the top row fires. The detail screens are then built from an
 * intent or an id extra; they show title, time and HTML body, or a "数据不存在" toast for another
 * user's item.
 */
package com.evnorix.guochuang.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.GongGaoActivity;
import com.evnorix.guochuang.gcactivity.GongGaoDetailActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.MsgHomeActivity;
import com.evnorix.guochuang.gcactivity.XiaoXiDetailActivity;
import com.evnorix.guochuang.gcactivity.XiaoXiListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.lemon.view.RefreshRecyclerView;

/** Messages and announcements: the message centre, the lists and the details. */
public class MessageTest extends AppTestBase {

    /** Taps the list's first row and returns the screen it opens. */
    private static Intent tapFirstRow(Activity list) {
        ((RefreshRecyclerView) list.findViewById(R.id.lv_list)).getRecyclerView().getChildAt(0).performClick();
        // Consumes the started intent, so each call returns the intent from this tap only.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void homeMessageIconOpensTheMessageCentre() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_msg).performClick();
        started(main, MsgHomeActivity.class);

        // The centre is built on its own rather than from the main screen's intent, so each check
        // has a fresh screen.
        Activity centre = Robolectric.buildActivity(MsgHomeActivity.class).setup().get();
        centre.findViewById(R.id.lay_xiaoxi).performClick();
        started(centre, XiaoXiListActivity.class);
        centre.findViewById(R.id.lay_gonggao).performClick();
        started(centre, GongGaoActivity.class);
    }

    @Test
    public void messagesListTheUsersOwnNewestFirstAndOpenOne() {
        loginAs("13800000001");
        Activity list = Robolectric.buildActivity(XiaoXiListActivity.class).setup().get();
        // Texts are read from the whole window, since the rows sit inside a RecyclerView within
        // the list view.
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("预约成功通知"));
        List<String> shown = texts(list.getWindow().getDecorView());
        // The newer message must come before the older one.
        assertTrue(shown.toString(), shown.indexOf("实名认证审核通过") < shown.indexOf("预约成功通知"));
        // A message of another account must not show in this user's list.
        assertFalse(shown.contains("医生资质审核通过"));

        Intent detail = tapFirstRow(list);
        assertEquals(XiaoXiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The top row is the newest message, whose id is "2".
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void messageDetailShowsTheMessage() {
        loginAs("13800000001");
        Activity detail = open(XiaoXiDetailActivity.class, "id", "1");
        TextView date = detail.findViewById(R.id.tv_date);
        waitUntil(() -> date.getText().length() > 0);
        assertEquals("2026-12-10 09:30:00", date.getText().toString());
        assertEquals("预约成功通知", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The body goes into the WebView as data with a base URL, so the text is checked in the
        // HTML passed there.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("护士将于12月12日上午上门"));
    }

    @Test
    public void anotherUsersMessageIsRefused() {
        loginAs("13800000001");
        Activity detail = open(XiaoXiDetailActivity.class, "id", "3");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
        // A refused message leaves the date label empty.
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void messagesNeedALogin() {
        // No loginAs here, so the list meets a logged-out user and shows the login toast.
        Robolectric.buildActivity(XiaoXiListActivity.class).setup();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void announcementsListNewestFirstAndOpenOne() {
        Activity list = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("元旦假期服务安排"));
        List<String> shown = texts(list.getWindow().getDecorView());
        // Newest first: the holiday notice comes before the area announcement.
        assertTrue(shown.toString(), shown.indexOf("元旦假期服务安排") < shown.indexOf("平台护士服务范围扩大至余杭区"));

        Intent detail = tapFirstRow(list);
        assertEquals(GongGaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is built from the intent the row fired, so the id it carries is the one the
        // row set.
        Activity notice = Robolectric.buildActivity(GongGaoDetailActivity.class, detail).setup().get();
        TextView name = notice.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("元旦假期服务安排", name.getText().toString());
        assertEquals("2026-12-20 10:00:00", ((TextView) notice.findViewById(R.id.tv_date)).getText().toString());
    }
}
