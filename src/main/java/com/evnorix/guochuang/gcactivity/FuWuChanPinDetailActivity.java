/*
 * Shows a store product's details and books a visit for it. onCreate titles the screen with the
 * "name" extra and wires the button, then getData posts the "id" and "sid" extras as
 * storeProductId and storeId to MenDianFuWuDetail. The reply fills in the name, the HTML body and
 * the image slider. For a logged-out user the button opens LoginActivity; otherwise yuYue posts
 * the same two ids to YuYueDaoDian and toasts the server's info.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.FuWuChanPinDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.lunboadapter.LoopAdapter2;
import com.evnorix.guochuang.lunboadapter.SliderInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.jude.rollviewpager.RollPagerView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

/**
 * 服务产品: the store product of the "id" extra ("name" titles it) in the store of the "sid" extra;
 * the button books a visit to the store for it (a logged-in user only).
 */
public class FuWuChanPinDetailActivity extends BaseActivity {

    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_wu_chan_pin_detail);
        ButterKnife.bind(this);
        changTitle(getIntent().getStringExtra("name"));
        // The name from the extra shows at once; the reply's productName replaces it once the
        // details load.
        tvName.setText(getIntent().getStringExtra("name"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty token, which is also the default when none is stored, counts as logged
                // out, and the tap books nothing. A successful login there clears the task, so
                // this screen does not come back afterwards.
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    startActivity(new Intent(FuWuChanPinDetailActivity.this, LoginActivity.class));
                } else {
                    yuYue();
                }
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianFuWuDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("storeProductId", getIntent().getStringExtra("id"));
        mRequest.add("storeId", getIntent().getStringExtra("sid"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<FuWuChanPinDetailM>(this, true, FuWuChanPinDetailM.class) {
            @Override
            public void doWork(FuWuChanPinDetailM data, String info, String response) {
                try {
                    tvName.setText(data.getObject().getProductName());
                    // Relative image links in the HTML body resolve against BaseImgPath, because
                    // it is passed as the base URL.
                    webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
                    showLunBo(data.getObject().getStoreProductImg());
                } catch (Exception e) {
                }
            }
        }, true, true);
    }

    /** One slide for each of the comma-separated images. */
    private void showLunBo(String imgs) {
        // A new adapter is built on each call, so a second load replaces the slides rather than
        // adding to them.
        LoopAdapter2 loopAdapter = new LoopAdapter2(this, rpView);
        rpView.setAdapter(loopAdapter);
        ArrayList<SliderInfoM> sliderInfoMS = new ArrayList<>();
        // split drops trailing empty pieces: "a.jpg,b.jpg," gives two slides, "a.jpg" gives one.
        for (String img : imgs.split(",")) {
            SliderInfoM sliderInfoM = new SliderInfoM();
            sliderInfoM.setSliderImg(img);
            sliderInfoMS.add(sliderInfoM);
        }
        loopAdapter.setImgs(sliderInfoMS);
    }

    private void yuYue() {
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueDaoDian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("storeProductId", getIntent().getStringExtra("id"));
        mRequest.add("storeId", getIntent().getStringExtra("sid"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String info, String response) {
                // Only the server's info message is shown after booking, and the screen stays
                // open.
                Utils.showToast(FuWuChanPinDetailActivity.this, data.getInfo());
            }
        }, true, true);
    }
}
