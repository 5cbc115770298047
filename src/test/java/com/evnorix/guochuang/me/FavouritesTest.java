/*
 * Checks the favourites screens: the separate doctor, nurse, hospital and article lists, and the
 * tabbed favourites screen. shownBy builds a list and waits for a known entry before returning
 * every shown text, so negative checks run on a loaded list. The tab test switches tabs, opens an
 * article's detail, removes that article from favourites and checks that the store dropped only
 * that favourite.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyShouCangActivity;
import com.evnorix.guochuang.gcactivity.XiangQingDetailActivity;
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.wo.MyShouCang_HuShiLieBiaoActivity;
import com.evnorix.guochuang.wo.MyShouCang_YiShengLieBiaoActivity;
import com.evnorix.guochuang.wo.MyShouCang_YiYuanLieBiaoActivity;
import com.evnorix.guochuang.wo.MyShouCang_ZiXunLieBiaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class FavouritesTest extends MeTestBase {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    /**
     * Returns the texts only after the expected entry appears, so an assertFalse on another kind
     * cannot pass just because nothing has loaded yet.
     */
    private static List<String> shownBy(Class<? extends Activity> screen, String waitFor) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains(waitFor));
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void favouriteDoctorOpensTheDoctor() {
        Activity list = Robolectric.buildActivity(MyShouCang_YiShengLieBiaoActivity.class).setup().get();
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("陈强"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("骨科"));
        // Tapping the row starts the doctor detail screen, with the doctor's id passed as the "id"
        // extra.
        tapRow(list, "陈强");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(YiShengXiangQingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("id"));
    }

    @Test
    public void eachFavouritesListShowsItsOwnKind() {
        List<String> nurses = shownBy(MyShouCang_HuShiLieBiaoActivity.class, "陈静");
        assertFalse(nurses.contains("陈强"));
        List<String> hospitals = shownBy(MyShouCang_YiYuanLieBiaoActivity.class, "西湖区社区卫生服务中心");
        assertFalse(hospitals.contains("陈静"));
        // Here the call only checks that the article list shows its entry.
        shownBy(MyShouCang_ZiXunLieBiaoActivity.class, "老年人居家护理要点");
    }

    @Test
    public void favouritesTabsShowAndRemove() {
        MyShouCangActivity fav = Robolectric.buildActivity(MyShouCangActivity.class).setup().get();
        View root = fav.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("欧姆龙电子血压计"));
        TabLayout tabs = fav.findViewById(R.id.toolbar_tab);
        // Tab index 2 shows the articles, and the first tab's product no longer appears in the
        // view.
        tabs.getTabAt(2).select();
        waitUntil(() -> texts(root).contains("老年人居家护理要点"));
        assertFalse(texts(root).contains("欧姆龙电子血压计"));
        tapRow(fav, "老年人居家护理要点");
        // started checks that the next started intent targets the detail class, and that intent is
        // then built into a screen.
        Activity article = open(started(fav, XiangQingDetailActivity.class));
        waitShows(article, "老年人居家护理要点");

        // The remove control is found on the tabbed screen's root. Afterwards favourite "me-4" is
        // gone from the store and "me-5" remains.
        showing(root, "取消收藏").performClick();
        waitUntil(() -> !texts(root).contains("老年人居家护理要点"));
        assertNull(backend.store.find("favourites", "me-4"));
        assertNotNull(backend.store.find("favourites", "me-5"));
    }
}
