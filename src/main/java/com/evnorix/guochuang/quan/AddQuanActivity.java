/*
 * Lets the user write a text post, attach up to nine images and submit it as a multipart POST.
 * init() sets up a horizontal image strip over imagesPath, whose last entry is the "-1" marker
 * whenever fewer than nine images are held. onActivityResult merges returned paths into that list.
 * The send button checks the text, then save() strips the marker, maps the images to file1..file9,
 * puts the marker back and queues the request. A successful response shows a toast and closes the
 * screen.
 */
package com.evnorix.guochuang.quan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.adapter.ImageSelectAdapter;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddQuanActivity extends BaseActivity {
    @BindView(R.id.rec_imgs)
    RecyclerView recImgs;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_add)
    Button btnAdd;
    //图片
    private ImageSelectAdapter imgAdapter;
    /**
     * Shared by init, onActivityResult and save; each of them removes any earlier marker before
     * appending one, so the marker only ever sits at the end.
     */
    private List<String> imagesPath;
    private WrapContentLinearLayoutManager linearLayoutManager;//图片列表布局管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quan);
        ButterKnife.bind(this);
        changTitle("发布");
        init();
    }

    private void init() {
        imagesPath = new ArrayList<>();
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recImgs.setLayoutManager(linearLayoutManager);
        recImgs.setItemAnimator(new DefaultItemAnimator());
        // "-1" marks the "add image" slot
        imagesPath.add("-1");
        imgAdapter = new ImageSelectAdapter(AddQuanActivity.this, R.layout.item_apply_img, imagesPath);
        // The limit of 9 matches the nine file fields save() fills and the size checks in
        // onActivityResult and save.
        imgAdapter.setCount(9);
        recImgs.setAdapter(imgAdapter);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is required; a post with no images still goes out, carrying empty
                // strings in all nine file fields.
                if (TextUtils.isEmpty(etTitle.getText().toString())){
                    Utils.showToast(AddQuanActivity.this, "请输入内容");
                    return;
                }
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 4132 is handled; cancelled results and other
        // codes leave the list unchanged.
        if (requestCode == 4132 && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("selected_result");
            if (paths != null) {
                // The marker comes off first so new paths land after the existing images. Example:
                // two images plus the marker, and three returned paths, give five images, then the
                // marker is re-added for six entries.
                if (imagesPath.contains("-1")) {
                    imagesPath.remove("-1");
                }
                imagesPath.addAll(paths);
                // At nine or more images the marker is left off, so the list holds only image
                // paths.
                if (imagesPath.size() < 9) {
                    imagesPath.add("-1");
                }
                imgAdapter.notifyDataSetChanged();
            }
        }

    }

    private void save() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.AddQuan, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("content", etTitle.getText().toString());
        mRequest.add("dynamicType", "IMGS");
        // Removing the marker makes indexes 0..8 real image paths; otherwise "-1" would be sent as
        // a file path.
        imagesPath.remove("-1");
        // Slot N carries a file when at least N images exist and an empty string otherwise, so all
        // nine keys are always sent. Example: with three images, file1 to file3 are files and
        // file4 to file9 are "".
        if (imagesPath.size()>0){
            mRequest.add("file1", new FileBinary(new File(imagesPath.get(0))));
        }else {
            mRequest.add("file1", "");
        }
        if (imagesPath.size()>1){
            mRequest.add("file2", new FileBinary(new File(imagesPath.get(1))));
        }else {
            mRequest.add("file2", "");
        }
        if (imagesPath.size()>2){
            mRequest.add("file3", new FileBinary(new File(imagesPath.get(2))));
        }else {
            mRequest.add("file3", "");
        }
        if (imagesPath.size()>3){
            mRequest.add("file4", new FileBinary(new File(imagesPath.get(3))));
        }else {
            mRequest.add("file4", "");
        }
        if (imagesPath.size()>4){
            mRequest.add("file5", new FileBinary(new File(imagesPath.get(4))));
        }else {
            mRequest.add("file5", "");
        }
        if (imagesPath.size()>5){
            mRequest.add("file6", new FileBinary(new File(imagesPath.get(5))));
        }else {
            mRequest.add("file6", "");
        }
        if (imagesPath.size()>6){
            mRequest.add("file7", new FileBinary(new File(imagesPath.get(6))));
        }else {
            mRequest.add("file7", "");
        }
        if (imagesPath.size()>7){
            mRequest.add("file8", new FileBinary(new File(imagesPath.get(7))));
        }else {
            mRequest.add("file8", "");
        }
        if (imagesPath.size()>8){
            mRequest.add("file9", new FileBinary(new File(imagesPath.get(8))));
        }else {
            mRequest.add("file9", "");
        }
        // Restores the marker so the list matches its state before save, which matters if the
        // request fails and the user stays on this screen.
        if (imagesPath.size() < 9) imagesPath.add("-1");
        // A parsed ReturnM response shows a toast and closes the activity; failure and completion
        // only run the base listener's handling.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM t, String url, String json) {
                System.out.print(json);
                try {
                    Utils.showToast(AddQuanActivity.this, "添加成功");
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject json, String url, boolean finish) {
                super.onFinally(json, url, finish);
            }
        }, true, true);
    }
}
