/*
 * Shows one nursing service, chosen by the intent's `"id"` extra: a header image, a price for each
 * of five nurse levels, an optional list of packages and three HTML text sections. `onCreate`
 * sends two requests. `getPhone` stores a contact number in `Params.Temp_Phone` for the call
 * dialog. `getData` loads the service into `yuYueLeiXingDetailM`, and `showData` then fills the
 * views. The user picks either one nurse level or one package, and `setBg255` undoes the previous
 * choice each time. The booking button then opens login, package booking or the nurse list,
 * depending on that choice.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.HuLiTaoCanListAdapter;
import com.evnorix.guochuang.gcbean.GAHuLiLeiXingDetailM;
import com.evnorix.guochuang.gcbean.GAPhoneM;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.nohttp.CustomHttpListenerBanBen;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class HuLiLeiXingDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.lv_taocan)
    MyListView lvTaocan;
    @BindView(R.id.tv_shiyongrenqun)
    TextView tvShiyongrenqun;
    @BindView(R.id.tv_chanpinxiangqing)
    TextView tvChanpinxiangqing;
    @BindView(R.id.tv_zhuyishixiang)
    TextView tvZhuyishixiang;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.tv_hushi)
    TextView tvHushi;
    @BindView(R.id.lay_hushi)
    LinearLayout layHushi;
    @BindView(R.id.tv_hushi_shi)
    TextView tvHushiShi;
    @BindView(R.id.lay_hushi_shi)
    LinearLayout layHushiShi;
    @BindView(R.id.tv_zhuguanhushi)
    TextView tvZhuguanhushi;
    @BindView(R.id.lay_zhuguanhushi)
    LinearLayout layZhuguanhushi;
    @BindView(R.id.tv_fuzhurenhushi)
    TextView tvFuzhurenhushi;
    @BindView(R.id.lay_fuzhurenhushi)
    LinearLayout layFuzhurenhushi;
    @BindView(R.id.tv_zhurenhushi)
    TextView tvZhurenhushi;
    @BindView(R.id.lay_zhurenhushi)
    LinearLayout layZhurenhushi;
    @BindView(R.id.lay_taocan)
    LinearLayout layTaocan;

    /**
     * Stays null until the detail response arrives. `onClick` ignores taps on the level rows until
     * then.
     */
    private GAHuLiLeiXingDetailM yuYueLeiXingDetailM;
    HuLiTaoCanListAdapter adapter;
    /**
     * Display label of the chosen nurse level. An empty string means no level is chosen, and the
     * booking button checks for that.
     */
    private String yishengleve = "";
    /**
     * Price of the chosen level, taken from the response and passed on to the nurse list.
     */
    private String price = "";
    /**
     * Level key passed to the nurse list together with the label.
     */
    private String doctorLevel = "";
    /**
     * Index into `getPackagesService()` of the chosen package, or -1 when none is chosen. The
     * booking button checks this before it checks the level.
     */
    private int TaoCanIndex = -1;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_li_lei_xing_detail);
        ButterKnife.bind(this);
        init();

        try {
            // The title comes from the `"name"` extra. Any exception here is swallowed, so the
            // screen still loads.
            changTitle(getIntent().getStringExtra("name"));
        } catch (Exception e) {
        }
        // Both requests assign the shared `mRequest` field, but each request is handed to the
        // queue before the next one overwrites it.
        getPhone();
        getData();

    }

    private void init() {
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no stored token, the booking button only opens login and checks nothing
                    // else.
                    if (TextUtils.isEmpty(sp.getString("token", ""))) {
                        startActivity(new Intent(HuLiLeiXingDetailActivity.this, LoginActivity.class));
                        return;
                    }
                    // A chosen package wins. Choosing a level resets this index to -1, and
                    // choosing a package clears the level strings, so only one of the two can be
                    // set at a time.
                    if (TaoCanIndex != -1) {
                        Intent intent = new Intent(HuLiLeiXingDetailActivity.this, AddTaoCanYuYueActivity.class);
                        intent.putExtra("name", yuYueLeiXingDetailM.getObject().getPackagesService().get(TaoCanIndex).getPackagesName());
                        intent.putExtra("price", yuYueLeiXingDetailM.getObject().getPackagesService().get(TaoCanIndex).getAmount());
                        intent.putExtra("id", yuYueLeiXingDetailM.getObject().getPackagesService().get(TaoCanIndex).getPackagesId());
                        startActivity(intent);
                        return;
                    }
                    // When neither a package nor a level is chosen, a toast asks the user to pick
                    // a level.
                    if (TextUtils.isEmpty(yishengleve)) {
                        Utils.showToast(HuLiLeiXingDetailActivity.this, "请选择医生级别");
                        return;
                    }
                    Intent intent = new Intent(HuLiLeiXingDetailActivity.this, HuShiLieBiaoActivity.class);
                    // The service id and name are forwarded from this activity's own intent,
                    // together with the chosen level.
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("yishengleve", yishengleve);
                    intent.putExtra("doctorLevel", doctorLevel);
                    intent.putExtra("price", price);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });


        // All five level rows share `onClick`. The plain listener and the method references act
        // the same way.
        layHushi.setOnClickListener(this);
        layHushiShi.setOnClickListener(this::onClick);
        layZhuguanhushi.setOnClickListener(this::onClick);
        layFuzhurenhushi.setOnClickListener(this::onClick);
        layZhurenhushi.setOnClickListener(this::onClick);

        layTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button, labelled cancel, only closes the dialog. The negative
                // button, labelled confirm, places the call. The message shows whatever
                // `Params.Temp_Phone` holds when the dialog opens.
                new AlertDialog.Builder(HuLiLeiXingDetailActivity.this)
                        .setTitle("拨打电话")
                        .setMessage(Params.Temp_Phone)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // `ACTION_CALL` dials straight away. If starting it throws,
                                    // for example without the `CALL_PHONE` permission, the
                                    // exception is caught and the dialog is still closed.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Params.Temp_Phone));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    System.out.print("");
                                }
                                dialog.dismiss();

                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Taps that come before the detail has loaded do nothing, so the price getters are never
        // called on a null object.
        if (yuYueLeiXingDetailM == null || yuYueLeiXingDetailM.getObject() == null) {
            return;
        }
        // Resets every row's highlight and any package choice before the tapped row is marked.
        setBg255();
        switch (v.getId()) {
            case R.id.lay_hushi:
                // An alpha of 100 out of 255 draws the background at about 39% opacity to mark the
                // chosen row. `setBg255` restores full opacity.
                layHushi.getBackground().setAlpha(100);
                yishengleve = "护士";
                price = yuYueLeiXingDetailM.getObject().getGraduationPrice();
                doctorLevel = "graduation";
                break;
            case R.id.lay_hushi_shi:
                layHushiShi.getBackground().setAlpha(100);
                yishengleve = "护师";
                price = yuYueLeiXingDetailM.getObject().getPrimaryPrice();
                doctorLevel = "primary";
                break;
            case R.id.lay_zhuguanhushi:
                layZhuguanhushi.getBackground().setAlpha(100);
                yishengleve = "主管护师";
                price = yuYueLeiXingDetailM.getObject().getIntermediatePrice();
                doctorLevel = "intermediate";
                break;
            case R.id.lay_fuzhurenhushi:
                layFuzhurenhushi.getBackground().setAlpha(100);
                yishengleve = "副主任护师";
                price = yuYueLeiXingDetailM.getObject().getDeputySeniorPrice();
                doctorLevel = "deputySenior";
                break;
            case R.id.lay_zhurenhushi:
                layZhurenhushi.getBackground().setAlpha(100);
                yishengleve = "主任护师";
                price = yuYueLeiXingDetailM.getObject().getPositiveAdvancedPrice();
                doctorLevel = "positiveAdvanced";
                break;

        }
    }

    private void setBg255() {
        try {
            // The adapter exists only when packages were returned. The try block lets the alpha
            // resets below still run when it is null.
            adapter.setTag(-1);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        TaoCanIndex = -1;
        layFuzhurenhushi.getBackground().setAlpha(255);
        layZhuguanhushi.getBackground().setAlpha(255);
        layHushiShi.getBackground().setAlpha(255);
        layHushi.getBackground().setAlpha(255);
        layZhurenhushi.getBackground().setAlpha(255);
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.HuLiLeiXingDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The detail is looked up by the service id received in the intent.
        mRequest.add("nursingServiceId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAHuLiLeiXingDetailM>(this, true, GAHuLiLeiXingDetailM.class) {

            @Override
            public void doWork(GAHuLiLeiXingDetailM jb, String info, String result) {
                try {
                    yuYueLeiXingDetailM = jb;
                    showData();
                } catch (Exception e) {
                }
            }


            @Override
            public void onFinally(JSONObject jo, String message, boolean isLast) {
                super.onFinally(jo, message, isLast);
                isfirst = false;

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }

        }, true, isfirst);
    }

    private void showData() {
        try {
            // The image URL is `HttpIp.BaseImgPath` followed by the relative path from the
            // response. The launcher icon shows while it loads.
            Glide.with(this).load(HttpIp.BaseImgPath + yuYueLeiXingDetailM.getObject().getImgsUrl()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            // A price string of "80" is shown as "￥80/次".
            tvHushi.setText("￥" + yuYueLeiXingDetailM.getObject().getGraduationPrice() + "/次");
            tvHushiShi.setText("￥" + yuYueLeiXingDetailM.getObject().getPrimaryPrice() + "/次");
            tvZhuguanhushi.setText("￥" + yuYueLeiXingDetailM.getObject().getIntermediatePrice() + "/次");
            tvFuzhurenhushi.setText("￥" + yuYueLeiXingDetailM.getObject().getDeputySeniorPrice() + "/次");
            tvZhurenhushi.setText("￥" + yuYueLeiXingDetailM.getObject().getPositiveAdvancedPrice() + "/次");

            try {
                // The package section starts hidden and is shown only when the list is non-empty.
                // If `getPackagesService()` throws, the inner catch keeps the section hidden, and
                // the three HTML texts below are still set.
                layTaocan.setVisibility(View.GONE);
                if (yuYueLeiXingDetailM.getObject().getPackagesService().size() != 0) {
                    layTaocan.setVisibility(View.VISIBLE);
                    adapter = new HuLiTaoCanListAdapter(yuYueLeiXingDetailM.getObject().getPackagesService(), this);
                    lvTaocan.setAdapter(adapter);
                    // Picking a package clears the level choice, so the booking button takes the
                    // package branch. The adapter gets the row position through `setTag`.
                    lvTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            setBg255();
                            yishengleve = "";
                            price = "";
                            doctorLevel = "";

                            adapter.setTag(position);
                            adapter.notifyDataSetChanged();
                            TaoCanIndex = position;
                        }
                    });

                }
            } catch (Exception e) {
            }

            // `Html.fromHtml` turns the server's HTML text into styled text for the `TextView`.
            tvShiyongrenqun.setText(Html.fromHtml(yuYueLeiXingDetailM.getObject().getAllAdults()));
            tvChanpinxiangqing.setText(Html.fromHtml(yuYueLeiXingDetailM.getObject().getContent()));
            tvZhuyishixiang.setText(Html.fromHtml(yuYueLeiXingDetailM.getObject().getBeCareful()));

        } catch (Exception e) {
        }
    }

    private void getPhone() {
        mRequest = NoHttp.createStringRequest(HttpIp.GetPhone, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Unlike `getData`, this request uses `CustomHttpListenerBanBen` and passes `false` as the
        // last argument instead of `isfirst`.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListenerBanBen<GAPhoneM>(this, true, GAPhoneM.class) {
            @Override
            public void doWork(GAPhoneM jb, String info, String result) {
                System.out.print(result);
                try {
                    // `Params.Temp_Phone` is a class-level field, so the number is shared beyond
                    // this screen. Until this response arrives, the dialog shows whatever value
                    // the field held before.
                    Params.Temp_Phone = jb.getObject().getPhone();
                } catch (Exception e) {
                    System.out.print(e);
                }

            }

            @Override
            public void onFinally(JSONObject jo, String message, boolean isLast) {
                super.onFinally(jo, message, isLast);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }

        }, true, false);
    }


}
