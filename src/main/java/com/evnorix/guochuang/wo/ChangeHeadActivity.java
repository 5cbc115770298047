/*
 * Lets the user replace their avatar. A button opens a sheet offering the camera or the gallery,
 * and the chosen image goes through TuPianJianQieActivity for cropping. The cropped bitmap is then
 * shown, written to shouchi.jpg on external storage and uploaded. Control passes through activity
 * results: the camera returns with request code 12 and the gallery with REQUEST_TO_PHOTOALBUM,
 * both lead to cutImage, and the crop returns with REQUEST_TO_PHOTOCUTED, which calls save. The
 * camera branch and its result handler must agree on the same head.jpg path in the public pictures
 * folder, and mRequest, sp and isfirst come from BaseActivity.
 */
package com.evnorix.guochuang.wo;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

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
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.io.File;

import org.json.JSONObject;

public class ChangeHeadActivity extends BaseActivity {
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    /**
     * Request code for the gallery pick, which onActivityResult matches to route the picked uri to
     * cutImage.
     */
    private int REQUEST_TO_PHOTOALBUM = 101;
    /**
     * Request code for the crop screen, whose result carries the cropped bitmap and leads to the
     * upload.
     */
    private int REQUEST_TO_PHOTOCUTED = 102;
    /**
     * Created on the first crop result and reused afterwards; save uploads whatever this file
     * holds.
     */
    private File file_shouchi;
    /**
     * Source image last handed to cutImage, from either the camera file or the gallery.
     */
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head);
        // Binding must come before init, which touches btnWenzi.
        ButterKnife.bind(this);
        changTitle("个人头像");
        init();
    }

    private void init() {
        btnWenzi.setText("修改头像");
        // The title-bar text button is made visible here and opens the source sheet.
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHead();
            }
        });
    }

    private void uploadHead() {
        final String[] items = new String[]{"拍照", "从手机相册中选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.widthScale(1f)
                .layoutAnimation(null)
                .isTitleShow(false)
                .dividerHeight(.5f)
                .cornerRadius(0f)
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .itemPressColor(Color.parseColor("#cfcfcf"))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f;
                // Position 0 is the camera and 1 the gallery, the only two items in the sheet.
                switch (position) {
                    case 0:
                        File file1 = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!file1.exists()) {
                            file1.mkdirs();
                        }
                        f = new File(file1, "head.jpg");
                        // A leftover head.jpg is deleted so that the file read back after the
                        // camera returns comes from this capture.
                        if (f.exists()) {
                            f.delete();
                        }
                        Intent intentCamera = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // From API 24 the camera gets a FileProvider content uri with read
                        // permission granted. The authority is the package name plus
                        // ".fileprovider", because toLowerCase applies only to the literal. Older
                        // versions receive a plain file uri.
                        if (Build.VERSION.SDK_INT >= 24) {
                            intentCamera
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(ChangeHeadActivity.this,
                                    getPackageName() + ".FileProvider".toLowerCase(), f);
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intentCamera, 12);
                        } else {
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(f));
                            startActivityForResult(intentCamera, 12);
                        }

                        break;
                    case 1:
                        Intent intentPhotoAlbum = new Intent(Intent.ACTION_PICK);
                        intentPhotoAlbum.setType("image/*");
                        startActivityForResult(intentPhotoAlbum, REQUEST_TO_PHOTOALBUM);
                        break;
                }
                // The sheet is closed after either choice.
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled camera or gallery, is ignored and nothing is
        // uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                File file = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File f = new File(file, "head.jpg");
                // On API 24 and up the crop screen gets a MediaStore content uri for head.jpg
                // instead of a file uri; getImageContentUri returns null when the file is missing.
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = getImageContentUri(f);
                } else {
                    uri = Uri.fromFile(f);
                }
                cutImage(uri);
                return;
            } else if (requestCode == REQUEST_TO_PHOTOALBUM) {
                // The gallery result carries the picked image as its data uri, and without data
                // nothing is cropped.
                if (data != null) {
                    uri = data.getData();
                    cutImage(uri);

                }
                return;
            }
            //截取结束后，从返回数据中取出图片显示在imageview中，并保存到shouchi.jpg后上传
            else if (requestCode == REQUEST_TO_PHOTOCUTED) {
                // A null data intent throws here, so the stack trace is printed and no upload
                // starts.
                try {
                    Bitmap bm = data.getParcelableExtra("data");
                    imgHead.setImageBitmap(bm);

                    if (file_shouchi == null) {
                        file_shouchi = new File(Environment.getExternalStorageDirectory(),
                                "/shouchi.jpg");
                    }
                    // The bitmap is written to file_shouchi before save, which sends that file.
                    Utils.saveBitmapFile(bm, file_shouchi);
                    save();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * @param uri 图片所在的路径URI
     * @Description 在 TuPianJianQieActivity 中剪裁图片
     */
    public void cutImage(Uri uri) {
        // The app's own crop screen: the system crop action is no part of Android and most
        // devices lack it.
        Intent intent = new Intent(this, TuPianJianQieActivity.class);
        intent.setDataAndType(uri, "image/*");
        // crop=true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", "false");

        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 600);
        // aspectX and aspectY of 600 each give a 1:1 ratio, matching the 600 by 600 output size.
        intent.putExtra("aspectY", 600);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);

        intent.putExtra("return-data", true);//是否将数据保留在Bitmap中返回

        // The crop result comes back to onActivityResult under REQUEST_TO_PHOTOCUTED.
        startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);
    }

    //转换uri
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed on both branches before returning.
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
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
            } else {
                return null;
            }
        }
    }

    private void save() {
        // Posts the avatar as multipart field userHead_file with the token header, which is empty
        // when no token is stored. ONLY_REQUEST_NETWORK keeps the cache out of this request.
        mRequest = NoHttp.createStringRequest(HttpIp.ChangeHead, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ChangeHead);//设置缓存的Key
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK); //只请求网络
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("userHead_file", new FileBinary(file_shouchi));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM returnM, String what, String response) {
                        System.out.print(response);
                        // On success the value returned as the response object is stored under
                        // "head" in sp, and commit writes it synchronously.
                        SharedPreferences.Editor e = sp.edit();
                        e.putString("head", returnM.getObject());
                        e.commit();
                    }

                    @Override
                    public void onFinally(JSONObject json, String what, boolean isFromCach) {
                        super.onFinally(json, what, isFromCach);
                        // isfirst is set back to true when the request finishes and is passed as
                        // the last argument of the next add call.
                        isfirst = true;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception,
                                            int responseCode, long networkMillis) {
                        // Failure handling is left entirely to CustomHttpListener.
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }
}
