/*
 * Tests the profile, head picture and real-name screens against the backend's account "1". The
 * profile test reads the shown occupation, marital status and sex, picks new values from a wheel
 * and saves. The head-picture test writes a red PNG, sends it back as the album result, lets the
 * crop screen scale it and checks the uploaded path in both preferences and account. The real-name
 * tests submit the name and ID number through submitRealName. They check acceptance for review,
 * the local 18-digit rule and refusal while a review is pending.
 */
package com.evnorix.guochuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.SelectHunYinTypeActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.wo.ChangeHeadActivity;
import com.evnorix.guochuang.wo.TuPianJianQieActivity;
import com.evnorix.guochuang.wo.WoDeZiLiaoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ProfileTest extends MeTestBase {

    /**
     * Looked up again on each call, so asserts see the store's state after the screen's requests,
     * not a copy taken earlier.
     */
    private static JsonObject patient() {
        return backend.store.find("accounts", "1");
    }

    @Test
    public void profileShowsAndSavesWithThePickedOccupationAndMaritalStatus() {
        loginAs("13800000001");
        WoDeZiLiaoActivity profile = Robolectric.buildActivity(WoDeZiLiaoActivity.class).setup().get();
        TextView job = profile.findViewById(R.id.tv_zhiye);
        // The occupation label fills in only after the profile loads, so this wait also orders the
        // next two asserts after the load.
        waitUntil(() -> job.getText().toString().equals("工程师"));
        assertEquals("已婚", ((TextView) profile.findViewById(R.id.tv_hunyin)).getText().toString());
        assertEquals("男", ((TextView) profile.findViewById(R.id.tv_sex)).getText().toString());

        profile.findViewById(R.id.lay_zhiye).performClick();
        // Wheel index 2 shows "医务人员", and saving stores occupationId "3", so the saved id is not
        // the wheel index.
        pick(profile, R.id.wv_guanxi, 2);
        assertEquals("医务人员", job.getText().toString());
        profile.findViewById(R.id.lay_hunyin).performClick();
        // peekNextStartedActivity checks the marital-status screen was started without consuming
        // the intent, and the value is then picked on the profile's own wheel.
        assertEquals(SelectHunYinTypeActivity.class.getName(), shadowOf(profile).peekNextStartedActivity().getComponent().getClassName());
        pick(profile, R.id.wv_guanxi, 0);
        ((EditText) profile.findViewById(R.id.et_workspace)).setText("杭州市第三人民医院");
        profile.findViewById(R.id.btn_wenzi).performClick();
        // Saving finishes the screen, so finishing marks that the save request has returned.
        waitUntil(profile::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", patient().get("occupationId").getAsString());
        assertEquals("0", patient().get("maritalStatus").getAsString());
        assertEquals("杭州市第三人民医院", patient().get("companyName").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headPictureIsCroppedAndUploaded() throws Exception {
        loginAs("13800000001");
        File photo = File.createTempFile("photo", ".png");
        Bitmap bm = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChangeHeadActivity head = Robolectric.buildActivity(ChangeHeadActivity.class).setup().get();
        head.findViewById(R.id.btn_wenzi).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = first(sheet.getWindow().getDecorView(), ListView.class);
        // The second entry of the bottom sheet is the album choice, checked by the ACTION_PICK
        // intent that follows.
        items.performItemClick(null, 1, 1);

        Intent album = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Feeds the temp file back as the picked image, which makes the head screen start the crop
        // screen for a result.
        shadowOf(head).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
        TuPianJianQieActivity cropper = open(crop);
        cropper.findViewById(R.id.btn_save).performClick();
        Bitmap cropped = shadowOf(cropper).getResultIntent().getParcelableExtra("data");
        // The 120×80 source comes back 600 pixels wide, and the pixel at (300,300) is still red,
        // so the crop scaled the real image rather than returning a blank bitmap.
        assertEquals(600, cropped.getWidth());
        assertEquals(Color.RED, cropped.getPixel(300, 300));
        // Returns the cropper's result to the head screen, which starts the upload.
        handBack(head, crop, cropper);

        // The "head" preference stays empty until the upload answers, so a non-empty value marks
        // completion.
        waitUntil(() -> !sp().getString("head", "").isEmpty());
        assertTrue(sp().getString("head", "").startsWith("upload/"));
        assertEquals(sp().getString("head", ""), patient().get("userHead").getAsString());
    }

    /**
     * Returns without waiting, so callers choose whether to wait for a server answer or assert a
     * local refusal at once.
     */
    private ShiMinRenZhengActivity submitRealName(String name, String number) {
        ShiMinRenZhengActivity form = Robolectric.buildActivity(ShiMinRenZhengActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_cardnum)).setText(number);
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    @Test
    public void realNameGoesToReview() {
        loginAs("13800000001");
        // Marks the account as refused first, because the untouched account is refused as already
        // in review in the next test.
        patient().addProperty("isPass", "-1");
        ShiMinRenZhengActivity form = submitRealName("张三", "33010619900512123x");
        waitUntil(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("0", patient().get("isPass").getAsString());
        // The lowercase check letter "x" is stored as "X".
        assertEquals("33010619900512123X", patient().get("identityNo").getAsString());
        // The review state is mirrored into the "ispass" preference as well as the account.
        assertEquals("0", sp().getString("ispass", ""));
    }

    @Test
    public void realNameIsRefusedWhileInReviewOrWithAShortNumber() {
        loginAs("13800000001");
        ShiMinRenZhengActivity shortNo = submitRealName("张三", "3301061990051212");
        // A 16-digit number is refused before any request, which is why this toast is asserted
        // without waiting.
        assertEquals("请输入18位身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(!shortNo.isFinishing());

        ShiMinRenZhengActivity again = submitRealName("张三", "330106199005121234");
        waitUntil(() -> "实名认证正在审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
        // Neither refused submission wrote an identity number to the account.
        assertEquals("", patient().get("identityNo").getAsString());
    }
}
