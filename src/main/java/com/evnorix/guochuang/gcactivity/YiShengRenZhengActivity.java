/*
 * Collects a doctor's certification details and sends them as one multipart POST: a title chosen
 * in a picker, a department, hospital, work phone, three certificate numbers and three certificate
 * photos. The title comes back through onActivityResult. The department name and id are read from
 * shared Params fields each time the screen resumes. Each photo slot sets tag and then runs a
 * shared chain of camera or gallery, crop and save; onActivityResult writes the cropped bitmap to
 * the file for that slot. save checks every field and file in turn, and on a response doWork shows
 * the returned info and closes the screen.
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

public class YiShengRenZhengActivity extends BaseActivity {
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.lay_zhicheng)
    LinearLayout layZhicheng;
    @BindView(R.id.et_yiyuan)
    EditText etYiyuan;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.lay_keshi)
    LinearLayout layKeshi;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_zigebianhao)
    EditText etZigebianhao;
    @BindView(R.id.et_zhiyezhengbianhao)
    EditText etZhiyezhengbianhao;
    @BindView(R.id.img_zige)
    RoundImageView imgZige;
    @BindView(R.id.img_zhiye)
    RoundImageView imgZhiye;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.img_zhicheng)
    RoundImageView imgZhicheng;
    @BindView(R.id.et_zhichengbiaohao)
    EditText etZhichengbiaohao;
    /**
     * Picks the slot that the next cropped image fills: 1 is imgZhiye/file_zhiye, 2 is
     * imgZige/file_zige and 3 is imgZhicheng/file_zhicheng. It has to be set before uploadHead,
     * because onActivityResult reads it only when the crop result arrives, several activity hops
     * later.
     */
    private int tag = 1;
    /**
     * Each file stays null until a crop for its slot has been saved, and save refuses to send
     * while any of them is null. Once created, a file object is kept and overwritten by later
     * crops of the same slot.
     */
    private File file_zige, file_zhiye, file_zhicheng;
    /**
     * Holds the image URI handed to cutImage, taken either from the camera file or from the
     * gallery pick.
     */
    Uri uri;
    /**
     * Request codes for the gallery pick and the crop. The camera uses the literal 12 and the
     * title picker uses Params.N103, so all four must differ for onActivityResult to tell the
     * results apart.
     */
    private int REQUEST_TO_PHOTOALBUM = 101;
    private int REQUEST_TO_PHOTOCUTED = 102;
    /**
     * Sent as doctorLevel. It is set only from the title picker's "id" extra, so it stays empty
     * until a title has been chosen.
     */
    private String yishengId = "";//医生类别id
    /**
     * Sent as departmentId and refreshed from Params.Temp_BuMenId on every resume.
     */
    private String keshiId = "";//科室id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_ren_zheng);
        ButterKnife.bind(this);
        changTitle("医生认证");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The department screen is started without a result, so its choice is read back here
            // from shared static fields whenever this screen comes to the front again. An
            // exception is swallowed and the previous values stay.
            tvKeshi.setText(Params.Temp_BuMenName);
            keshiId = Params.Temp_BuMenId;
        } catch (Exception e) {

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
                Intent intent = new Intent(YiShengRenZhengActivity.this, SelectYiShengZhiChengActivity.class);
                // The picker's reply carries "id" and "name" extras, which onActivityResult
                // handles under Params.N103.
                startActivityForResult(intent, Params.N103);
            }
        });
        layKeshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YiShengRenZhengActivity.this, BuMen1Activity.class);
                // No result is requested here; the selection reaches this screen through onResume.
                startActivity(intent);
            }
        });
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
     * Stops at the first gap with a toast, checking in this order: tvZhicheng, tvKeshi, etYiyuan,
     * etTel, etZhiyezhengbianhao, etZhichengbiaohao, etZigebianhao, then file_zige, file_zhiye and
     * file_zhicheng. Title and department are checked by their displayed text and not by yishengId
     * or keshiId, so text can be present while an id is still empty.
     */
    private void save() {
        if (TextUtils.isEmpty(tvZhicheng.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请选择医生职称");
            return;
        }
        if (TextUtils.isEmpty(tvKeshi.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请选择所属科室");
            return;
        }
        if (TextUtils.isEmpty(etYiyuan.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请输入所属医院");
            return;
        }
        if (Utils.isEmptyEdit(etTel)) {
            Utils.showToast(getApplicationContext(), "请输入工作电话");
            return;
        }
        if (Utils.isEmptyEdit(etZhiyezhengbianhao)) {
            Utils.showToast(getApplicationContext(), "请输入执业证编号");
            return;
        }
        if (Utils.isEmptyEdit(etZhichengbiaohao)) {
            Utils.showToast(getApplicationContext(), "请输入职称编号");
            return;
        }
        if (Utils.isEmptyEdit(etZigebianhao)) {
            Utils.showToast(getApplicationContext(), "请输入资格证编号");
            return;
        }
        if (file_zige == null) {
            Utils.showToast(getApplicationContext(), "请上传资格证照片");
            return;
        }

        if (file_zhiye == null) {
            Utils.showToast(getApplicationContext(), "请上传执业证照片");
            return;
        }
        if (file_zhicheng == null) {
            Utils.showToast(getApplicationContext(), "请上传职称证照片");
            return;
        }
        // The token is read from sp and sent as a header. The slots map to parts as follows:
        // file_zhiye to practiceCertificate_file, file_zige to qualificationCertificate_file and
        // file_zhicheng to titleCertificate_file. afresh copies the "istype" extra of the Intent
        // that opened this screen.
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengRenZheng, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("doctorLevel", yishengId);
        mRequest.add("hospitalName", etYiyuan.getText().toString());
        mRequest.add("departmentId", keshiId);
        mRequest.add("practiceCertificate_file", new FileBinary(file_zhiye));
        mRequest.add("qualificationCertificate_file", new FileBinary(file_zige));
        mRequest.add("titleCertificate_file", new FileBinary(file_zhicheng));
        mRequest.add("qualificationCertificateNo", etZigebianhao.getText().toString());
        mRequest.add("practiceCertificateNo", etZhiyezhengbianhao.getText().toString());
        mRequest.add("linkPhone", etTel.getText().toString());
        mRequest.add("afresh", getIntent().getStringExtra("istype"));
        mRequest.add("titleCertificateNo", etZhichengbiaohao.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM t, String s, String Url) {
                System.out.print(Url);
                try {
                    // The toast is wrapped so that a null t or a failing getInfo still reaches
                    // finish.
                    Utils.showToast(YiShengRenZhengActivity.this, t.getInfo());
                } catch (Exception e) {
                }
                finish();
            }

            @Override
            public void onFinally(JSONObject object, String what, boolean isCache) {
                super.onFinally(object, what, isCache);
                // isfirst is set back to true after every response, so the next save passes true
                // as the last argument.
                isfirst = true;
                // Any code other than "100" shows the server's info text from the raw JSON; a
                // missing info key is swallowed.
                if (!what.equals("100")) {
                    try {
                        Utils.showToast(YiShengRenZhengActivity.this, object.getString("info"));
                    } catch (Exception e) {

                    }
                    return;
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Shows an action sheet with the camera at position 0 and the gallery at position 1. Both
     * routes end in cutImage via onActivityResult, and the dialog is dismissed whichever item is
     * tapped.
     */
    private void uploadHead() {
        String[] mItems = new String[]{"拍照", "从手机相册中选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(YiShengRenZhengActivity.this, mItems, null);
        dialog.widthScale(1f).layoutAnimation(null).isTitleShow(false).dividerHeight(0.5f).cornerRadius(0f).itemTextColor(Color.parseColor("#333333")).cancelText(Color.parseColor("#333333")).itemPressColor(Color.parseColor("#cfcfcf"))
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //相册目录
                        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        //判断目录是否存在
                        if (!fileDir.exists()) {
                            //不存在则创建该目录
                            fileDir.mkdirs();
                        }
                        // Every capture targets Pictures/head.jpg. Deleting the old file first
                        // means request code 12 reads back only what this capture wrote.
                        File file = new File(fileDir, "head.jpg");
                        if (file.exists()) {
                            file.delete();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //如果是7.0以上
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String s = ".FileProvider";
                            //会根据你applicationId而定
                            Uri uriForFile = FileProvider.getUriForFile(YiShengRenZhengActivity.this, getPackageName() + s.toLowerCase(), file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                            startActivityForResult(intent, 12);
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intent, 12);
                        }
                        break;
                    case 1:
                        // The chosen image's URI comes back in data.getData() under
                        // REQUEST_TO_PHOTOALBUM.
                        Intent intent1 = new Intent(Intent.ACTION_PICK);
                        intent1.setType("image/*");
                        startActivityForResult(intent1, REQUEST_TO_PHOTOALBUM);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The title branch runs for any result code, as long as data is non-null.
        if (data != null) {
            if (requestCode == Params.N103) {
                yishengId = data.getStringExtra("id");
                tvZhicheng.setText(data.getStringExtra("name"));
            }
        }
        // The photo steps require RESULT_OK, so cancelling the camera, the gallery or the crop
        // leaves the slot and its file unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                // The directory and name must match those in uploadHead, since the camera wrote
                // the file there and only its path is rebuilt here.
                File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                //判断目录是否存在
                if (!fileDir.exists()) {
                    //不存在则创建该目录
                    fileDir.mkdirs();
                }

                File file = new File(fileDir, "head.jpg");
                // On API 24 and later the cropper gets a media-store content URI from
                // getImageContentUri rather than a file URI; that call returns null if the file is
                // absent.
                if (Build.VERSION.SDK_INT >= 24) {
                    //通过媒体库获取content类型的Uri
                    uri = getImageContentUri(file);
                } else {
                    uri = Uri.fromFile(file);
                }

                cutImage(uri); //对图片进行裁剪处理
            } else if (requestCode == REQUEST_TO_PHOTOALBUM) {
                if (data != null) {
                    uri = data.getData();
                    cutImage(uri); //对图片进行裁剪处理
                }
            } else if (requestCode == REQUEST_TO_PHOTOCUTED) {
                try {
                    // The crop was requested with return-data, so the bitmap arrives in the "data"
                    // extra. If data is null, the call throws inside the try and is only printed.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (tag == 1) {
                        imgZhiye.setImageBitmap(bitmap);
                        // The first crop for a slot creates its file at the external storage root;
                        // later crops reuse and overwrite that same file.
                        if (file_zhiye == null)
                            file_zhiye = new File(Environment.getExternalStorageDirectory(), "/zhengmian.jpg");
                        Utils.saveBitmapFile(bitmap, file_zhiye);
                    }
                    if (tag == 2) {
                        imgZige.setImageBitmap(bitmap);
                        if (file_zige == null)
                            file_zige = new File(Environment.getExternalStorageDirectory(), "/fanmian.jpg");
                        Utils.saveBitmapFile(bitmap, file_zige);
                    }
                    if (tag == 3) {
                        imgZhicheng.setImageBitmap(bitmap);
                        if (file_zhicheng == null)
                            file_zhicheng = new File(Environment.getExternalStorageDirectory(), "/zhicheng.jpg");
                        Utils.saveBitmapFile(bitmap, file_zhicheng);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // 调用系统裁剪图片
    public void cutImage(Uri uri) {
        // Starts the system crop action on uri with a 400:300 (4:3) aspect and a 400 by 300
        // output. The result is returned as an in-memory bitmap under REQUEST_TO_PHOTOCUTED rather
        // than written to disk, which is why onActivityResult saves it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "false");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 400);
        intent.putExtra("aspectY", 300);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);
    }

    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
