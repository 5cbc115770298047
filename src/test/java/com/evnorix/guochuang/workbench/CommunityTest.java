/*
 * Tests the community feed: reading posts, liking, publishing with pictures, post details with
 * comments and replies, and the picture viewer. The helpers open the feed and wait for the seeded
 * post, find that post's row, and build its detail screen from the intent the row's comment button
 * starts. Results are read from the visible texts and from the backend's post, like and comment
 * tables. Pausing and then resuming a controller makes a screen show changes made elsewhere.
 */
package com.evnorix.guochuang.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.DongTaiDetailActivity;
import com.evnorix.guochuang.activity.PhotoViewA;
import com.evnorix.guochuang.quan.AddQuanActivity;
import com.evnorix.guochuang.quan.EditPingLunActivity;
import com.evnorix.guochuang.quan.QuanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
public class CommunityTest extends Forms {

    /**
     * Text of the seeded post that most tests act on, and its row is found by this text.
     */
    private static final String POST = "冬季是心脑血管疾病高发期，老年人晨起要注意保暖，起床动作宜缓。";

    /**
     * Builds the feed and returns only once the post has been loaded.
     */
    private static QuanActivity feed() {
        QuanActivity feed = Robolectric.buildActivity(QuanActivity.class).setup().get();
        waitUntil(() -> texts(feed.getWindow().getDecorView()).contains(POST));
        return feed;
    }

    /**
     * Returns the row that holds the post's text at the moment of the call, so tests call it again
     * after a change rather than keep an earlier row.
     */
    private static View postRow(Activity feed) {
        return row(feed.getWindow().getDecorView(), POST);
    }

    /**
     * Returns the stored comments whose content equals the given text.
     */
    private static List<JsonObject> comments(String text) {
        return backend.store.where("postComments", "commentContent", text);
    }

    /** The post's detail as the feed opens it, once loaded. */
    private static ActivityController<DongTaiDetailActivity> detail() {
        QuanActivity feed = feed();
        // The row's comment button is what opens the detail screen.
        postRow(feed).findViewById(R.id.lay_pinglun).performClick();
        // The detail is built from the intent the feed started, and it is kept as a controller so
        // tests can pause and resume it.
        ActivityController<DongTaiDetailActivity> c = Robolectric.buildActivity(DongTaiDetailActivity.class, shadowOf(feed).getNextStartedActivity()).setup();
        // Waits until the post body is shown, as the sign that the detail has loaded.
        waitUntil(() -> text(c.get().getWindow().getDecorView(), R.id.tv_content).equals(POST));
        return c;
    }

    @Test
    public void doctorReadsTheFeedAndLikesAPost() {
        loginAs("13800000002");
        QuanActivity feed = feed();
        assertTrue(texts(feed.getWindow().getDecorView()).contains("今日义诊，为社区三十余位老人测量血压血糖。"));
        View row = postRow(feed);
        // The seeded counts are one comment and one like.
        assertEquals("1", text(row, R.id.tv_pinglun));
        assertEquals("1", text(row, R.id.tv_zan));
        row.findViewById(R.id.lay_zan).performClick();
        waitUntil(() -> text(postRow(feed), R.id.tv_zan).equals("2"));
        // The doctor's like is stored as a second like row for post 1.
        assertEquals(2, backend.store.where("postLikes", "dynamicId", "1").size());
    }

    @Test
    public void aPostIsLikedOnlyOncePerUser() {
        loginAs("13800000001");
        QuanActivity feed = feed();
        // Account 1 has already liked this post, so the tap is refused with a toast.
        postRow(feed).findViewById(R.id.lay_zan).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        // Neither the counter nor the stored likes change.
        assertEquals("1", text(postRow(feed), R.id.tv_zan));
        assertEquals(1, backend.store.where("postLikes", "dynamicId", "1").size());
    }

    @Test
    public void doctorPublishesAPostWithPictures() {
        loginAs("13800000002");
        QuanActivity feed = feed();
        feed.findViewById(R.id.btn_wenzi).performClick();
        AddQuanActivity form = Robolectric.buildActivity(AddQuanActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("社区健康讲座顺利举办，感谢大家参与。");
        pickPictures(form, R.id.rec_imgs, 2);
        form.findViewById(R.id.btn_add).performClick();
        // The form closes once the post has been saved.
        waitUntil(form::isFinishing);
        JsonObject post = backend.store.where("posts", "content", "社区健康讲座顺利举办，感谢大家参与。").get(0);
        assertEquals("1", Store.str(post, "doctorId"));
        // Two pictures give two comma-separated file entries.
        assertEquals(2, Store.str(post, "files").split(",").length);
        QuanActivity again = feed();
        assertTrue(texts(again.getWindow().getDecorView()).contains("社区健康讲座顺利举办，感谢大家参与。"));
    }

    @Test
    public void postDetailShowsCommentsAndLikesAndTakesNewOnes() {
        loginAs("13800000002");
        ActivityController<DongTaiDetailActivity> c = detail();
        View screen = c.get().getWindow().getDecorView();
        assertTrue(texts(screen).contains("谢谢李医生提醒！"));
        // The like counts load after the post body, so this waits for the first count before
        // reading the second.
        waitUntil(() -> text(screen, R.id.tv_zanmore).equals("1"));
        assertEquals("1", text(screen, R.id.tv_urlzan));

        ((EditText) screen.findViewById(R.id.et_msg)).setText("天冷注意给老人量血压");
        screen.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> !comments("天冷注意给老人量血压").isEmpty());
        // A comment sent from the detail's own box is stored with an empty replyCommentId.
        assertEquals("", Store.str(comments("天冷注意给老人量血压").get(0), "replyCommentId"));
        screen.findViewById(R.id.lay_zan).performClick();
        waitUntil(() -> text(screen, R.id.tv_urlzan).equals("2"));

        // Pausing and then resuming reloads the comment list, which then shows the new comment and
        // a count of 2.
        c.pause().resume();
        waitUntil(() -> texts(screen.findViewById(R.id.lv_pinglun)).contains("天冷注意给老人量血压"));
        assertEquals("2", text(screen, R.id.tv_msgcountp));
    }

    @Test
    public void doctorRepliesToACommentFromTheReplyBox() {
        loginAs("13800000002");
        ActivityController<DongTaiDetailActivity> c = detail();
        ((ListView) c.get().findViewById(R.id.lv_pinglun)).performItemClick(null, 0, 0);
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        EditPingLunActivity box = Robolectric.buildActivity(EditPingLunActivity.class, open).setup().get();
        ((EditText) box.findViewById(R.id.et_msg)).setText("不客气，注意保暖");
        box.findViewById(R.id.btn_send).performClick();
        waitUntil(box::isFinishing);
        // The reply stores the tapped comment's id, 101, as its replyCommentId.
        assertEquals("101", Store.str(comments("不客气，注意保暖").get(0), "replyCommentId"));
        c.pause().resume();
        // After the reload, the reply is shown as an answer to the first commenter.
        waitUntil(() -> texts(c.get().getWindow().getDecorView()).contains("李医生 回复 张三"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        loginAs("13800000002");
        ActivityController<DongTaiDetailActivity> c = detail();
        c.get().findViewById(R.id.lay_pinglun).performClick();
        EditPingLunActivity box = Robolectric.buildActivity(EditPingLunActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        // Sends with the box left empty.
        box.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isFinishing());
        // The table still holds only the seeded comment.
        assertEquals(1, backend.store.table("postComments").size());
    }

    @Test
    public void tappingAPictureOpensTheViewerThere() {
        loginAs("13800000002");
        QuanActivity feed = feed();
        // Tapping this picture opens the viewer at picture 2 of 2.
        postRow(feed).findViewById(R.id.img_22).performClick();
        PhotoViewA viewer = Robolectric.buildActivity(PhotoViewA.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_index));
    }
}
