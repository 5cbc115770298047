/*
 * Lets the user report a pharmacy by typing text, picking pictures into a horizontal list and
 * posting both with the pharmacy id from the launching intent's "id" extra. init seeds the picture
 * list with a "-1" placeholder. onActivityResult merges the picked paths into that same list, and
 * save strips the placeholder before uploading. Each change to the list is followed by
 * notifyDataSetChanged. A successful post shows the server's message and closes the screen.
 */
package com.evnorix.guochuang.jisuyaopin;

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
import com.yolanda.nohttp.rest.CacheMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
* 药店举报界面
* */
public class YaoDianJuBaoActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rec_imgs)
    RecyclerView recImgs;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Picture paths shown by the adapter; the list ends with the "-1" placeholder only while it
     * holds fewer than 9 entries.
     */
    private List<String> imagesPath;
    private ImageSelectAdapter imgAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_dian_ju_bao);
        ButterKnife.bind(this);
        changTitle("举报");
        init();

    }

    private void init() {
        imagesPath = new ArrayList<>();

        //初始化举报图片列表，"-1" 为添加图片的占位项
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recImgs.setLayoutManager(linearLayoutManager);
        recImgs.setItemAnimator(new DefaultItemAnimator());
        imagesPath.add("-1");
        imgAdapter = new ImageSelectAdapter(this, R.layout.item_apply_img, imagesPath);
        recImgs.setAdapter(imgAdapter);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 0x1024 with RESULT_OK and a non-null "selected_result"
        // list changes the pictures; any other result is ignored.
        if (requestCode == 0x1024) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> imags = data.getStringArrayListExtra("selected_result");
                if (imags != null) {
                    // The placeholder is removed before appending so that it stays last. For
                    // example, ["-1"] plus three picks gives ["a","b","c"]; since 3 < 9 the
                    // placeholder is added back as a fourth item. Reaching 9 or more paths leaves
                    // no placeholder.
                    if (imagesPath.contains("-1")) {
                        imagesPath.remove("-1");
                    }
                    imagesPath.addAll(imags);
                    if (imagesPath.size() < 9) {
                        imagesPath.add("-1");
                    }
                    imgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void save() {

        // Whitespace-only text passes this check; only a truly empty field stops the post.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            Utils.showToast(this, "请输入举报内容");
            return;
        }

        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianJuBao, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoDianJuBao);
        // The cache key is the request URL. This mode asks only the network and never reads a
        // cached response.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // The token comes from shared preferences and is an empty string when none is saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("pharmacyId", getIntent().getStringExtra("id"));
        mRequest.add("content", etContent.getText().toString());

        // 占位项 "-1" 不是图片，不上传
        List<String> uploadPaths = new ArrayList<>(imagesPath);
        uploadPaths.remove("-1");

        // At most the first three pictures are sent, as img1 to img3. With five chosen, the fourth
        // and fifth are not posted.
        if (uploadPaths.size() > 0) {
            mRequest.add("img1", new FileBinary(new File(uploadPaths.get(0))));
        }
        if (uploadPaths.size() > 1) {
            mRequest.add("img2", new FileBinary(new File(uploadPaths.get(1))));
        }
        if (uploadPaths.size() > 2) {
            mRequest.add("img3", new FileBinary(new File(uploadPaths.get(2))));
        }

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM m, String url, String json) {
                System.out.print(json);
                Utils.showToast(YaoDianJuBaoActivity.this, m.getInfo());
                // Closing after success discards the typed text and the picked pictures.
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String url, boolean code) {
                super.onFinally(jo, url, code);
                // isfirst is set back to true when the call ends. It is the last argument passed
                // to the request queue on the next save.
                isfirst = true;
                // The server's "info" message is shown unless url equals "100". A missing key or a
                // null object is caught and ignored.
                if (!url.equals("100")) {
                    try {
                        Utils.showToast(YaoDianJuBaoActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

}
