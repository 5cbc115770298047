/*
 * Shows the account balance and opens three related screens. On every resume, getData posts the
 * login token to the account endpoint and writes the returned balance into tvYue, and onFinally
 * then shows the server's info message for any status other than "100". The three bound views
 * share one click handler that chooses the activity to open from the view id.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.yinhangkatixian.TiXianActivity;
import com.evnorix.guochuang.yinhangkatixian.YiHangKaListActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that init can route every bound button to the single onClick
 * below.
 */
public class HuShi_ZhangHuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_chongzhi)
    Button btnChongzhi;
    @BindView(R.id.btn_yinhangka)
    LinearLayout btnYinhangka;
    @BindView(R.id.btn_yuedetail)
    LinearLayout btnYuedetail;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    /**
     * Keeps the last parsed account response; each successful fetch replaces it.
     */
    private MyZhangHuM myZhangHuM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hushi_zhang_hu);
        ButterKnife.bind(this);
        changTitle("我的账户");
        init();
    }

    /**
     * Fetching on every resume, not only in onCreate, refreshes the balance after the user returns
     * from any of the screens opened below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();

    }

    private void init() {
        // The method references send all three views to the same onClick, which switches on the
        // view id.
        btnChongzhi.setOnClickListener(this::onClick);
        btnYinhangka.setOnClickListener(this::onClick);
        btnYuedetail.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each case only chooses the Intent, and startActivity is called once after the switch.
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                intent = new Intent(this, TiXianActivity.class);
                break;
            case R.id.btn_yinhangka:
                intent = new Intent(this, YiHangKaListActivity.class);
                break;
            case R.id.btn_yuedetail:
                intent = new Intent(this, YuEMingXIActivity.class);
                break;
        }
        startActivity(intent);
    }

    private void getData() {

        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        // The token is appended to the URL in the cache key, so each logged-in account gets its
        // own cached response.
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        // If the network request fails, the last cached account response for this URL and login
        // token is shown instead.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {

            @Override
            public void doWork(MyZhangHuM t, String json, String msg) {
                System.out.print(msg);

                myZhangHuM = t;
                // Only the balance is written to the screen here; the whole parsed response is
                // kept in myZhangHuM.
                tvYue.setText(t.getObject().getBalance());

            }

            @Override
            public void onFinally(JSONObject object, String what, boolean isCache) {
                super.onFinally(object, what, isCache);
                // Unlike the order list screen, this sets isfirst to true after each response, and
                // that value is passed to the next request.
                isfirst = true;
                // 非成功状态时提示服务端返回的信息
                if (!what.equals("100")) {
                    // Reading info throws when the key is absent or object is null; the catch then
                    // skips the toast.
                    try {
                        Utils.showToast(HuShi_ZhangHuActivity.this, object.getString("info"));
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
