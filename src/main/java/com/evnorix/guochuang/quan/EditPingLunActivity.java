/*
 * Lets the user type a reply and posts it to HttpIp.DongTaiPingLun with the dynamicId, replyUserId
 * and id extras from the starting intent. When the response parses as HuiFuDongTaiM, the screen
 * closes. Failure and completion both re-enable the send button. Completion also clears isfirst,
 * so that flag's value reaches the request queue only until a request finishes.
 */
package com.evnorix.guochuang.quan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.HuiFuDongTaiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class EditPingLunActivity extends BaseActivity {
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ping_lun);
        ButterKnife.bind(this);
        // A missing "name" extra shows as the text null after the prefix, because string
        // concatenation turns null into "null".
        etMsg.setHint("回复"+getIntent().getStringExtra("name"));
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }
    private void sendComment() {
        mRequest = NoHttp.createStringRequest(HttpIp.DongTaiPingLun, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.DongTaiPingLun);
        // The cache key is the URL alone, so every send from this screen shares one entry. The
        // cache is never read; a failed network request is reported as a failure.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("dynamicId", getIntent().getStringExtra("dynamicId"));
        String comment = etMsg.getText().toString();
        // The text is sent exactly as typed, with no empty check on this path.
        mRequest.add("commentContent", comment);
        mRequest.add("replyUserId", getIntent().getStringExtra("replyUserId"));
        // The intent's "id" extra is sent under the replyCommentId key.
        mRequest.add("replyCommentId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuiFuDongTaiM>(this, true, HuiFuDongTaiM.class) {
            @Override
            public void doWork(HuiFuDongTaiM quanM, String url, String json) {
                try {
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                btnSend.setEnabled(true);
            }

            @Override
            public void onFinally(JSONObject json, String url, boolean finish) {
                super.onFinally(json, url, finish);
                // Once any request has finished, later sends pass false as the last argument
                // below.
                isfirst = false;
                btnSend.setEnabled(true);
            }
        }, true, isfirst);
    }
}
