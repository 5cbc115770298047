/*
 * Tests for the health news area: the home grid of kinds, the article list of one kind, and
 * article 1 with its likes, comments and favourite. article() opens article 1 and waits for two of
 * its texts, so every test starts from a loaded page; the logged-in tests call loginAs before it.
 * Likes are read from the screen through likes(). Favourites are counted in the store through
 * saved(), because the favourite check is made on store rows rather than on screen text. A
 * visitor's like is checked to change nothing and to lead to the login screen.
 */
package com.evnorix.guochuang.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.jiankangzixun.JianKangZiXunDetailActivity;
import com.evnorix.guochuang.jiankangzixun.JianKangZiXunHomeActivity;
import com.evnorix.guochuang.jiankangzixun.JiankangZiXunListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Health news: its home, a kind's list, an article with likes, comments and the favourite. */
public class HealthNewsTest extends HealthTests {

    private JianKangZiXunDetailActivity article() {
        // Opens the page without logging in; the tests that need a patient log in before calling
        // this.
        JianKangZiXunDetailActivity a = Robolectric.buildActivity(JianKangZiXunDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        waitShows(a, "秋冬季节如何预防感冒");
        waitShows(a, "勤洗手真的很重要。");
        return a;
    }

    /** The patient's favourites of article 1. */
    private static int saved() {
        // Counts account 1's favourite rows that point at the health article with id 1; the tests
        // expect this count to go from 0 to 1 and back.
        return backend.store.where("favourites", r -> "1".equals(Store.str(r, "accountId"))
                && "health".equals(Store.str(r, "targetType")) && "1".equals(Store.str(r, "targetId"))).size();
    }

    private static String likes(JianKangZiXunDetailActivity a) {
        return ((TextView) a.findViewById(R.id.tv_zannum)).getText().toString();
    }

    @Test
    public void theNewsHomeLeadsToTheArticlesOfAKind() {
        JianKangZiXunHomeActivity home = Robolectric.buildActivity(JianKangZiXunHomeActivity.class).setup().get();
        waitShows(home, "秋冬季节如何预防感冒");
        assertTrue(texts(root(home)).contains("养生保健"));
        GridView kinds = home.findViewById(R.id.gv_list);
        // Clicks the second kind in the grid; the list screen receives "2" as the id, taken from
        // the kind's data rather than from the position.
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        Intent open = started(home, JiankangZiXunListActivity.class);
        assertEquals("2", open.getStringExtra("id"));

        JiankangZiXunListActivity list = Robolectric.buildActivity(JiankangZiXunListActivity.class, open).setup().get();
        waitShows(list, "每天走多少步最健康");
        waitShows(list, "冬季进补的三个误区");
        // The list shows only the articles of the chosen kind, so an article of the first kind
        // must be absent.
        assertFalse(texts(root(list)).contains("秋冬季节如何预防感冒"));
    }

    @Test
    public void aLikeCountsOnceAndASecondTapTakesItBack() {
        loginAs("13800000001");
        JianKangZiXunDetailActivity a = article();
        // The seeded like count of article 1 is 1; the first tap raises it to 2 and the second tap
        // brings it back to 1.
        assertEquals("1", likes(a));
        a.findViewById(R.id.lay_zan).performClick();
        waitToast("点赞成功");
        // The count is updated only after the backend replies, so the test polls instead of
        // reading it once.
        waitUntil(() -> "2".equals(likes(a)));

        a.findViewById(R.id.lay_zan).performClick();
        waitToast("已取消点赞");
        waitUntil(() -> "1".equals(likes(a)));
    }

    @Test
    public void aCommentIsAddedToTheArticle() {
        loginAs("13800000001");
        JianKangZiXunDetailActivity a = article();
        EditText field = a.findViewById(R.id.et_pingjia);
        field.setText("很实用，谢谢分享");
        // The comment is sent through the keyboard's send action; after success the new text and
        // the commenter's name appear, and the field is emptied.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitToast("评论成功");
        waitShows(a, "很实用，谢谢分享");
        assertTrue(texts(root(a)).contains("张三"));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void theArticleIsSavedAndUnsavedAsAFavourite() {
        loginAs("13800000001");
        JianKangZiXunDetailActivity a = article();
        // Lets the page's loading finish before the tap, so the favourite button acts on the
        // loaded state; the second settle does the same before undoing it.
        settle();
        a.findViewById(R.id.img_shoucang).performClick();
        waitUntil(() -> saved() == 1);

        settle();
        a.findViewById(R.id.img_shoucang).performClick();
        waitUntil(() -> saved() == 0);
    }

    @Test
    public void aVisitorWhoLikesIsSentToLogIn() {
        JianKangZiXunDetailActivity a = article();
        a.findViewById(R.id.lay_zan).performClick();
        // started checks that a visitor's tap opens the login screen.
        started(a, LoginActivity.class);
        settle();
        assertEquals("1", likes(a));
        // The praise table still holds only its one seeded row, so the visitor's tap wrote
        // nothing.
        assertEquals(1, backend.store.table("healthPraises").size());
    }
}
