/*
 * Collects a nurse's certification details and uploads them as one multipart POST. These are
 * title, department, hospital, phone, three certificate numbers and three certificate photos. The
 * title comes back through onActivityResult from SelectHuShiZhiChengActivity. The department is
 * copied in onResume from the shared Params.Temp_BuMen values after BuMen1Activity closes. Each
 * photo view records a slot in tag and opens a camera-or-album sheet. The chosen image passes
 * through a crop activity, whose returned bitmap is shown and saved to that slot's file. save
 * validates the fields in a fixed order, picks the endpoint from the "istype" extra and sends the
 * request.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;

import org.json.JSONObject;

public class HuShiRenZhengActivity extends BaseActivity {
    @BindView(R.id.et_zhiyezhengbianhao)
    EditText etZhiyezhengbianhao;
    @BindView(R.id.et_zigebianhao)
    EditText etZigebianhao;
    @BindView(R.id.et_zhichengbiaohao)
    EditText etZhichengbiaohao;
    @BindView(R.id.img_zhiye)
    RoundImageView imgZhiye;
    @BindView(R.id.img_zige)
    RoundImageView imgZige;
    @BindView(R.id.img_zhicheng)
    RoundImageView imgZhicheng;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.lay_zhicheng)
    LinearLayout layZhicheng;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.lay_keshi)
    LinearLayout layKeshi;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_yiyuan)
    EditText etYiyuan;
    @BindView(R.id.et_tel)
    EditText etTel;
    /**
     * Which photo slot the next cropped bitmap fills: 1 for the practice certificate, 2 for the
     * qualification certificate and 3 for the title certificate.
     */
    private int tag = 1;
    /**
     * The image uri most recently handed to cutImage, from either the camera or the album.
     */
    Uri uri;
    /**
     * These files stay null until a crop result is saved for their slot, and save refuses to
     * submit while any of them is null.
     */
    private File file_zhiCheng;
    private File file_zige;
    private File file_zhiye;
    /**
     * The album pick and crop use these request codes. The camera uses the literal 12.
     */
    private int REQUEST_TO_PHOTOALBUM = 101;
    private int REQUEST_TO_PHOTOCUTED = 102;
    /**
     * The title id returned by the title picker, sent to the server as nurseLevel.
     */
    private String yishengId = "";
    /**
     * The department id copied from Params.Temp_BuMenId, sent as departmentId.
     */
    private String keshiId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hushi_ren_zheng);
        ButterKnife.bind(this);
        changTitle("护士认证");
        init();
    }

    @Override
    protected void onResume() {
        // This runs on first display and again after BuMen1Activity closes. That is the only way
        // the department reaches this screen, because that activity is not started for a result.
        super.onResume();
        // If anything here throws, the previous text and id are kept.
        try {
            tvKeshi.setText(Params.Temp_BuMenName);
            keshiId = Params.Temp_BuMenId;
        }catch (Exception e){

        }
    }

    private void init() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        layZhicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HuShiRenZhengActivity.this,SelectHuShiZhiChengActivity.class);
                startActivityForResult(intent,Params.N103);
            }
        });
        // Started without a request code, so the department choice is read back in onResume rather
        // than in onActivityResult.
        layKeshi.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HuShiRenZhengActivity.this,BuMen1Activity.class);
                startActivity(intent);
            }
        });
        // Each of the three photo views sets its slot before opening the same picker sheet. The
        // slot is read only when the crop result arrives.
        imgZhiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag = 1;
                uploadHead();
            }
        });
        imgZige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag = 2;
                uploadHead();
            }
        });
        imgZhicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag = 3;
                uploadHead();
            }
        });
    }
    /**
     * Checks run in order and stop at the first gap with a toast: the picked title and department
     * first, then the typed fields, then the three photos.
     */
    private void save() {
        if (TextUtils.isEmpty(tvZhicheng.getText().toString().trim())){
            Utils.showToast(getApplicationContext(), "请选择护士职称");
            return;
        }
        if (TextUtils.isEmpty(tvKeshi.getText().toString().trim())){
            Utils.showToast(getApplicationContext(), "请选择所属科室");
            return;
        }
        if (TextUtils.isEmpty(etYiyuan.getText().toString().trim())){
            Utils.showToast(getApplicationContext(), "请输入所属医院");
            return;
        }
        if (Utils.isEmptyEdit(etTel)){
            Utils.showToast(getApplicationContext(), "请输入工作电话");
            return;
        }
        if (Utils.isEmptyEdit(etZhiyezhengbianhao)){
            Utils.showToast(getApplicationContext(), "请输入执业证编号");
            return;
        }
        if (Utils.isEmptyEdit(etZigebianhao)){
            Utils.showToast(getApplicationContext(), "请输入资格证编号");
            return;
        }
        if (Utils.isEmptyEdit(etZhichengbiaohao)){
            Utils.showToast(getApplicationContext(), "请输入职称编号");
            return;
        }
        if (file_zige==null){
            Utils.showToast(getApplicationContext(), "请上传资格证照片");
            return;
        }
        if (file_zhiye==null){
            Utils.showToast(getApplicationContext(), "请上传执业证照片");
            return;
        }
        if (file_zhiCheng==null){
            Utils.showToast(getApplicationContext(), "请上传职称证照片");
            return;
        }
        // The launching intent must carry an "istype" string. The value "0" selects HuShiRenZheng
        // and any other value selects HuShiRenZheng2, and the same value is also sent as afresh.
        if(getIntent().getStringExtra("istype").equals("0")){
            mRequest= NoHttp.createStringRequest(HttpIp.HuShiRenZheng, HttpIp.POST);
        }else{
            mRequest= NoHttp.createStringRequest(HttpIp.HuShiRenZheng2, HttpIp.POST);
        }
        // The session token saved in sp goes in the header. It is empty if none was stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nurseLevel",yishengId); //职称
        mRequest.add("hospitalName",etYiyuan.getText().toString()); //医院名称
        mRequest.add("departmentId",keshiId); //科室id
        mRequest.add("practiceCertificate_file", new FileBinary(file_zhiye)); //执业证照片
        mRequest.add("qualificationCertificate_file", new FileBinary(file_zige)); //资格证照片
        mRequest.add("titleCertificate_file", new FileBinary(file_zhiCheng)); //职称证照片
        mRequest.add("afresh",getIntent().getStringExtra("istype")); //0提交
        mRequest.add("qualificationCertificateNo",etZigebianhao.getText().toString());//资格证编号
        mRequest.add("practiceCertificateNo",etZhiyezhengbianhao.getText().toString()); //执业证编号
        mRequest.add("linkPhone",etTel.getText().toString()); //护士工作电话
        mRequest.add("titleCertificateNo",etZhichengbiaohao.getText().toString());
        // On success the listener shows the server's info text and closes the screen. onFinally
        // resets isfirst and shows the server message for any info other than "100".
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jobj, String info, String resulr) {
                System.out.print(resulr);
              Utils.showToast(HuShiRenZhengActivity.this,jobj.getInfo());
                HuShiRenZhengActivity.this.finish();
            }
            @Override
            public void onFinally(JSONObject jobject, String info, boolean isok) {
                super.onFinally(jobject, info, isok);
                HuShiRenZhengActivity.this.isfirst=true;
                if (!info.equals("100")) { //100成功
                    try {
                        Utils.showToast(HuShiRenZhengActivity.this,jobject.getString("info"));
                    }catch (Exception a){

                    }
                }
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        },true,isfirst);

    }


    private void uploadHead() {
        // Sheet position 0 opens the camera and position 1 opens the album, and the switch below
        // uses the same order.
        String[] mItems = {"拍照", "从手机相册中选择"};

        final ActionSheetDialog dialog = new ActionSheetDialog(this, mItems, null);
        dialog.widthScale(1f).layoutAnimation(null).isTitleShow(false).dividerHeight(0.5f)
                .cornerRadius(0).itemTextColor(Color.parseColor("#333333")).cancelText(Color.parseColor("#333333"))
                .itemPressColor(Color.parseColor("#cfcfcf")).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // 先确保有一个文件夹存放图片
                        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }
                        // The camera always writes to a single head.jpg in the public Pictures
                        // folder, and any older copy is deleted first.
                        File outputimage = new File(mediaStorageDir, "head.jpg");
                        if (outputimage.exists()) {
                            outputimage.delete();
                            outputimage = new File(mediaStorageDir, "head.jpg");
                        }
                        // 调用系统相机
                        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= 24) {
                            cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 将拍取的照片保存到指定的文件夹下
                            // toLowerCase applies only to the literal, so the authority becomes
                            // the package name followed by ".fileprovider". On API 24 and above
                            // the file goes through FileProvider, with read permission granted to
                            // the camera app.
                            Uri imageuri = FileProvider.getUriForFile(HuShiRenZhengActivity.this, getPackageName()+".FileProvider".toLowerCase(), outputimage);
                            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
                            // Request code 12 is matched in onActivityResult to start the crop
                            // step.
                            startActivityForResult(cameraintent, 12);
                        } else { // 将拍取的照片保存到指定的文件夹下
                            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputimage));
                            startActivityForResult(cameraintent, 12);
                        }
                        break;
                    case 1://打开手机中的相册
                        Intent innerintent;
                        innerintent = new Intent("android.intent.action.PICK");
                        innerintent.setType("image/*");
                        startActivityForResult(innerintent, REQUEST_TO_PHOTOALBUM);
                        break;
                    default:
                        break;
                }
                // The sheet closes after every choice, including an unmatched position.
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The title result is handled whenever data is present, before the resultCode check below.
        if (data != null) {
            if (requestCode == Params.N103) { //从护士职称页面获取数据
                yishengId = data.getStringExtra("id");
                tvZhicheng.setText(data.getStringExtra("name"));
            }
        }
        if (resultCode == RESULT_OK) { // 如果返回码是可以用的
            // The camera was given an output location, so the photo path is rebuilt from the same
            // head.jpg used in uploadHead instead of being read from data.
            if (requestCode == 12) {
                File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                File image = new File(mediaStorageDir, "head.jpg"); // 判断SDK版本是否大于等于7.0（24）
                if (Build.VERSION.SDK_INT >= 24) {
                    // On API 24 and above the crop activity receives a media-store content uri
                    // rather than a file uri.
                    uri = getImageContentUri(image);
                } else {
                    uri = Uri.fromFile(image);
                }
                cutImage(uri);
            } else if (requestCode == REQUEST_TO_PHOTOALBUM) { // 读取相册缩放图片
                // An album pick is cropped only if the picker returned an intent carrying the
                // chosen uri.
                if (data != null) {
                    uri = data.getData();
                    cutImage(uri);
                }
            } else if (requestCode == REQUEST_TO_PHOTOCUTED) { // 处理剪切的照片
                try {
                    // The bitmap arrives inline because cutImage requests return-data. An
                    // exception in this branch is only printed, leaving the slot unchanged.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (tag == 1){
                        imgZhiye.setImageBitmap(bitmap);
                        if (file_zhiye==null){
                            // Each slot gets a fixed file in the external storage root:
                            // zhengmian.jpg for tag 1, fanmian.jpg for tag 2 and zhicheng.jpg for
                            // tag 3. The file object is created once, and each later crop for that
                            // slot overwrites it.
                            file_zhiye = new File(Environment.getExternalStorageDirectory(), "/zhengmian.jpg");
                        }
                        Utils.saveBitmapFile(bitmap, file_zhiye);
                    }
                    if (tag == 2){
                        imgZige.setImageBitmap(bitmap);
                        if (file_zige==null){
                            file_zige = new File(Environment.getExternalStorageDirectory(), "/fanmian.jpg");
                        }
                        Utils.saveBitmapFile(bitmap, file_zige);
                    }
                    if (tag == 3){
                        imgZhicheng.setImageBitmap(bitmap);
                        if (file_zhiCheng==null){
                            file_zhiCheng = new File(Environment.getExternalStorageDirectory(), "/zhicheng.jpg");
                        }
                        Utils.saveBitmapFile(bitmap, file_zhiCheng);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Sends the image to the system crop action with a 400:300 aspect ratio and a 400x300 output.
     * The result returns under REQUEST_TO_PHOTOCUTED with the bitmap in the "data" extra.
     */
    public void cutImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "false");
        intent.putExtra("aspectX", 400);
        intent.putExtra("aspectY", 300);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);
    }
    /**
     * 把File转换成媒体库的content Uri
     */
    public Uri getImageContentUri(File imageFile) {
        // Looks up the media-store row whose DATA column equals the file's absolute path and
        // returns a content uri built from that row's id.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on both branches before anything is returned.
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, a new media-store entry is inserted for an existing file, and
            // its uri is returned.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // A file with no row that does not exist on disk yields null, and that null uri is
                // then passed on to cutImage.
                return null;
            }
        }
    }
}
