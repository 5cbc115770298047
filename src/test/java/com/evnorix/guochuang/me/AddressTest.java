/*
 * Drives the address screens end to end as the logged-in account and checks both what the widgets
 * show and the address rows the backend store holds for account "1". Each test builds a screen,
 * finds rows by their displayed text and clicks them, then follows the started intent into the
 * next screen with open. Results come back to the asking screen through handBack, and waitUntil
 * polls until asynchronous loads and saves land. The list is paused and resumed so that it reloads
 * after a form saves.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddAddressActivity;
import com.evnorix.guochuang.gcactivity.ManagerAddressActivity;
import com.evnorix.guochuang.gcactivity.SelectShengShiQuActivity;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AddressTest extends MeTestBase {

    /**
     * Runs before every test, so each screen starts with a logged-in session for that phone.
     */
    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    /**
     * Reads the address rows stored for account "1". The add test reads index 2 as the new row, so
     * it relies on two rows existing beforehand and on the new one coming third.
     */
    private static List<JsonObject> addresses() {
        return backend.store.where("addresses", "accountId", "1");
    }

    /**
     * Fills only the typed fields; the region is set separately through the region picker.
     */
    private static void fill(Activity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(detail);
    }

    @Test
    public void addressIsAddedWithAPickedRegion() {
        ActivityController<ManagerAddressActivity> c = Robolectric.buildActivity(ManagerAddressActivity.class).setup();
        // The existing row is looked up before the add button is clicked, so the form opens after
        // the list has shown its data.
        row(c.get(), R.id.lv_list, "张三    13800000001");
        c.get().findViewById(R.id.btn_wenzi).performClick();
        Intent add = shadowOf(c.get()).getNextStartedActivity();
        AddAddressActivity form = open(add);
        fill(form, "李四", "13700000000", "清波街5号");

        form.findViewById(R.id.lay_selectaddress).performClick();
        // Keeps the intent that was started for a result so that handBack can pair the picker's
        // result with this request.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectShengShiQuActivity regions = open(asked);
        LoopView district = regions.findViewById(R.id.wv_qu);
        // The wheel may still be loading, so the position is set and save is retried until the
        // picker finishes. Index 1 on the district wheel gives the district text asserted below.
        waitUntil(() -> {
            district.setInitPosition(1);
            regions.findViewById(R.id.btn_save).performClick();
            return regions.isFinishing();
        });
        // Without handing the result back, the form would not know the region, and save would be
        // refused as it is in the refusal test.
        handBack(form, asked, regions);
        assertEquals("浙江省杭州市上城区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        form.findViewById(R.id.btn_save).performClick();
        waitUntil(form::isFinishing);

        // The account already holds two addresses, ids "1" and "2", which the other tests use, so
        // the new one is at index 2. It is stored as not default.
        JsonObject added = addresses().get(2);
        assertEquals("330102", added.get("district").getAsString());
        assertEquals("0", added.get("isDefault").getAsString());
        // Pausing and resuming makes the list reload, so the new row appears.
        c.pause().resume();
        View shown = row(c.get(), R.id.lv_list, "李四    13700000000");
        // The list row joins the picked region text with the typed detail.
        assertTrue(texts(shown).contains("浙江省杭州市上城区清波街5号"));
    }

    @Test
    public void addressIsMadeDefaultEditedAndDeleted() {
        ManagerAddressActivity list = Robolectric.buildActivity(ManagerAddressActivity.class).setup().get();
        // Tapping the default control on address "2" makes it default and clears the flag on
        // address "1", so the account keeps a single default.
        row(list, R.id.lv_list, "张母    13900000011").findViewById(R.id.tv_moren).performClick();
        waitUntil(() -> "1".equals(backend.store.find("addresses", "2").get("isDefault").getAsString()));
        assertEquals("0", backend.store.find("addresses", "1").get("isDefault").getAsString());
        // The list is awaited separately because the store can change before the row is redrawn.
        waitUntil(() -> texts(row(list, R.id.lv_list, "张母    13900000011")).contains("默认地址"));

        row(list, R.id.lv_list, "张三    13800000001").findViewById(R.id.tv_edit).performClick();
        // Edit opens the form for a result with the stored values, so the region text is already
        // filled in.
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity form = open(edit);
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) form.findViewById(R.id.et_address)).setText("文三路200号");
        form.findViewById(R.id.btn_save).performClick();
        waitUntil(form::isFinishing);
        assertEquals("文三路200号", backend.store.find("addresses", "1").get("addressDetails").getAsString());
        // Only the detail was retyped, so the stored district keeps its earlier value.
        assertEquals("330106", backend.store.find("addresses", "1").get("district").getAsString());

        row(list, R.id.lv_list, "张三    13800000001").findViewById(R.id.tv_delete).performClick();
        // Deletion is checked first in the store and then in the list, and both are polled because
        // the request is asynchronous.
        waitUntil(() -> backend.store.find("addresses", "1") == null);
        waitUntil(() -> !texts(list.getWindow().getDecorView()).contains("张三    13800000001"));
    }

    @Test
    public void selectModeHandsTheAddressBack() {
        // The "select" type puts the list into picking mode, where tapping a row hands the address
        // back instead of opening it.
        ManagerAddressActivity list = Robolectric.buildActivity(ManagerAddressActivity.class,
                new Intent().putExtra("type", "select")).setup().get();
        View shown = row(list, R.id.lv_list, "张母    13900000011");
        ListView lv = list.findViewById(R.id.lv_list);
        // performItemClick with the row's child index drives the list's item listener in the same
        // way a real tap does.
        lv.performItemClick(shown, lv.indexOfChild(shown), 0);
        assertTrue(list.isFinishing());
        // The result is code 101 plus the address id, an area id and the full joined address. The
        // area id is the same value that the edit intent below passes as shiId for this address.
        assertEquals(101, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("2", picked.getStringExtra("addressId"));
        assertEquals("330200", picked.getStringExtra("areaId"));
        assertEquals("浙江省宁波市海曙区中山西路8号", picked.getStringExtra("address"));
    }

    @Test
    public void addressWithoutRegionOrWithABadPhoneIsRefused() {
        // With no region chosen, save is refused with the region toast even though the phone is
        // also too short.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        fill(form, "李四", "1370000", "清波街5号");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // The edit intent fills every field of address "2", including its region, so the
        // seven-digit phone is the only fault.
        Intent edit = new Intent().putExtra("type", "edit").putExtra("aid", "2").putExtra("shengId", "330000")
                .putExtra("shiId", "330200").putExtra("quId", "330203").putExtra("sheng", "浙江省").putExtra("shi", "宁波市")
                .putExtra("qu", "海曙区").putExtra("address", "中山西路8号").putExtra("name", "张母").putExtra("tel", "1390000");
        AddAddressActivity bad = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        bad.findViewById(R.id.btn_save).performClick();
        // The phone refusal is polled for because it is not checked as soon as the click returns.
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!bad.isFinishing());
        assertNull(shadowOf(bad).getResultIntent());
        // The stored phone still has its old value, so the refused edit never reached the store.
        assertEquals("13900000011", backend.store.find("addresses", "2").get("mobile").getAsString());
    }
}
