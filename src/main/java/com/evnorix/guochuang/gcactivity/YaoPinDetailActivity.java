/*
 * Shows one drug and lets the user act on it. onCreate binds the views and sets up the review list
 * and buttons in init. It then asks for the drug, the first review page and, only with a stored
 * token, the favourite state; every request is built in the shared mRequest field and queued at
 * once. The detail reply is kept in yaoPinDetailM, which buy needs, and the count in tvNum feeds
 * both add-to-cart and buy-now.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAZiXunPingJiaAdapter;
import com.evnorix.guochuang.gcbean.GACarListM;
import com.evnorix.guochuang.gcbean.GAYaoPinDetailM;
import com.evnorix.guochuang.gcbean.GAZiXunPingJiaListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.lunboadapter.LoopAdapter2;
import com.evnorix.guochuang.lunboadapter.SliderInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A drug's detail, by the "id" extra: pictures, name, introduction and instructions, its reviews
 * page by page, favourite, add to cart and buy now (through ConfirmOrderActivity).
 */
public class YaoPinDetailActivity extends BaseActivity {

    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.tv_pname)
    TextView tvPname;
    @BindView(R.id.tv_jieshao)
    LinearLayout tvJieshao;
    @BindView(R.id.tv_shuoming)
    LinearLayout tvShuoming;
    @BindView(R.id.lv_pingjia)
    RefreshRecyclerView lvPingjia;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.lay_shoucang)
    LinearLayout layShoucang;
    @BindView(R.id.lay_gouwuche)
    LinearLayout layGouwuche;
    @BindView(R.id.lay_jiesuan)
    LinearLayout layJiesuan;
    @BindView(R.id.btn_jian)
    Button btnJian;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_jia)
    Button btnJia;

    /**
     * Null until the detail reply arrives; buy reads the drug bean from it.
     */
    private GAYaoPinDetailM yaoPinDetailM;
    private GAZiXunPingJiaAdapter pingJiaAdapter;
    /**
     * Holds only the latest review page; its size decides whether more pages are offered.
     */
    private List<GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean> Temp_List = new ArrayList<>();
    /**
     * Last review page asked for; getPingJia raises it first, so the first request asks for page
     * 1.
     */
    private int ye = 0;
    /**
     * Mirrors the favourite icon and picks which endpoint the next tap calls.
     */
    private boolean isshoucang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_pin_detail);
        ButterKnife.bind(this);
        changTitle("药品详情");
        init();
        // Each request gets its own listener and is queued as soon as it is built, so reusing
        // mRequest for the next one does not change the one already queued.
        getData();
        getPingJia();
        // Without a token the favourite state is not asked for: isshoucang stays false and the
        // icon keeps the layout's image.
        if (!TextUtils.isEmpty(sp.getString("token", ""))) {
            IsShouCang();
        }
    }

    private void init() {
        // linearLayoutManager is a field inherited from BaseActivity.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        pingJiaAdapter = new GAZiXunPingJiaAdapter(this);
        lvPingjia.setLayoutManager(linearLayoutManager);
        lvPingjia.setAdapter(pingJiaAdapter);
        // Reaching the end of the review list loads the next page.
        lvPingjia.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getPingJia();
            }
        });
        btnJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown count and writes it back one higher, e.g. "3" becomes "4"; no
                // upper limit is applied.
                tvNum.setText((Integer.valueOf(tvNum.getText().toString()) + 1) + "");
            }
        });
        btnJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1.
                if (Integer.valueOf(tvNum.getText().toString()) > 1) {
                    // Writes back one lower only after the check above has passed, e.g. "2"
                    // becomes "1".
                    tvNum.setText((Integer.valueOf(tvNum.getText().toString()) - 1) + "");
                }
            }
        });
        layShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // A drug already marked calls the remove endpoint and any other the add
                    // endpoint; the icon changes only after the reply.
                    shouCang(isshoucang ? HttpIp.QuXiaoShouCang : HttpIp.ShouCang);
                }
            }
        });
        layGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    addCar();
                }
            }
        });
        layJiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail reply, yaoPinDetailM is null and the tap does nothing.
                if (isLogin() && yaoPinDetailM != null) {
                    buy();
                }
            }
        });
    }

    /**
     * An empty stored token opens the login screen instead.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            // The tapped action is not repeated after login; the user has to tap again.
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoPinDetailM>(this, true, GAYaoPinDetailM.class) {
            @Override
            public void doWork(GAYaoPinDetailM data, String code, String msg) {
                // Kept before showData so buy can use it once the detail is on screen.
                yaoPinDetailM = data;
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
            }
        }, true, false);
    }

    /**
     * addText appends views, so this must run only once per screen; getData is called only from
     * onCreate.
     */
    private void showData() {
        GAYaoPinDetailM.ObjectBean.DrugBean drug = yaoPinDetailM.getObject().getDrug();
        tvPname.setText(drug.getDrugName());
        // The price and the content go one after the other into the same container.
        addText(tvJieshao, "￥" + drug.getAmount());
        addText(tvJieshao, drug.getContent());
        addText(tvShuoming, drug.getInstructions());
        try {
            LoopAdapter2 loopAdapter = new LoopAdapter2(this, rpView);
            rpView.setAdapter(loopAdapter);
            ArrayList<SliderInfoM> imgs = new ArrayList<>();
            // Pictures come as one comma-separated string, e.g. "a.jpg,b.jpg" gives two slides
            // whose id, type and url are empty. A missing string throws and the exception is
            // swallowed, leaving the pager without pictures.
            for (String img : drug.getImgs().split(",")) {
                SliderInfoM sliderInfoM = new SliderInfoM();
                sliderInfoM.setSliderImg(img);
                sliderInfoM.setSliderId("");
                sliderInfoM.setType("");
                sliderInfoM.setUrl("");
                imgs.add(sliderInfoM);
            }
            loopAdapter.setImgs(imgs);
        } catch (Exception e) {
        }
    }

    private void addText(LinearLayout lay, String html) {
        // Null or empty text adds nothing, so a missing field leaves no blank row.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        TextView tv = new TextView(this);
        // Html.fromHtml turns the markup into styled text; each call makes a new TextView with
        // default styling.
        tv.setText(Html.fromHtml(html));
        lay.addView(tv);
    }

    private void getPingJia() {
        ye++;
        // Cleared for each request so the size test in onFinally sees only this page.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.PingJiaList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugId", getIntent().getStringExtra("id"));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAZiXunPingJiaListM>(this, true, GAZiXunPingJiaListM.class) {
            @Override
            public void doWork(GAZiXunPingJiaListM data, String code, String msg) {
                try {
                    // A reply without a review list throws here and the exception is swallowed,
                    // leaving Temp_List empty, so onFinally stops load-more.
                    Temp_List.addAll(data.getObject().getHealthEvaluates());
                    pingJiaAdapter.addAll(Temp_List);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                // Fewer than 15 reviews, e.g. 9, is taken as the last page and stops load-more.
                if (Temp_List.size() < 15) {
                    lvPingjia.showNoMore();
                }
            }
        }, true, false);
    }

    private void IsShouCang() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        // The same target id and type "drug" are sent when shouCang changes the state.
        mRequest.add("targetType", "drug");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                // An info of "0" means not a favourite.
                setShouCang(!"0".equals(result.getInfo()));
            }
        }, true, false);
    }

    /**
     * Adds or removes the favourite, by the endpoint given.
     */
    private void shouCang(final String url) {
        // The url is final so the listener can compare it once the reply arrives.
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "drug");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                // After a successful call the state follows the endpoint used: ShouCang sets it
                // and QuXiaoShouCang clears it.
                setShouCang(url.equals(HttpIp.ShouCang));
            }
        }, true, false);
    }

    private void setShouCang(boolean is) {
        isshoucang = is;
        // Every state change goes through here so the flag and the icon stay together.
        imgShoucang.setImageResource(is ? R.mipmap.yishoucang04 : R.mipmap.mall_pro_icon03);
    }

    private void addCar() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugId", getIntent().getStringExtra("id"));
        // The count is sent as the text shown in tvNum, not parsed.
        mRequest.add("count", tvNum.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                Utils.showToast(YaoPinDetailActivity.this, result.getInfo());
            }
        }, true, false);
    }

    /**
     * Buy now: the drug alone, with the chosen count, goes to the order screen in Params.GATemp_Car
     * as a cart would hand it on, with no shoppingCartId.
     */
    private void buy() {
        GAYaoPinDetailM.ObjectBean.DrugBean drug = yaoPinDetailM.getObject().getDrug();
        // Replaced on every buy, so anything an earlier screen left in Params.GATemp_Car is
        // dropped.
        Params.GATemp_Car = new GACarListM.ObjectBean.ShoppingCartListBean();
        Params.GATemp_Car.setPharmacyId(drug.getPharmacyId());
        Params.GATemp_Car.setPharmacyName(drug.getPharmacyName());
        Params.GATemp_Car.setPharmacyHead(drug.getPharmacyHead());
        GACarListM.ObjectBean.ShoppingCartListBean.DrugListBean item = new GACarListM.ObjectBean.ShoppingCartListBean.DrugListBean();
        item.setDrugId(drug.getDrugId());
        item.setDrugName(drug.getDrugName());
        // Only the first picture goes to the order line, e.g. "a.jpg,b.jpg" gives "a.jpg".
        item.setImgs(drug.getImgs().split(",")[0]);
        item.setAmount(drug.getAmount());
        item.setCount(tvNum.getText().toString());
        Params.GATemp_Car.getDrugList().add(item);
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("type", "buy");
        startActivity(intent);
    }
}
