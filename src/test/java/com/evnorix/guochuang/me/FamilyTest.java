/*
 * Tests the family card form and the family member form, both reached by clicking a row on the
 * settings screen and opening the intent that click started. cardForm fills in a name, the female
 * option, a phone and a relation from the wheel, then presses save. Tests then check the account's
 * stored familyCards rows or the refusal toast. The member form does not save; it returns its data
 * to the caller with Params.N101.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.AddJiaShuKaActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.share.Params;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FamilyTest extends MeTestBase {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    /** Opens the screen that the settings row starts. */
    private static Activity fromSettings(int row) {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(row).performClick();
        // getNextStartedActivity takes the intent the row click started, and open builds that
        // screen.
        return open(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * Returns right after the save click without waiting, so each caller decides whether to wait
     * for finishing or for a toast.
     */
    private static AddJiaShuKaActivity cardForm(String phone) {
        AddJiaShuKaActivity form = (AddJiaShuKaActivity) fromSettings(R.id.lay_jiuzhenka);
        ((EditText) form.findViewById(R.id.et_name)).setText("张小明");
        ((RadioButton) form.findViewById(R.id.rb_nv)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_tel)).setText(phone);
        form.findViewById(R.id.lay_guanxi).performClick();
        // Wheel row 3 is stored as relationshipId "4", and row 0 in the member test gives id "1",
        // so the id is the row index plus one.
        pick(form, R.id.wv_guanxi, 3);
        form.findViewById(R.id.btn_save).performClick();
        return form;
    }

    @Test
    public void familyCardIsCreated() {
        AddJiaShuKaActivity form = cardForm("13600000000");
        waitUntil(form::isFinishing);
        assertEquals("就诊卡添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = backend.store.where("familyCards", "accountId", "1").get(0);
        assertEquals("4", card.get("relationshipId").getAsString());
        // Checking the female radio button stores sex "0".
        assertEquals("0", card.get("sex").getAsString());
        assertEquals("张小明", card.get("relationName").getAsString());
    }

    @Test
    public void familyCardWithABadPhoneIsRefused() {
        AddJiaShuKaActivity form = cardForm("1360000");
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // A bad phone keeps the form open and stores no card for the account.
        assertFalse(form.isFinishing());
        assertTrue(backend.store.where("familyCards", "accountId", "1").isEmpty());
    }

    @Test
    public void familyMemberIsHandedBack() {
        // This form finishes as soon as save is clicked, with no request to wait for, so it is
        // asserted without waitUntil.
        Activity form = fromSettings(R.id.lay_jiating);
        ((EditText) form.findViewById(R.id.et_jiashuxingming)).setText("张建国");
        form.findViewById(R.id.lay_qinshuguanxi).performClick();
        pick(form, R.id.wv_guanxi, 0);
        ((EditText) form.findViewById(R.id.et_nianling)).setText("62");
        ((EditText) form.findViewById(R.id.et_lianxidianhua)).setText("13500000000");
        form.findViewById(R.id.btn_save).performClick();

        assertTrue(form.isFinishing());
        assertEquals(Params.N101, shadowOf(form).getResultCode());
        Intent member = shadowOf(form).getResultIntent();
        // Row 0 of the relation wheel is returned as both its label and its id "1".
        assertEquals("父亲", member.getStringExtra("jiashuguanxi"));
        assertEquals("1", member.getStringExtra("jiashuguanxiid"));
        assertEquals("62", member.getStringExtra("nianling"));
    }
}
