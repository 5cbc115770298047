/*
 * Shows one hospital's detail screen. The hospital id comes from the Intent extra "id" and the
 * title from "name". onCreate binds the views and installs the click handlers, then getData posts
 * the id; its callback stores the reply in yiYuanXiangQingM and showData fills the header,
 * department list and doctor grid. Handlers that need the reply return early until it has arrived.
 * The favourite icon follows isshoucang, which IsShouCang reads from the server when a token
 * exists and which ShouCang and QuXiaoShouCang flip on success. Each request reuses the inherited
 * mRequest field and what code 0.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.evnorix.guochuang.gcadapter.YiYuanKeShiItem1Adapter;
import com.evnorix.guochuang.gcadapter.YiYuanYiShengItemAdapter;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YiYuanXiangQingM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class YiYuanXiangQingActivity extends BaseActivity {
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_keshi)
    MyListView lvKeshi;
    @BindView(R.id.gv_zhuanjia)
    MyGridView gvZhuanjia;
    @BindView(R.id.img_tshoucang)
    ImageView imgTshoucang;
    @BindView(R.id.lay_tshoucang)
    LinearLayout layTshoucang;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;
    @BindView(R.id.lay_more)
    LinearLayout layMore;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lay_jianjie)
    LinearLayout layJianjie;
    /**
     * Last detail reply, null until getData's callback runs. The jianjie, tel and more handlers
     * check it first.
     */
    private YiYuanXiangQingM yiYuanXiangQingM;
    /**
     * Drives the favourite icon and whether a tap adds or removes the favourite. Only a successful
     * callback changes it, so a failed request leaves the old value.
     */
    private boolean isshoucang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the views exist, and bind must come
        // before init because init attaches listeners to the bound fields.
        setContentView(R.layout.activity_yi_yuan_xiang_qing);
        ButterKnife.bind(this);
        // Any exception thrown while setting the title is swallowed, so init and getData still
        // run.
        try {
            changTitle(getIntent().getStringExtra("name"));
        } catch (Exception e) {
        }
        init();
        getData();

    }

    private void init() {
        layJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiYuanXiangQingM == null) {
                    return;
                }
                // The reply is handed to the next screen through the static
                // Params.Temp_YiYuanXiangQingM rather than the Intent, so it has to be set before
                // startActivity.
                Params.Temp_YiYuanXiangQingM = yiYuanXiangQingM;
                // A hospitalType of "1" opens YiYuanZiZhiActivity; any other value, such as "2",
                // opens FeiYingLiYiYuanZiZhiActivity.
                if (yiYuanXiangQingM.getObject().getHospital().getHospitalType().equals("1")) {
                    startActivity(new Intent(YiYuanXiangQingActivity.this, YiYuanZiZhiActivity.class));
                } else {
                    startActivity(new Intent(YiYuanXiangQingActivity.this, FeiYingLiYiYuanZiZhiActivity.class));
                }
            }
        });
        // The favourite button is always shown, but its state is only queried when a non-empty
        // token is stored.
        layTshoucang.setVisibility(View.VISIBLE);
        if (!sp.getString("token", "").equals("")) {
            IsShouCang();
        }
        layTshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token, the tap opens LoginActivity and leaves isshoucang unchanged.
                if (sp.getString("token", "").equals("")) {
                    Intent intent = new Intent(YiYuanXiangQingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Utils.showToast(YiYuanXiangQingActivity.this, "请先登录");
                    return;
                }
                // If IsShouCang has not answered yet, isshoucang is still false, so a tap at that
                // point sends ShouCang.
                if (isshoucang) {
                    QuXiaoShouCang();
                } else {
                    ShouCang();
                }
            }
        });
        layTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiYuanXiangQingM == null) {
                    return;
                }
                // The dialog shows the hospital's number. The positive button only dismisses it;
                // the negative button places the call.
                new AlertDialog.Builder(YiYuanXiangQingActivity.this)
                        .setTitle("拨打电话")
                        .setMessage(yiYuanXiangQingM.getObject().getHospital().getTelephone())
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                            }
                        })
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                try {
                                    // ACTION_CALL dials straight away and can throw when the call
                                    // permission is not granted. The catch keeps that from
                                    // escaping, and the dialog is dismissed either way.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                            .parse("tel:" + yiYuanXiangQingM.getObject().getHospital().getTelephone()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    System.out.print("");
                                }
                                di.dismiss();
                            }
                        }).show();
            }
        });
        layMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiYuanXiangQingM == null) {
                    return;
                }
                // Unlike the jianjie screen, YiYuanDetailActivity receives its five values as
                // Intent extras.
                Intent intent = new Intent(YiYuanXiangQingActivity.this, YiYuanDetailActivity.class);
                intent.putExtra("hname", yiYuanXiangQingM.getObject().getHospital().getHospitalName());
                intent.putExtra("address", yiYuanXiangQingM.getObject().getHospital().getHospitalAddress());
                intent.putExtra("score", yiYuanXiangQingM.getObject().getHospital().getScore());
                intent.putExtra("tel", yiYuanXiangQingM.getObject().getHospital().getTelephone());
                intent.putExtra("id", yiYuanXiangQingM.getObject().getHospital().getHospitalId());
                startActivity(intent);

            }
        });
    }

    private void getData() {
        // The token header is sent even when it is empty, so the detail loads for users who are
        // not logged in.
        mRequest = NoHttp.createStringRequest(HttpIp.YiYuanXiangQing, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("hospitalId", getIntent().getStringExtra("id"));
        // The two trailing arguments are true and the current isfirst; the listener parses the
        // body into YiYuanXiangQingM.
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<YiYuanXiangQingM>(YiYuanXiangQingActivity.this, true, YiYuanXiangQingM.class) {
                    @Override
                    public void doWork(YiYuanXiangQingM baseM, String s, String info) {
                        try {
                            // The reply is stored before showData because showData reads the
                            // field, not the argument. Any exception is dropped, leaving whatever
                            // showData had already set.
                            yiYuanXiangQingM = baseM;
                            showData();

                        } catch (Exception e) {

                        }

                    }


                    @Override
                    public void onFinally(JSONObject jo, String info, boolean isNet) {
                        super.onFinally(jo, info, isNet);
                        // isfirst is cleared once this request finishes. It was passed into the
                        // add call above, and ShouCang and QuXiaoShouCang set it back to true.
                        isfirst = false;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }

                }, true, isfirst);
    }

    private void showData() {
        // The header, the department list and the doctor grid each have their own try, so a
        // failure in one does not stop the others. For example, a null remark still lets both
        // adapters be set.
        try {
            // The image URL is HttpIp.BaseImgPath joined directly to hospitalHead, and the
            // launcher icon shows until it loads.
            Glide.with(this).load(HttpIp.BaseImgPath + yiYuanXiangQingM.getObject().getHospital()
                    .getHospitalHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);

            tvName.setText(yiYuanXiangQingM.getObject().getHospital().getHospitalName());
            // Province, city, district and street address are joined after the prefix with no
            // separators between them.
            tvAddress.setText("地址：" + yiYuanXiangQingM.getObject().getHospital().getProvince()
                    + yiYuanXiangQingM.getObject().getHospital().getCity() + yiYuanXiangQingM.getObject().getHospital().getDistrict()
                    + yiYuanXiangQingM.getObject().getHospital().getHospitalAddress());
            tvDesc.setText(yiYuanXiangQingM.getObject().getHospital().getHospitalRemark());
        } catch (Exception e) {

        }
        try {
            lvKeshi.setAdapter(new YiYuanKeShiItem1Adapter(yiYuanXiangQingM.getObject().getHospitalDepartmentList(), YiYuanXiangQingActivity.this));
        } catch (Exception e) {
        }
        try {
            gvZhuanjia.setAdapter(new YiYuanYiShengItemAdapter(yiYuanXiangQingM.getObject().getDoctorList(), YiYuanXiangQingActivity.this));
            // position indexes the same doctor list that was given to the adapter, so the grid's
            // order must match that list.
            gvZhuanjia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(YiYuanXiangQingActivity.this, YiShengXiangQingActivity.class);
                    intent.putExtra("id", yiYuanXiangQingM.getObject().getDoctorList().get(position).getDoctorId());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }

    }

    private void IsShouCang() {
        // Asks whether this hospital id, with targetType "hospital", is among the user's
        // favourites. init calls this only when a token is present.
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "hospital");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                (YiYuanXiangQingActivity.this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM baseM, String s, String info) {
                System.out.print(info);
                try {
                    // An info value of "0" means not favourited: it shows mall_pro_icon03 and sets
                    // the flag false. Any other value, for example "1", shows yishoucang04 and
                    // sets it true.
                    if (!baseM.getInfo().equals("0")) {
                        imgTshoucang.setImageResource(R.mipmap.yishoucang04);
                        isshoucang = true;
                    } else {
                        imgTshoucang.setImageResource(R.mipmap.mall_pro_icon03);
                        isshoucang = false;
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isNet) {
                super.onFinally(jo, info, isNet);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void ShouCang() {
        // Sets isfirst before the request; the favourite add and remove both do this.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "hospital");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                (YiYuanXiangQingActivity.this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM baseM, String s, String info) {
                System.out.print(info);
                try {
                    // Reaching doWork is taken as success: the icon and flag switch to favourited
                    // without checking baseM.
                    imgTshoucang.setImageResource(R.mipmap.yishoucang04);
                    isshoucang = true;
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isNet) {
                super.onFinally(jo, info, isNet);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void QuXiaoShouCang() {
        isfirst = true;
        // Mirrors ShouCang against the QuXiaoShouCang endpoint with the same target id and type.
        mRequest = NoHttp.createStringRequest(HttpIp.QuXiaoShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "hospital");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                (YiYuanXiangQingActivity.this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM baseM, String s, String info) {
                System.out.print(info);
                try {
                    // On success the empty-state icon returns and the next tap will add the
                    // favourite again.
                    imgTshoucang.setImageResource(R.mipmap.mall_pro_icon03);
                    isshoucang = false;
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isNet) {
                super.onFinally(jo, info, isNet);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }
}
