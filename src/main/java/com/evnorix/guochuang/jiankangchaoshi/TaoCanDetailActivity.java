/*
 * Loads one package's details by the "id" intent extra and fills the screen: name, visit count,
 * price, struck-through original price, savings, three HTML sections, a level label and an image
 * carousel. The reply is stored in gaTaoCanDetailM, which both showData and the booking button
 * read. Booking opens the login screen when no token is stored; otherwise, once the details have
 * arrived, it opens AddTaoCanYuYueActivity with the package name, amount and id.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcbean.GATaoCanDetailM;
import com.evnorix.guochuang.lunboadapter.LoopAdapter2;
import com.evnorix.guochuang.lunboadapter.SliderInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 套餐详情
 */
public class TaoCanDetailActivity extends BaseActivity {
    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_shengprice)
    TextView tvShengprice;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.tv_shiyongrenqun)
    TextView tvShiyongrenqun;
    @BindView(R.id.tv_chanpinxiangqing)
    TextView tvChanpinxiangqing;
    @BindView(R.id.tv_zhuyishixiang)
    TextView tvZhuyishixiang;
    /**
     * Null until the detail reply arrives, so a logged-in tap on the booking button before then
     * does nothing.
     */
    private GATaoCanDetailM gaTaoCanDetailM;//套餐详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_can_detail);
        ButterKnife.bind(this);
        changTitle("产品详情");
        init();
        getData();
    }

    private void init() {
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored token means no login, so the user goes to LoginActivity instead
                // of booking.
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    startActivity(new Intent(TaoCanDetailActivity.this, LoginActivity.class));
                } else if (gaTaoCanDetailM != null) {
                    Intent intent = new Intent(TaoCanDetailActivity.this, AddTaoCanYuYueActivity.class);
                    intent.putExtra("name", gaTaoCanDetailM.getObject().getPackages().getPackagesName());
                    // The current amount, not the original price, is passed on as "price".
                    intent.putExtra("price", gaTaoCanDetailM.getObject().getPackages().getAmount());
                    intent.putExtra("id", gaTaoCanDetailM.getObject().getPackages().getPackagesId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.TaoCanDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("packagesId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATaoCanDetailM>(this, true, GATaoCanDetailM.class) {

            @Override
            public void doWork(GATaoCanDetailM data, String Code, String Msg) {
                System.out.print(Msg);
                try {
                    // Stored before showData because showData, showLunBo and the booking button
                    // all read this field instead of taking the reply as a parameter.
                    gaTaoCanDetailM = data;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String Code, boolean isRight) {
                super.onFinally(jo, Code, isRight);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }

    private void showData() {
        try {
            tvName.setText(gaTaoCanDetailM.getObject().getPackages().getPackagesName());
            tvType.setText("套餐：" + gaTaoCanDetailM.getObject().getPackages().getCount() + "次");
            tvPrice.setText("￥" + gaTaoCanDetailM.getObject().getPackages().getAmount());
            tvPrice2.setText("￥" + gaTaoCanDetailM.getObject().getPackages().getOriginalPrice());
            // OR-ing the flag adds a strike-through while keeping the view's other paint flags.
            tvPrice2.setPaintFlags(tvPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Savings equal the original price minus the amount, both parsed as float; 298 and 198
            // give 100 before formatting. A non-numeric price throws, and its own catch leaves
            // only the savings blank.
            try {
                tvShengprice.setText("省" + Utils.getFloat2("" +
                        (Float.valueOf(gaTaoCanDetailM.getObject().getPackages().getOriginalPrice()) -
                        Float.valueOf(gaTaoCanDetailM.getObject().getPackages().getAmount()))));
            } catch (Exception e) {
            }
            // These three sections hold HTML from the server and are rendered through
            // Html.fromHtml.
            tvShiyongrenqun.setText(Html.fromHtml(gaTaoCanDetailM.getObject().getPackages().getAllAdults()));
            tvChanpinxiangqing.setText(Html.fromHtml(gaTaoCanDetailM.getObject().getPackages().getContent()));
            tvZhuyishixiang.setText(Html.fromHtml(gaTaoCanDetailM.getObject().getPackages().getBeCareful()));
            // Both level checks write tvJibie: if doctor and nurse levels are both set, the nurse
            // label wins because it is written second; if neither is set, the view keeps its
            // layout text.
            if (!TextUtils.isEmpty(gaTaoCanDetailM.getObject().getPackages().getDoctorLevel())) {
                tvJibie.setText(JiBieUtils.getYiShengJiBieById(gaTaoCanDetailM.getObject().getPackages().getDoctorLevel()));
            }
            if (!TextUtils.isEmpty(gaTaoCanDetailM.getObject().getPackages().getNurseLevel())) {
                tvJibie.setText(JiBieUtils.getHuShiJiBieById(gaTaoCanDetailM.getObject().getPackages().getNurseLevel()));
            }

        } catch (Exception e) {
        }
        // The carousel sits outside the text-filling try, so it is still built when an earlier
        // setText throws.
        try {
            showLunBo();
        } catch (Exception e) {

        }
    }

    /**
     * 显示轮播
     */
    private void showLunBo() {
        try {
            // A new adapter is attached on each call, so showing data again replaces the slides
            // rather than adding to them.
            LoopAdapter2 loopAdapter = new LoopAdapter2(this, rpView);
            rpView.setAdapter(loopAdapter);
            ArrayList<SliderInfoM> sliderInfoMS = new ArrayList<>();
            // Each comma-separated entry of img becomes one slide: "a.jpg,b.jpg" gives two, and
            // String.split drops trailing empty entries, so "a.jpg,b.jpg," also gives two.
            for (int i = 0; i < gaTaoCanDetailM.getObject().getPackages().getImg().split(",").length; i++) {
                SliderInfoM sliderInfoM = new SliderInfoM();
                sliderInfoM.setSliderImg(gaTaoCanDetailM.getObject().getPackages().getImg().split(",")[i]);
                // Only the image is used; id, type and url are set to empty strings.
                sliderInfoM.setSliderId("");
                sliderInfoM.setType("");
                sliderInfoM.setUrl("");
                sliderInfoMS.add(sliderInfoM);
            }
            loopAdapter.setImgs(sliderInfoMS);
        } catch (Exception e) {

        }
    }
}
