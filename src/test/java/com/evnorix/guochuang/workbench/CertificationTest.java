/*
 * Tests the doctor and nurse certification forms: filling each field, uploading the certificate
 * photos through the album and crop steps, and how the backend handles the application. Each test
 * opens a form with istype 0 or 1, fills it and submits it. It then checks the toast, whether the
 * form closed, and the pending certification rows of the account. The department static fields are
 * set before each form opens and cleared after each test.
 */
package com.evnorix.guochuang.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShiRenZhengActivity;
import com.evnorix.guochuang.gcactivity.YiShengRenZhengActivity;
import com.evnorix.guochuang.share.Params;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

public class CertificationTest extends Forms {

    @After
    public void forgetDepartment() {
        Params.Temp_BuMenName = "";
        Params.Temp_BuMenId = "";
    }

    /** Opens the form as its opener does, with the department BuMen1Activity left behind. */
    private Activity open(Class<? extends Activity> form, String istype) {
        // The form takes its department from these static fields, and the application later stores
        // it as departmentId doctor-5.
        Params.Temp_BuMenName = "心血管内科";
        Params.Temp_BuMenId = "doctor-5";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("istype", istype);
        return Robolectric.buildActivity(form, i).setup().get();
    }

    /** Fills every field: the title from its picker, the numbers, and each photo from the album through the crop. */
    private void fill(Activity a, int photos) {
        a.findViewById(R.id.lay_zhicheng).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The title picker returns id 2 with its name, which makes the stored application level 2.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("id", "2").putExtra("name", "主治医师"));
        type(a, R.id.et_yiyuan, "杭州市第一人民医院");
        type(a, R.id.et_tel, "0571-87065701");
        type(a, R.id.et_zhiyezhengbianhao, "110330100099999");
        type(a, R.id.et_zigebianhao, "199833110000999");
        type(a, R.id.et_zhichengbiaohao, "ZC2020330999");
        // The photo slots are in a fixed order, so photos = 2 fills the first two and leaves the
        // title certificate empty, and a value above 3 would run past the array.
        int[] slots = {R.id.img_zhiye, R.id.img_zige, R.id.img_zhicheng};
        for (int i = 0; i < photos; i++) {
            a.findViewById(slots[i]).performClick();
            // Option 1 of the sheet picks the album, which is then started for a result.
            chooseInSheet(1);
            ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
            // Each album answer gets its own content URI, differing by the loop index.
            shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/" + i)));
            ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
            // After the album, the form must start the system crop action, which is answered with
            // a 400 by 300 bitmap under the key data.
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        }
    }

    private static void submit(Activity a) {
        a.findViewById(R.id.btn_save).performClick();
        // Returns when the form closes on success, or as soon as any toast appears, since refusals
        // are reported by toast.
        waitUntil(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    private static List<JsonObject> applications(String accountId) {
        // Returns pending applications only, meaning rows of the given account whose status is 0.
        return backend.store.where("certifications", r -> Store.str(r, "accountId").equals(accountId) && Store.str(r, "status").equals("0"));
    }

    @Test
    public void patientAppliesToBeADoctorWithThreeCertificatePhotos() {
        loginAs("13800000001");
        Activity form = open(YiShengRenZhengActivity.class, "0");
        fill(form, 3);
        submit(form);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Account 1 is the patient logged in above.
        JsonObject c = applications("1").get(0);
        assertEquals("doctor", Store.str(c, "type"));
        assertEquals("2", Store.str(c, "level"));
        assertEquals("doctor-5", Store.str(c, "departmentId"));
        assertEquals("110330100099999", Store.str(c, "practiceCertificateNo"));
        assertEquals("ZC2020330999", Store.str(c, "titleCertificateNo"));
        for (String photo : new String[]{"practiceCertificate", "qualificationCertificate", "titleCertificate"}) {
            // The name of the failing photo serves as the assertion message.
            assertTrue(photo, Store.str(c, photo).startsWith("upload/"));
        }
    }

    @Test
    public void certifiedNurseAppliesAgainForAnotherTitle() {
        loginAs("13800000003");
        Activity form = open(HuShiRenZhengActivity.class, "1");
        fill(form, 3);
        submit(form);
        assertTrue(form.isFinishing());
        // Account 3 is the nurse logged in above, and istype 1 is stored as afresh 1.
        JsonObject c = applications("3").get(0);
        assertEquals("nurse", Store.str(c, "type"));
        assertEquals("1", Store.str(c, "afresh"));
        assertEquals("杭州市第一人民医院", Store.str(c, "hospitalName"));
    }

    @Test
    public void anApplicationUnderReviewCannotBeSentAgain() {
        loginAs("13800000001");
        Activity first = open(YiShengRenZhengActivity.class, "0");
        fill(first, 3);
        submit(first);
        // Without this reset, the second submit's wait would return at once on the first form's
        // toast.
        ShadowToast.reset();
        // The second form is the nurse form, so a pending application also blocks an application
        // of the other type.
        Activity second = open(HuShiRenZhengActivity.class, "0");
        fill(second, 3);
        submit(second);
        assertEquals("您的认证申请正在审核中", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // Only the first application was stored.
        assertEquals(1, applications("1").size());
    }

    @Test
    public void aCertifiedDoctorCannotApplyAsANewcomer() {
        loginAs("13800000002");
        Activity form = open(YiShengRenZhengActivity.class, "0");
        fill(form, 3);
        submit(form);
        assertEquals("您已通过认证，无需重复申请", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A certified account gets no new pending row.
        assertTrue(applications("2").isEmpty());
    }

    @Test
    public void theFormWantsAllThreePhotos() {
        loginAs("13800000001");
        Activity form = open(YiShengRenZhengActivity.class, "0");
        fill(form, 2);
        // With two photos the third slot, the title certificate, is still empty, and the form
        // names it in its toast.
        form.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("请上传职称证照片", ShadowToast.getTextOfLatestToast());
        assertTrue(applications("1").isEmpty());
    }
}
