/*
 * Drives the mall browsing screens under Robolectric and checks what they show, which screens they
 * start and what they write to the backend store. Views are found by their visible text. near
 * climbs from the view showing a text to the first ancestor that holds a given id. tap climbs to
 * the first list row or clickable view. laidOut forces a 1080x1920 layout so that list adapters
 * create their rows. Some tests read or set the static Params state, and the map test resets its
 * location in a finally block so later tests start without it.
 */
package com.evnorix.guochuang.mall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.evnorix.guochuang.AppTestBase;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.fragment.Fragment_ShangCheng;
import com.evnorix.guochuang.gcactivity.ConfirmOrderActivity;
import com.evnorix.guochuang.gcactivity.FenLeiListActivity;
import com.evnorix.guochuang.gcactivity.FuJinYaoDianActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.ShangPinDetailActivity;
import com.evnorix.guochuang.gcactivity.ShangPinListActivity;
import com.evnorix.guochuang.gcactivity.YaoDianManagerActivity;
import com.evnorix.guochuang.gcactivity.YaoDianZiZhiActivity;
import com.evnorix.guochuang.gcactivity.YaoPinDetailActivity;
import com.evnorix.guochuang.jisuyaopin.JiSuYaoDianListActivity;
import com.evnorix.guochuang.jisuyaopin.YaoDianDetailActivity;
import com.evnorix.guochuang.jisuyaopin.YaoDianJuBaoActivity;
import com.evnorix.guochuang.jisuyaopin.YaoDianYaoPinSearchActivity;
import com.evnorix.guochuang.share.Params;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import imagepicker.ImagePickerActivity;

/** Browsing the drug mall: the mall tab, pharmacies near by, a pharmacy's page, a drug, the goods mall. */
public class MallShopTest extends AppTestBase {

    /** The resource id of the star icon of that id in the row that shows the text. */
    private static int star(View root, String text, int id) {
        // getCreatedFromResId reports which resource the drawable was loaded from, so star icons
        // are compared by resource id rather than by pixels.
        return shadowOf(((ImageView) near(root, text, id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The fourth and fifth stars of one pharmacy and the fifth star of the other pin down how
     * whole and half scores are drawn: full, empty or half icon.
     */
    @Test
    public void pharmacyListDrawsWholeAndHalfScoresInFull() {
        Intent intent = new Intent().putExtra("status", "1").putExtra("lat", "30.2750").putExtra("lng", "120.1300");
        Activity list = Robolectric.buildActivity(JiSuYaoDianListActivity.class, intent).setup().get();
        View screen = list.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("百草堂药店(古墩路店)") && texts(screen).contains("仁心大药房(文三路店)"));
        assertEquals(R.mipmap.index_xx01, star(screen, "百草堂药店(古墩路店)", R.id.img_xing4));
        assertEquals(R.mipmap.index_xx02, star(screen, "百草堂药店(古墩路店)", R.id.img_xing5));
        assertEquals(R.mipmap.index_xx0ban, star(screen, "仁心大药房(文三路店)", R.id.img_xing5));
    }

    /** The drug mall tab of the patient's main screen, after tapping it. */
    private static View mallTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking lay_quan attaches the mall fragment. It is then found among the activity's
        // support fragments by type, and its root view is what later lookups search.
        main.findViewById(R.id.lay_quan).performClick();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_ShangCheng) return f.getView();
        }
        // Thrown when no attached fragment is a Fragment_ShangCheng, so a missing mall tab fails
        // the test at once instead of leaving later lookups to fail.
        throw new AssertionError("no mall tab");
    }

    @Test
    public void mallTabListsDrugsBySalesFiltersByTypeAndFillsTheCart() {
        loginAs("13800000001");
        View shown = mallTab();
        // The drug list and the type tabs load separately, so the wait needs both before the order
        // is checked.
        waitUntil(() -> texts(shown).contains("感冒灵颗粒") && showing(shown, "肠胃用药") != null);
        List<String> t = texts(shown);
        // Positions within texts are compared, so a smaller index means the drug is listed
        // earlier, and the expected order is the sales order.
        assertTrue(t.toString(), t.indexOf("维生素C片") < t.indexOf("健胃消食片") && t.indexOf("健胃消食片") < t.indexOf("感冒灵颗粒"));

        tap(shown, "肠胃用药");
        // After the type filter, 感冒灵颗粒 must be gone and 蒙脱石散 must appear. 健胃消食片, checked next,
        // belongs to both lists.
        waitUntil(() -> !texts(shown).contains("感冒灵颗粒") && texts(shown).contains("蒙脱石散"));
        assertTrue(texts(shown).contains("健胃消食片"));
        near(shown, "蒙脱石散", R.id.btn_jia).performClick();
        waitUntil(() -> !backend.store.where("cartItems", "accountId", "1").isEmpty());
        // The cart row for account 1 names drug 3, the 蒙脱石散 just added.
        assertEquals("3", Store.str(backend.store.where("cartItems", "accountId", "1").get(0), "drugId"));
    }

    @Test
    public void aDrugTheCartRefusedIsAddedOnceAfterLoggingIn() {
        View shown = mallTab();
        waitUntil(() -> texts(shown).contains("感冒灵颗粒"));
        // The first tap happens logged out and is refused with a toast.
        near(shown, "感冒灵颗粒", R.id.btn_jia).performClick();
        waitUntil(() -> ShadowToast.showedToast("请先登录"));
        settle();
        loginAs("13800000001");
        near(shown, "感冒灵颗粒", R.id.btn_jia).performClick();
        waitUntil(() -> !backend.store.where("cartItems", "accountId", "1").isEmpty());
        // A count of 1 after the second tap shows that the refused tap was not added again after
        // logging in.
        assertEquals("1", Store.str(backend.store.where("cartItems", "accountId", "1").get(0), "count"));
    }

    @Test
    public void pharmacyHomeFiltersByTypeAndSearchesDrugs() {
        Activity home = Robolectric.buildActivity(YaoDianManagerActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("板蓝根颗粒") && showing(screen, "维生素钙") != null);

        tap(screen, "维生素钙");
        waitUntil(() -> texts(screen).contains("钙尔奇碳酸钙D3片") && !texts(screen).contains("板蓝根颗粒"));
        EditText search = home.findViewById(R.id.et_search);
        search.setText("颗粒");
        // onEditorAction with the search action fires the field's editor listener the way the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results bring back 板蓝根颗粒, which the 维生素钙 filter had just hidden, so the search is
        // not limited to the selected type.
        waitUntil(() -> texts(screen).contains("板蓝根颗粒") && !texts(screen).contains("维生素C片"));
        assertTrue(texts(screen).contains("感冒灵颗粒"));

        tap(screen, "板蓝根颗粒");
        assertEquals("9", started(home, YaoPinDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void mapShowsOpenPharmaciesNearByAndOpensOne() {
        // The map reads its position from the static Params fields while it is built. They are
        // cleared in finally so no other test inherits the location, even if building throws.
        Params.Temp_Lat = "30.2750";
        Params.Temp_Lng = "120.1300";
        Activity map;
        try {
            map = Robolectric.buildActivity(FuJinYaoDianActivity.class).setup().get();
        } finally {
            Params.Temp_Lat = Params.Temp_Lng = "";
        }
        ViewGroup mapView = map.findViewById(R.id.map_view);
        // Markers are added as children of the map view once the server answers, so the wait is
        // for at least three of them.
        waitUntil(() -> mapView.getChildCount() >= 3);
        List<String> titles = new ArrayList<>();
        View second = null;
        for (int i = 0; i < mapView.getChildCount(); i++) {
            // Each child view carries its Marker as tag. The title is the pharmacy id, as tapping
            // title "2" opens pharmacy 2 below.
            Marker m = (Marker) mapView.getChildAt(i).getTag();
            titles.add(m.getTitle());
            if (m.getTitle().equals("2")) second = mapView.getChildAt(i);
        }
        // Only pharmacies 1, 2 and 4 get markers, in that order.
        assertEquals("[1, 2, 4]", titles.toString());

        second.performClick();
        assertEquals("2", started(map, YaoDianDetailActivity.class).getStringExtra("id"));
        map.findViewById(R.id.btn_wenzi).performClick();
        Intent list = shadowOf(map).getNextStartedActivity();
        assertEquals(JiSuYaoDianListActivity.class.getName(), list.getComponent().getClassName());
        // The latitude travels as a string that may be formatted differently from "30.2750", so it
        // is parsed and compared with a tolerance.
        assertEquals(30.275, Double.parseDouble(list.getStringExtra("lat")), 1e-6);
    }

    @Test
    public void quickServiceListShowsOpenQuickPharmaciesNearestFirst() {
        Intent intent = new Intent().putExtra("status", "1").putExtra("lat", "30.2750").putExtra("lng", "120.1300");
        Activity list = Robolectric.buildActivity(JiSuYaoDianListActivity.class, intent).setup().get();
        View screen = list.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("百草堂药店(古墩路店)"));
        List<String> t = texts(screen);
        // A smaller index means listed earlier, so 仁心大药房 must come before 百草堂药店, nearest first.
        assertTrue(t.toString(), t.indexOf("仁心大药房(文三路店)") < t.indexOf("百草堂药店(古墩路店)"));
        // 484m is the distance text of a listed pharmacy. 康宁药房 and 益丰大药房 must be left out of this
        // status-1 list.
        assertTrue(t.toString(), t.contains("484m") && !t.contains("康宁药房(城西店)") && !t.contains("益丰大药房(西溪店)"));

        tap(screen, "百草堂药店(古墩路店)");
        assertEquals("2", started(list, YaoDianDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void pharmacyPageListsDrugsByTypeAndFillsTheCart() {
        loginAs("13800000011");
        Activity page = Robolectric.buildActivity(YaoDianDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        View screen = page.getWindow().getDecorView();
        // tv_num is looked up inside lay_shopcar so that no other view with the same id can be
        // picked.
        TextView count = page.findViewById(R.id.lay_shopcar).findViewById(R.id.tv_num);
        waitUntil(() -> texts(screen).contains("布洛芬缓释胶囊") && "3".equals(count.getText().toString()));
        // The cart starts with 3 items worth ￥41.50, loaded for this account before anything is
        // tapped.
        assertEquals("￥41.50", ((TextView) page.findViewById(R.id.tv_totalPrice)).getText().toString());
        assertFalse(texts(screen).contains("慢病用药"));

        AdapterView<?> types = page.findViewById(R.id.lv_fenlei);
        // performItemClick with a null view and position 1 selects the second type in the side
        // list, just as a tap on that row would.
        types.performItemClick(null, 1, 0);
        waitUntil(() -> showing(screen, "蒙脱石散") != null);
        near(screen, "蒙脱石散", R.id.btn_jia).performClick();
        waitUntil(() -> "4".equals(count.getText().toString()));
        // Adding one 蒙脱石散 moves the count from 3 to 4 and the total from ￥41.50 to ￥59.50, so that
        // drug costs ￥18.00.
        assertEquals("￥59.50", ((TextView) page.findViewById(R.id.tv_totalPrice)).getText().toString());
        // The cart row is picked by drugId because account mall-1 already holds other items.
        JsonObject item = backend.store.where("cartItems", r -> "3".equals(Store.str(r, "drugId"))).get(0);
        assertEquals("mall-1", Store.str(item, "accountId"));
        assertEquals("1", Store.str(item, "count"));

        ((android.support.design.widget.TabLayout) page.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        waitUntil(() -> texts(laidOut(page)).contains("效果不错，送药很快"));
    }

    @Test
    public void pharmacyIntroductionShowsItsLicences() {
        Activity page = Robolectric.buildActivity(YaoDianDetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitUntil(() -> "百草堂药店(古墩路店)".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        // lay_jianjie opens the licence screen, which is then built from the intent it started.
        page.findViewById(R.id.lay_jianjie).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YaoDianZiZhiActivity.class.getName(), next.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(YaoDianZiZhiActivity.class, next).setup().get();
        assertEquals("杭州市西湖区古墩路66号", ((TextView) intro.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void searchInAPharmacyFindsOnlyItsDrugs() {
        // The search is bound to pharmacy 2 through the extra "id".
        Activity search = Robolectric.buildActivity(YaoDianYaoPinSearchActivity.class, new Intent().putExtra("id", "2")).setup().get();
        View screen = search.getWindow().getDecorView();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("片");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(screen).contains("硝苯地平缓释片"));
        assertTrue(texts(screen).contains("钙尔奇碳酸钙D3片"));
        // 维生素C片 also matches 片, so its absence proves that drugs from other pharmacies are
        // filtered out.
        assertFalse(texts(screen).contains("维生素C片"));
    }

    @Test
    public void reportOnAPharmacyIsSentWithItsPicture() throws Exception {
        loginAs("13800000001");
        Activity report = Robolectric.buildActivity(YaoDianJuBaoActivity.class, new Intent().putExtra("id", "3")).setup().get();
        ((EditText) report.findViewById(R.id.et_content)).setText("药品过期仍在销售");
        // The first child of rec_imgs is the tile that adds a picture.
        View addTile = ((ViewGroup) report.findViewById(R.id.rec_imgs)).getChildAt(0);
        addTile.performClick();
        // The recorded intent is kept so that receiveResult below can answer the same request.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File picture = File.createTempFile("receipt", ".png");
        // Arbitrary bytes that only have to come back unchanged from the server.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());
        // The chosen paths are handed back under "selected_result", as the picker returns them.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_result", chosen));

        report.findViewById(R.id.btn_save).performClick();
        // The toast is checked only after the screen finishes, once the upload and the report have
        // both been accepted.
        waitUntil(report::isFinishing);
        assertTrue(ShadowToast.showedToast("举报成功"));
        JsonObject row = backend.store.table("denouncements").get(0);
        assertEquals("3", Store.str(row, "pharmacyId"));
        assertEquals("药品过期仍在销售", Store.str(row, "content"));
        // img1 holds a path relative to the backend's base URL. Downloading it and comparing the
        // bytes proves the picture was stored as sent.
        try (InputStream in = new URL(backend.baseUrl() + Store.str(row, "img1")).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void drugDetailIsFavouritedAddedToTheCartAndBought() {
        loginAs("13800000001");
        YaoPinDetailActivity drug = Robolectric.buildActivity(YaoPinDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        View screen = drug.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("效果不错，送药很快") && texts(screen).contains("感冒灵颗粒"));

        drug.findViewById(R.id.lay_shoucang).performClick();
        // A favourite row is keyed by account, target id and targetType "drug".
        waitUntil(() -> !backend.store.where("favourites", r -> "1".equals(Store.str(r, "accountId"))
                && "1".equals(Store.str(r, "targetId")) && "drug".equals(Store.str(r, "targetType"))).isEmpty());
        // One press of btn_jia before adding to the cart gives a stored count of 2.
        drug.findViewById(R.id.btn_jia).performClick();
        drug.findViewById(R.id.lay_gouwuche).performClick();
        waitUntil(() -> ShadowToast.showedToast("已加入购物车"));
        JsonObject item = backend.store.where("cartItems", "accountId", "1").get(0);
        assertEquals("2", Store.str(item, "count"));

        // Settling hands the cart to ConfirmOrderActivity through the static Params.GATemp_Car,
        // not through the intent, so that object is checked directly.
        drug.findViewById(R.id.lay_jiesuan).performClick();
        Intent buy = shadowOf(drug).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("buy", buy.getStringExtra("type"));
        assertEquals("1", Params.GATemp_Car.getPharmacyId());
        assertEquals("2", Params.GATemp_Car.getDrugList().get(0).getCount());
    }

    @Test
    public void goodsCategoriesLeadToTheGoodsAndTheirDetail() {
        loginAs("13800000011");
        Activity cats = Robolectric.buildActivity(FenLeiListActivity.class).setup().get();
        View screen = cats.getWindow().getDecorView();
        // tv_tcount shows 4 once the categories have loaded.
        waitUntil(() -> texts(screen).contains("体温计") && "4".equals(((TextView) cats.findViewById(R.id.tv_tcount)).getText().toString()));
        tap(screen, "防护用品");
        waitUntil(() -> texts(screen).contains("口罩") && !texts(screen).contains("体温计"));
        tap(screen, "口罩");
        Intent goodsOf = shadowOf(cats).getNextStartedActivity();
        assertEquals(ShangPinListActivity.class.getName(), goodsOf.getComponent().getClassName());

        Activity goods = Robolectric.buildActivity(ShangPinListActivity.class, goodsOf).setup().get();
        View list = goods.getWindow().getDecorView();
        waitUntil(() -> texts(list).contains("医用外科口罩(50只)"));
        // The goods list is limited to the chosen category, so 电子体温计 is not shown.
        assertFalse(texts(list).contains("电子体温计"));
        tap(list, "医用外科口罩(50只)");
        Intent detailOf = shadowOf(goods).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ShangPinDetailActivity.class, detailOf).setup().get();
        // The detail screen shows the price once loaded.
        waitUntil(() -> "￥29.90".equals(((TextView) detail.findViewById(R.id.tv_price)).getText().toString()));
    }

    /** The screen measured and laid out at 1080x1920, so that its lists make their rows. */
    static View laidOut(Activity a) {
        View v = a.getWindow().getDecorView();
        // Exact measure specs fix the screen at 1080x1920, whatever the views ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** Taps the list row or the clickable view that shows the text. */
    static void tap(View root, String text) {
        // The loop climbs parents from the view showing the text and stops at the top, where the
        // parent is no longer a View.
        for (View c = showing(root, text); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            ViewParent p = c.getParent();
            // A row inside an AdapterView gets performItemClick with its position, so the list's
            // item listener fires even though the row has no click listener of its own.
            if (p instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) p;
                a.performItemClick(c, a.getPositionForView(c), 0);
                return;
            }
            // Outside lists, the nearest ancestor with a click listener receives the tap.
            if (c.hasOnClickListeners()) {
                c.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap for " + text);
    }

    /** The view of that id in the row that shows the text. */
    static View near(View root, String text, int id) {
        // Climbing from the text outwards, the first ancestor that contains the id wins, so the
        // view in the same row is found before the same id in another row.
        for (View c = showing(root, text); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            View hit = c.findViewById(id);
            if (hit != null) return hit;
        }
        throw new AssertionError("no view near " + text);
    }
}
