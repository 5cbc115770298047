/*
 * Shows one health article and its comments. onCreate binds views, wires listeners in init(), then
 * sends the article request, the first comment page and, only when a token is stored, the
 * favourite check; results arrive later in each listener's doWork. Comments load page by page
 * through the counter ye and the scratch list Temp_List, and a successful comment resets both to
 * reload from page 1, while a successful like reloads the article. The isshoucang flag, changed
 * only through setShouCang, decides whether the star sends the add or the remove request. Every
 * request carries the stored token and the intent's article id.
 */
package com.evnorix.guochuang.jiankangzixun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcadapter.GAZiXunPingJiaAdapter;
import com.evnorix.guochuang.gcbean.GAJianKangZiXunDetailM;
import com.evnorix.guochuang.gcbean.GAZiXunPingJiaListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.NestedScrollWebView;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A health article, by the "id" extra: its text, likes, favourite, and its comments page by page,
 * with a field to add one.
 */
public class JianKangZiXunDetailActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    NestedScrollWebView webContent;
    @BindView(R.id.lay_b)
    LinearLayout layB;
    @BindView(R.id.et_pingjia)
    EditText etPingjia;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.lay_web)
    LinearLayout layWeb;
    @BindView(R.id.lv_pingjia)
    RefreshRecyclerView lvPingjia;
    @BindView(R.id.lay_zan)
    LinearLayout layZan;
    @BindView(R.id.img_zan)
    ImageView imgZan;

    private GAZiXunPingJiaAdapter adapter;
    /**
     * Holds only the latest page: cleared when a page is requested and filled in doWork, so
     * onFinally counts that page alone.
     */
    private List<GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean> Temp_List = new ArrayList<>();
    /**
     * Number of the last page requested; getPingJia increments before sending, so 0 means nothing
     * requested yet and the first request asks for page 1.
     */
    private int ye = 0;
    /**
     * Favourite state from the last server reply; stays false until IsShouCang or a toggle
     * succeeds.
     */
    private boolean isshoucang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_kang_zi_xun_detail);
        ButterKnife.bind(this);
        changTitle("资讯详情");
        init();
        getData();
        getPingJia();
        // Without a token the favourite check is skipped, so isshoucang stays false and the star
        // keeps the icon the layout gives it.
        if (!TextUtils.isEmpty(sp.getString("token", ""))) {
            IsShouCang();
        }
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAZiXunPingJiaAdapter(this);
        lvPingjia.setLayoutManager(linearLayoutManager);
        lvPingjia.setAdapter(adapter);
        // Each load-more pulls the next page, because getPingJia advances ye itself.
        lvPingjia.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getPingJia();
            }
        });
        etPingjia.setOnEditorActionListener(this);
        layZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // A null content marks this as a like in send(), which then reloads the
                    // article to refresh count and icon.
                    send(HttpIp.DianZan, null);
                }
            }
        });
        imgShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // Picks remove when the flag says favourited and add otherwise; the flag
                    // itself changes only in the reply.
                    shouCang(isshoucang ? HttpIp.QuXiaoShouCang : HttpIp.ShouCang);
                }
            }
        });
    }

    /**
     * With no stored token this opens LoginActivity and returns false, leaving this screen open
     * underneath; callers send nothing in that case.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.JianLangZiXunDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("healthId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAJianKangZiXunDetailM>(this, true, GAJianKangZiXunDetailM.class) {
            @Override
            public void doWork(GAJianKangZiXunDetailM data, String code, String msg) {
                GAJianKangZiXunDetailM.ObjectBean.HealthInfoBean info = data.getObject().getHealthInfo();
                tvName.setText(info.getTitle());
                tvDate.setText(info.getCreateDate());
                tvZannum.setText(info.getPraiseCount());
                // Only the exact text "1" counts as liked; null or any other value shows the other
                // icon.
                imgZan.setImageResource("1".equals(info.getIsPraise()) ? R.mipmap.index_xx01 : R.mipmap.index_xx02);
                // Passing BaseImgPath as base URL lets relative image paths in the HTML resolve
                // against it.
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, info.getContent(), "text/html", "utf-8", null);
            }
        }, true, false);
    }

    private void getPingJia() {
        // Advance before sending, so after a reset to 0 the request asks for page 1.
        ye++;
        // Cleared before the request so a failed one leaves it empty, and onFinally then ends
        // paging.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.JianKangZiXunPingJia, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("healthId", getIntent().getStringExtra("id"));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAZiXunPingJiaListM>(this, true, GAZiXunPingJiaListM.class) {
            @Override
            public void doWork(GAZiXunPingJiaListM data, String code, String msg) {
                // If the reply lacks the object or the list, the exception is ignored and nothing
                // is added.
                try {
                    Temp_List.addAll(data.getObject().getHealthEvaluates());
                    adapter.addAll(Temp_List);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                // A page shorter than 15 counts as the last: 15 entries keep load-more open, while
                // 7, or 0 after a failure, show no more. A final page of exactly 15 needs one more
                // request that returns fewer before no-more appears.
                if (Temp_List.size() < 15) {
                    lvPingjia.showNoMore();
                }
            }
        }, true, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // isLogin runs first, so without a token even an empty field opens the login screen;
            // with a token, blank or whitespace-only text is not sent.
            if (isLogin() && !TextUtils.isEmpty(etPingjia.getText().toString().trim())) {
                send(HttpIp.sendPingJia, etPingjia.getText().toString().trim());
            }
            // The send action is consumed whether or not anything was posted; other actions return
            // false and get the default handling.
            return true;
        }
        return false;
    }

    /**
     * Posts a comment (content given) or a like (content null), then reloads what it changed.
     */
    private void send(String url, final String content) {
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("healthId", getIntent().getStringExtra("id"));
        if (content != null) {
            mRequest.add("content", content);
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                Utils.showToast(JianKangZiXunDetailActivity.this, result.getInfo());
                // A like reloads the article for its new count and icon; a comment clears the
                // field and the list and sets ye to 0, so getPingJia restarts from page 1.
                if (content == null) {
                    getData();
                } else {
                    etPingjia.setText("");
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    ye = 0;
                    getPingJia();
                }
            }
        }, true, false);
    }

    private void IsShouCang() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "health");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                // Any info other than "0", null included, counts as favourited.
                setShouCang(!"0".equals(result.getInfo()));
            }
        }, true, false);
    }

    private void shouCang(final String url) {
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "health");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                // The new state follows from which request succeeded, not from the reply's
                // content: adding gives true, removing gives false.
                setShouCang(url.equals(HttpIp.ShouCang));
            }
        }, true, false);
    }

    private void setShouCang(boolean is) {
        isshoucang = is;
        // Flag and icon change together here, so the next tap in init() picks the request that
        // matches what the user sees.
        imgShoucang.setImageResource(is ? R.mipmap.yishoucang04 : R.mipmap.mall_pro_icon03);
    }
}
