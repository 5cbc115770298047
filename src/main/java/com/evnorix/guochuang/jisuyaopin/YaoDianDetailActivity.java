/*
 * Shows one pharmacy, identified by the intent's "id" extra, with its header, star rating, drug
 * categories with a paged two-column drug grid, an evaluations tab and a cart summary bar.
 * onCreate binds views, wires listeners in init, then requests the detail and the cart. When the
 * detail arrives, showInfo fills the header and calls showFenLei, which selects the first category
 * and starts the drug listing through getYaoPinData. Paging shares state across calls: ye is the
 * last requested page, typeId the selected category, and yaoPinGen a generation counter that drops
 * responses from an abandoned listing. Each cart response is summed by jisuan into the total price
 * and count badge.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.CarActivity;
import com.evnorix.guochuang.gcactivity.YaoDianZiZhiActivity;
import com.evnorix.guochuang.gcadapter.GaYaoDianFenLeiAdapter;
import com.evnorix.guochuang.gcadapter.YaoDianYaoPinListAdapter;
import com.evnorix.guochuang.gcadapter.YaoDian_PingJiaAdapter;
import com.evnorix.guochuang.gcbean.GAYaoDianCarListM;
import com.evnorix.guochuang.gcbean.GAYaoDianDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
  药店详情页
 */
public class YaoDianDetailActivity extends BaseActivity {
    @BindView(R.id.img_tel1)
    ImageView imgTel1;
    @BindView(R.id.img_h)
    ImageView imgH;
    @BindView(R.id.img_jubao1)
    ImageView imgJubao1;
    @BindView(R.id.gv_pingjia)
    ListView gvPingjia;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.img_xing1)
    ImageView imgXing1;
    @BindView(R.id.img_xing2)
    ImageView imgXing2;
    @BindView(R.id.img_xing3)
    ImageView imgXing3;
    @BindView(R.id.img_xing4)
    ImageView imgXing4;
    @BindView(R.id.img_xing5)
    ImageView imgXing5;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.img_jubao)
    ImageView imgJubao;
    @BindView(R.id.img_tel)
    ImageView imgTel;
    @BindView(R.id.lv_fenlei)
    ListView lvFenlei;
    @BindView(R.id.gv_yaopin)
    RefreshRecyclerView gvYaopin;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.img_search1)
    ImageView imgSearch1;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_vvv)
    TextView tvVvv;
    @BindView(R.id.img_ydsearch)
    ImageView imgYdsearch;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lay_shopcar)
    FrameLayout layShopcar;
    @BindView(R.id.lay_pro)
    LinearLayout layPro;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;
    @BindView(R.id.lay_jianjie)
    LinearLayout layJianjie;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    /**
     * Two-column grid for the drug list, kept as a field so showData can scroll it back to the top
     * when a new listing starts.
     */
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.lay_h)
    LinearLayout layH;

    /**
     * Null until the detail request succeeds, so the click handlers that read it check for null
     * first.
     */
    private GAYaoDianDetailM yaoDianDetailM;

    /**
     * Page number of the last drug request. getYaoPinData increments it before sending, so the
     * first page sent is 1, and a value of 0 marks that the next request begins a new listing.
     */
    private int ye = 0;
    /**
     * Generation of the current drug listing. It is bumped only when a listing restarts (ye is 0),
     * and each response compares its captured generation with this value, so replies from an
     * earlier category are ignored.
     */
    private int yaoPinGen = 0;
    /**
     * Holds only the drugs of the most recent page. It is cleared before each request, appended to
     * the adapter by showData, and its size decides in onFinally whether more pages exist.
     */
    private List<YaoDianIndexM.ObjectBean.DrugsBean> Temp_List = new ArrayList<>();
    private GaYaoDianFenLeiAdapter fenLeiAdapter;
    /**
     * Drug category sent with each page request. It stays empty until showFenLei picks the first
     * category.
     */
    private String typeId = "";
    private YaoDianYaoPinListAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_dian_detail);
        // Must run before init, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        changTitle("药店详情");
        init();
        getData();
        // The cart is fetched here and again at the end of showInfo, so the summary bar is filled
        // even if the detail request fails.
        getShopCar();
        laySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen is opened without any extras.
                startActivity(new Intent(YaoDianDetailActivity.this, CarActivity.class));
            }
        });
        layJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail is handed over through a static field, not the intent. A tap before
                // getData has returned does nothing.
                if (yaoDianDetailM == null) {
                    return;
                }
                Params.Temp_GAYaoDianDetailM = yaoDianDetailM;
                startActivity(new Intent(YaoDianDetailActivity.this, YaoDianZiZhiActivity.class));
            }
        });

    }

    private void init() {
        // Both search icons open the same search screen scoped to this pharmacy's id. One sits in
        // the expanded header and the other in the compact title bar.
        imgSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YaoDianDetailActivity.this, YaoDianYaoPinSearchActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
        imgYdsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YaoDianDetailActivity.this, YaoDianYaoPinSearchActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
        // Both report icons pass the pharmacy id to the report screen, one for each header state.
        imgJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YaoDianDetailActivity.this, YaoDianJuBaoActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
        imgJubao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YaoDianDetailActivity.this, YaoDianJuBaoActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
        // Ignored until the detail has loaded, because the dialog shows the pharmacy's telephone.
        imgTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yaoDianDetailM == null) {
                    return;
                }
                // The dismiss-only handler is attached as the positive button and the call as the
                // negative button, so the call is placed from the button labelled 确认.
                new AlertDialog.Builder(YaoDianDetailActivity.this).setTitle("拨打电话").setMessage(yaoDianDetailM.getObject().getPharmacy().getTelephone()).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials at once and needs the CALL_PHONE permission. Any
                        // exception from startActivity is caught so the dialog is still dismissed.
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + yaoDianDetailM.getObject().getPharmacy().getTelephone()));
                            startActivity(intent);
                        } catch (Exception e) {
                            System.out.print("");
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // Same dialog as imgTel, for the phone icon in the other header state.
        imgTel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yaoDianDetailM == null) {
                    return;
                }
                new AlertDialog.Builder(YaoDianDetailActivity.this).setTitle("拨打电话").setMessage(yaoDianDetailM.getObject().getPharmacy().getTelephone()).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + yaoDianDetailM.getObject().getPharmacy().getTelephone()));
                            startActivity(intent);
                        } catch (Exception e) {
                            System.out.print("");
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. Once it passes the height of layH, the compact title bar and
                // its icons show and rlShow hides. For example, with layH 300 px tall, an offset
                // of -301 shows the compact bar and -300 does not.
                if (verticalOffset < 0 - layH.getHeight()) {
                    rlTitle.setVisibility(View.VISIBLE);
                    imgJubao.setVisibility(View.VISIBLE);
                    imgTel.setVisibility(View.VISIBLE);
                    imgYdsearch.setVisibility(View.VISIBLE);
                    tvVvv.setVisibility(View.VISIBLE);
                    rlShow.setVisibility(View.GONE);
                } else {
                    rlTitle.setVisibility(View.GONE);
                    imgJubao.setVisibility(View.GONE);
                    imgTel.setVisibility(View.GONE);
                    imgYdsearch.setVisibility(View.GONE);
                    tvVvv.setVisibility(View.GONE);
                    rlShow.setVisibility(View.VISIBLE);
                }

            }
        });

        gridLayoutManager = new GridLayoutManager(this, 2);
        productAdapter = new YaoDianYaoPinListAdapter(this);
        // ARGB colours cycled by the pull-to-refresh spinner.
        gvYaopin.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        gvYaopin.setLayoutManager(gridLayoutManager);
        gvYaopin.setAdapter(productAdapter);
        // Load-more continues from the current ye and typeId, so it asks for the next page of the
        // selected category.
        gvYaopin.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getYaoPinData();
            }
        });
        // Initial state: products panel visible and the compact title hidden until the app bar
        // collapses.
        layPro.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.GONE);
        rlShow.setVisibility(View.VISIBLE);
        // Posted so the indicator is adjusted after the tab layout has gone through layout rather
        // than during onCreate.
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(toolbarTab, 20, 20);

            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both panels are hidden first so only the one for the chosen tab becomes visible.
                // Position 0 is the drug list and 1 is evaluations.
                HideAllView();
                switch (tab.getPosition()) {
                    case 0:
                        layPro.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        gvPingjia.setVisibility(View.VISIBLE);
                        showPingJia();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getData() {
        // Detail request: POST with the token stored in preferences and the pharmacy id. On
        // success the result is stored and showInfo renders it. Any exception thrown while
        // rendering is swallowed.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("pharmacyId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoDianDetailM>(this, true, GAYaoDianDetailM.class) {
            @Override
            public void doWork(GAYaoDianDetailM returnM, String jsonStr, String optString) {
                System.out.print(optString);
                try {
                    yaoDianDetailM = returnM;
                    showInfo();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonStr, String optString, boolean save) {
                super.onFinally(jsonStr, optString, save);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * The header and stars are in one try block and the category list in another, so a failure in
     * the header, such as a null score, does not stop the drug list from loading.
     */
    private void showInfo() {
        try {
            // The same head image is loaded twice: as a bitmap into imgH through ImageLoader, and
            // through Glide into the round avatar with the launcher icon as placeholder and
            // fallback.
            ImageLoader.getInstance().loadImage(HttpIp.BaseImgPath + yaoDianDetailM.getObject().getPharmacy().getPharmacyHead(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                    imgH.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
            Glide.with(YaoDianDetailActivity.this)
                    .load(HttpIp.BaseImgPath + yaoDianDetailM.getObject().getPharmacy().getPharmacyHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).
                    into(imgHead);
            tvName.setText(yaoDianDetailM.getObject().getPharmacy().getPharmacyName());
            tvAdd.setText("地址：" + yaoDianDetailM.getObject().getPharmacy().getPharmacyAddress());

            // All five stars are reset to index_xx02 first. The score string is then matched
            // exactly against "1" to "5" in half steps, filling whole stars with index_xx01 and a
            // half step with index_xx0ban. For example, "3.5" fills stars 1 to 3, gives star 4 the
            // half image and leaves star 5 reset. Any other string, such as "3.0" or "0", matches
            // nothing and leaves all five reset.
            imgXing1.setImageResource(R.mipmap.index_xx02);
            imgXing2.setImageResource(R.mipmap.index_xx02);
            imgXing3.setImageResource(R.mipmap.index_xx02);
            imgXing4.setImageResource(R.mipmap.index_xx02);
            imgXing5.setImageResource(R.mipmap.index_xx02);

            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("1")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("1.5")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx0ban);

            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("2")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("2.5")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("3")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("3.5")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("4")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("4.5")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx0ban);

            }
            if (yaoDianDetailM.getObject().getPharmacy().getScore().equals("5")) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx01);
            }
        } catch (Exception e) {
        }

        try {
            layPro.setVisibility(View.VISIBLE);
            showFenLei();

        } catch (Exception e) {
        }

        // Refreshes the cart summary once the detail is shown.
        getShopCar();
    }

    /*
      分类
     */
    private void showFenLei() {
        // Every category's status is set to "0", then the first is set to "1", which the adapter
        // reads to mark the selected row. An empty category list makes get(0) throw, which
        // showInfo catches, so no drugs are requested.
        for (int i = 0; i < yaoDianDetailM.getObject().getPharmacyTypes().size(); i++) {
            yaoDianDetailM.getObject().getPharmacyTypes().get(i).setStatus("0");
        }
        fenLeiAdapter = new GaYaoDianFenLeiAdapter(this, yaoDianDetailM.getObject().getPharmacyTypes());
        lvFenlei.setAdapter(fenLeiAdapter);
        yaoDianDetailM.getObject().getPharmacyTypes().get(0).setStatus("1");
        fenLeiAdapter.notifyDataSetChanged();
        typeId = yaoDianDetailM.getObject().getPharmacyTypes().get(0).getDrugTypeId();
        lvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category moves the "1" status to the tapped row and restarts the
                // listing. The grid and Temp_List are cleared, and ye is reset to 0 so the next
                // request starts a new generation at page 1.
                for (int i = 0; i < yaoDianDetailM.getObject().getPharmacyTypes().size(); i++) {
                    yaoDianDetailM.getObject().getPharmacyTypes().get(i).setStatus("0");
                }
                yaoDianDetailM.getObject().getPharmacyTypes().get(position).setStatus("1");
                fenLeiAdapter.notifyDataSetChanged();
                typeId = yaoDianDetailM.getObject().getPharmacyTypes().get(position).getDrugTypeId();
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                getYaoPinData();
            }
        });
        // First listing for the default category. ye is still 0 here, so this opens generation 1
        // at page 1.
        getYaoPinData();
    }

    private void getYaoPinData() {
        // Only a fresh listing gets a new generation. Load-more calls keep the current one, so
        // their pages are still accepted.
        if (ye == 0) {
            yaoPinGen++;
        }
        final int gen = yaoPinGen;
        ye++;
        // Cleared before sending, so that after a response Temp_List holds just that page and
        // showData does not append earlier pages a second time.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianYaoPinList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("pharmacyId", getIntent().getStringExtra("id"));
        mRequest.add("drugTypeId", typeId);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YaoDianIndexM>(this, true, YaoDianIndexM.class) {
            @Override
            public void doWork(YaoDianIndexM returnM, String jsonStr, String optString) {
                System.out.print(optString);
                // Drops the reply if the category changed after this request was sent. For
                // example, category A is sent as generation 1, then a tap on B raises the
                // generation to 2, so A's late reply is ignored and does not mix into B's grid.
                if (gen != yaoPinGen) {
                    return;
                }
                try {
                    // A missing drug list throws here and is swallowed, so nothing is appended.
                    Temp_List.addAll(returnM.getObject().getDrugs());
                    showData();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonStr, String optString, boolean save) {
                super.onFinally(jsonStr, optString, save);
                if (gen != yaoPinGen) {
                    return;
                }
                // A page with fewer than 15 drugs is treated as the last one. For example, 9 items
                // stops load-more, while exactly 15 allows another request that may come back
                // empty.
                if (Temp_List.size() < 15) {
                    gvYaopin.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * Appends the latest page to the grid. When that page is page 1 of a listing, the grid is
     * scrolled back to the first item.
     */
    private void showData() {
        try {
            productAdapter.addAll(Temp_List);
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }


    private void HideAllView() {
        layPro.setVisibility(View.GONE);
        gvPingjia.setVisibility(View.GONE);
    }

    /*
      显示评价
     */
    private void showPingJia() {
        if (yaoDianDetailM == null) {
            return;
        }
        YaoDian_PingJiaAdapter adapter = new YaoDian_PingJiaAdapter(yaoDianDetailM.getObject().getEvaluates(), this);
        gvPingjia.setAdapter(adapter);
    }

    /**
     * Adds count num of drugId to the cart. On success it reloads the cart summary, shows the
     * server's info message and redraws the drug grid.
     */
    public void addCar(String drugId, String num) {
        mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugId", drugId);
        mRequest.add("count", num);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String jsonStr, String optString) {
                System.out.print(optString);
                try {
                    getShopCar();
                    Utils.showToast(YaoDianDetailActivity.this, returnM.getInfo());
                    productAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonStr, String optString, boolean save) {
                super.onFinally(jsonStr, optString, save);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * Last cart response. jisuan reads it to compute the summary bar.
     */
    private GAYaoDianCarListM gaYaoDianCarListM;

    /**
     * Fetches this pharmacy's cart and recomputes the totals. It is called on start, after the
     * detail loads and after each addCar.
     */
    public void getShopCar() {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianCarList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("pharmacyId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoDianCarListM>(this, true, GAYaoDianCarListM.class) {
            @Override
            public void doWork(GAYaoDianCarListM returnM, String jsonStr, String optString) {
                System.out.print(optString);
                try {
                    gaYaoDianCarListM = returnM;
                    jisuan();
                    System.out.print("");
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonStr, String optString, boolean save) {
                super.onFinally(jsonStr, optString, save);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }


    /**
     * Sums only the first entry of the shopping-cart list. The count badge is the sum of counts,
     * and the total is the sum of count times amount. For example, counts "2" and "1" with amounts
     * "3.5" and "10" give 3 items and a total of 17.0. The catch sits outside the loop, so a parse
     * failure keeps the totals summed up to that item. An empty or missing cart leaves both at 0,
     * which hides the badge.
     */
    private void jisuan() {
        float totlePrice = 0;
        int nummm = 0;
        try {
            for (int i = 0; i < gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().size(); i++) {
                nummm += Integer.valueOf(gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().get(i).getCount());
                totlePrice += Integer.valueOf(gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().get(i).getCount()) * Float.valueOf(gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().get(i).getAmount());
            }
        } catch (Exception e) {
        }
        // The float total is turned into a string and formatted by Utils.getFloat2 before the ￥
        // prefix is added.
        tvTotalPrice.setText("￥" + Utils.getFloat2(totlePrice + ""));
        tvNum.setText(nummm + "");
        if (nummm == 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
    }


}
