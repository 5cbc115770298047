/*
 * Collects one line of text and posts it to the HttpIp.AddGuoMinYuan endpoint as
 * allergyHistoryTitle, with the stored token sent as a header. The submit listener wired in init()
 * rejects empty input with a toast and otherwise calls save(). A successful response shows a
 * confirmation toast and closes the screen.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class AddGuoMinActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guo_min);
        // Binding must come after setContentView so the annotated fields find their views, and
        // init() relies on btnSubmit already being set.
        ButterKnife.bind(this);
        changTitle("添加过敏原");
        init();
    }

    private void init() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; input made only of spaces passes TextUtils.isEmpty
                // and is sent as typed.
                if (TextUtils.isEmpty(tvName.getText().toString())) {

                    Utils.showToast(AddGuoMinActivity.this, "请输入过敏原");
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddGuoMinYuan, HttpIp.POST);
        // The token is read from sp with an empty-string default, so the request is still sent
        // when no token is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("allergyHistoryTitle", tvName.getText().toString());
        CallServer.getRequestInstance().add(AddGuoMinActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(AddGuoMinActivity.this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jsonObject, String requestTAG, String obj_url) {
                try {
                    Utils.showToast(AddGuoMinActivity.this, "添加成功");
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String requestTAG, boolean isFromCache) {
                super.onFinally(jo, requestTAG, isFromCache);
                // Once a request reaches onFinally, isfirst stays false, so later submissions from
                // this screen pass false as the last argument to CallServer.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }



}
