/*
 * Tests for the package shop tab inside the main screen and for a package's detail screen. The
 * shop test opens the tab from the bottom bar, finds the shop fragment's view among the support
 * fragments, and checks that each kind tab lists only its own packages before a row opens the
 * detail. The detail test loads package 2 and checks its formatted use count and price. It then
 * checks that booking passes the package id and the bare price on to the order screen.
 */
package com.evnorix.guochuang.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.fragment.Fragment_JianKangChaoShi;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCanDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The package shop tab and a package's detail. */
public class PackageShopTest extends HealthTests {

    @Test
    public void shopTabListsThePackagesOfTheChosenKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // lay_car switches the main screen to the shop fragment.
        main.findViewById(R.id.lay_car).performClick();
        View tab = null;
        // The shop's view is taken from the fragment manager; tab stays null if no shop fragment
        // is present.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment_JianKangChaoShi) tab = f.getView();
        // An effectively final copy, so the lambdas below can use it.
        View shop = tab;
        waitUntil(() -> texts(shop).contains("入职基础体检套餐"));
        assertTrue(texts(shop).contains("中老年全面体检套餐"));
        assertFalse(texts(shop).contains("家庭医生上门问诊套餐"));

        ((TabLayout) shop.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // The second kind tab lists the doctor package and drops the exam packages.
        waitUntil(() -> texts(shop).contains("家庭医生上门问诊套餐"));
        assertFalse(texts(shop).contains("入职基础体检套餐"));

        row(shop, "家庭医生上门问诊套餐").performClick();
        // The row opens the detail screen with the package id 3.
        assertEquals("3", started(main, TaoCanDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void detailShowsThePackageAndBookingOpensTheOrder() {
        loginAs("13800000001");
        TaoCanDetailActivity detail = Robolectric.buildActivity(TaoCanDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        waitShows(detail, "中老年全面体检套餐");
        assertEquals("套餐：2次", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        // The detail shows the price with a currency sign, but the order screen receives it
        // without one.
        assertEquals("￥598.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());

        detail.findViewById(R.id.btn_yuyue).performClick();
        Intent order = started(detail, AddTaoCanYuYueActivity.class);
        assertEquals("2", order.getStringExtra("id"));
        assertEquals("598.00", order.getStringExtra("price"));
    }
}
