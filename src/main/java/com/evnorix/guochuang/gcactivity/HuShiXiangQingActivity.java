/*
 * Shows one nurse's profile, their services and their reviews, and lets the user read a profile,
 * book, chat and favourite. onCreate sets up the handlers, checks the favourite state if a token
 * is saved, and then posts the detail request with the "id" and "sid" extras. The response is
 * stored in yiShengXiangQingDetailM, and showData fills the views. The profile, booking and chat
 * actions do nothing until that field is set. Booking goes to a service picker; its result comes
 * back through onActivityResult and opens the booking form. The favourite calls share isshoucang
 * and the heart icon.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.HuShiFuWuAdapter;
import com.evnorix.guochuang.gcadapter.HuShiHuanZhePingJiaAdapter;
import com.evnorix.guochuang.gcadapter.HuShi_HuanZhe_PingJiaAdapter;
import com.evnorix.guochuang.gcbean.HuShiXiangQingM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

/**
 * 护士详情
 */
public class HuShiXiangQingActivity extends BaseActivity {
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;

    @BindView(R.id.lay_shoucang)
    LinearLayout layShoucang;
    @BindView(R.id.lv_pingjia)
    MyListView lvPingjia;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shanchang)
    TextView tvShanchang;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.lay_zixun)
    LinearLayout layZixun;

    @BindView(R.id.lv_fuwu)
    MyListView lvFuwu;

    @BindView(R.id.gv_yinxiang)
    MyGridView gvYinxiang;


    /**
     * Stays null until the detail response arrives. The activity-result handler reads it with no
     * null check, so it depends on the load having finished.
     */
    private HuShiXiangQingM yiShengXiangQingDetailM;
    /**
     * Mirrors the favourite state last reported by the server and decides whether a tap adds or
     * removes the favourite. It stays false when no token is saved, because the initial check is
     * skipped.
     */
    private boolean isshoucang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_shi_xiang_qing);
        ButterKnife.bind(this);
        changTitle("护士详情");
        init();
        getData();
    }


    private void init() {
        // The shared title-bar button is relabelled and shown here to act as the profile button.
        btnWenzi.setText("简介");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiShengXiangQingDetailM == null) {
                    return;
                }
                // The loaded detail goes to the next screen through a static Params field, not the
                // Intent; nothing opens until the load completes.
                Params.Temp_HuShiXiangQingM = yiShengXiangQingDetailM;
                startActivity(new Intent(HuShiXiangQingActivity.this, HuShiZiZhiActivity.class));

            }
        });
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (yiShengXiangQingDetailM == null) {
                    return;
                }
                // The service list goes to the picker through a static field. The result arrives
                // in onActivityResult under the same request code, which opens the booking form.
                Params.Temp_HuShiFuWU = yiShengXiangQingDetailM.getObject().getNursingServiceList();
                Intent fuwuIntent = new Intent(HuShiXiangQingActivity.this, SelectHuShiFuWuActivity.class);
                startActivityForResult(fuwuIntent, Params.N101);
            }
        });
        layZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty saved token counts as logged out, so the user is sent to login instead
                // of chat.
                if (sp.getString("token", "").equals("")) {

                    Intent intent = new Intent(HuShiXiangQingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Utils.showToast(HuShiXiangQingActivity.this, "请先登录");
                } else {

                    // The current user's own entry is put in the RongIM user cache first, keyed by
                    // the saved token, with name and avatar from preferences. This happens even if
                    // the nurse data has not loaded yet.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(sp.getString("token", ""), sp.getString("username", ""), Uri.parse(HttpIp.BaseImgPath + sp.getString("head", ""))));
                    if (yiShengXiangQingDetailM == null) {
                        return;
                    }
                    // The nurse's id, name and avatar are cached before the chat opens, so the
                    // chat screen can show the nurse's name and picture.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseId(), yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseName(), Uri.parse(HttpIp.BaseImgPath + yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseHead())));
                    RongIM.getInstance().startPrivateChat(HuShiXiangQingActivity.this, yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseId(), yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseName());
                }

            }
        });

        //判断是否关注
        if (!sp.getString("token", "").equals("")) {
            // IsShouCang runs before getData in onCreate. Both assign the inherited mRequest, but
            // each call queues the request object it just built.
            IsShouCang();
        }
        layShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp.getString("token", "").equals("")) {

                    Intent intent = new Intent(HuShiXiangQingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Utils.showToast(HuShiXiangQingActivity.this, "请先登录");
                } else {

                    // A tap flips the state: a favourited nurse gets the remove call, any other
                    // the add call. isshoucang changes only when the server replies.
                    if (isshoucang) {
                        QuXiaoShouCang();
                    } else {
                        ShouCang();
                    }
                }
            }
        });

    }


    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiXiangQing, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token",""));
        // "id" identifies the nurse and "sid" the nursing service; both come from whichever screen
        // started this one.
        mRequest.add("nurseId", getIntent().getStringExtra("id"));
        mRequest.add("nursingServiceId", getIntent().getStringExtra("sid"));


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuShiXiangQingM>(this, true, HuShiXiangQingM.class) {
            @Override
            public void doWork(HuShiXiangQingM result, String method, String json) {

                // Any exception from showData is swallowed, but the field is assigned first, so
                // the buttons still work even if drawing fails.
                try {
                    yiShengXiangQingDetailM = result;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String method, boolean isSuccess) {
                super.onFinally(object, method, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);
    }

    /**
     * Each part sits in its own try block, so a null service or review list leaves only that part
     * empty. Inside the first block, one null in the nurse details stops the text fields that
     * follow it.
     */
    private void showData() {
        try {
            Glide.with(HuShiXiangQingActivity.this).load(HttpIp.BaseImgPath + yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            tvName.setText(yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseName());
            tvJibie.setText(JiBieUtils.getHuShiJiBieById(yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseLevel()));
            tvYiyuan.setText(yiShengXiangQingDetailM.getObject().getNurseDetails().getHospitalName());
            tvKeshi.setText(yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseAdept());
            // The address parts are joined with no separator after the "地址：" prefix. For example,
            // province "P", city "C", district "D" and address "A" give "地址：PCDA".
            tvAddress.setText("地址：" + yiShengXiangQingDetailM.getObject().getNurseDetails().getProvince()
                    + yiShengXiangQingDetailM.getObject().getNurseDetails().getCity()
                    + yiShengXiangQingDetailM.getObject().getNurseDetails().getDistrict()
                    + yiShengXiangQingDetailM.getObject().getNurseDetails().getAddress());
            tvShanchang.setText("擅长：" + yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseAdept());
        } catch (Exception e) {

        }


        try {
            lvFuwu.setAdapter(new HuShiFuWuAdapter(yiShengXiangQingDetailM.getObject().getNursingServiceList(), HuShiXiangQingActivity.this));
        } catch (Exception e) {

        }
        //满意评价
        try {
            gvYinxiang.setAdapter(new HuShiHuanZhePingJiaAdapter(yiShengXiangQingDetailM.getObject().getAccountEvaluateList(), HuShiXiangQingActivity.this));
        } catch (Exception e) {

        }
        //护士上门的评价
        try {
            lvPingjia.setAdapter(new HuShi_HuanZhe_PingJiaAdapter(yiShengXiangQingDetailM.getObject().getNursingServiceOrderEvaluateList(), HuShiXiangQingActivity.this));
        } catch (Exception e) {

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // data is null when the picker closes without setting a result, for example on back, so no
        // form opens. resultCode is not checked.
        if (data != null) {
            if (requestCode == Params.N101) {
                //选择服务回来
                Intent yuyueIntent = new Intent(HuShiXiangQingActivity.this, AddHuShiYuYueActivity.class);
                // The nurse fields come from the loaded detail; the service name, price and sid
                // come from the picker's result. The chosen service's name is forwarded under the
                // key "type".
                yuyueIntent.putExtra("logo", yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseHead());
                yuyueIntent.putExtra("name", yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseName());
                yuyueIntent.putExtra("yiyuan", yiShengXiangQingDetailM.getObject().getNurseDetails().getHospitalName());
                yuyueIntent.putExtra("keshi", yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseAdept());
                yuyueIntent.putExtra("type", data.getStringExtra("name"));
                yuyueIntent.putExtra("price", data.getStringExtra("price"));
                yuyueIntent.putExtra("id", yiShengXiangQingDetailM.getObject().getNurseDetails().getNurseId());
                yuyueIntent.putExtra("sid", data.getStringExtra("sid"));
                startActivity(yuyueIntent);
            }
        }


    }


    /**
     * 判断是否关注
     */
    private void IsShouCang() {
        // The nurse id from the Intent is the target and "nurse" is the target type; the add and
        // remove calls send the same pair.
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "nurse");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String method, String json) {
                System.out.print(json);
                try {
                    // Any info value other than "0" counts as favourited; "0" shows the plain
                    // icon. A null info throws inside the try, so the icon and flag stay as they
                    // were.
                    if (!result.getInfo().equals("0")) {

                        imgShoucang.setImageResource(R.mipmap.yishoucang04);
                        isshoucang = true;
                    } else {
                        imgShoucang.setImageResource(R.mipmap.mall_pro_icon03);
                        isshoucang = false;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String method, boolean isSuccess) {
                super.onFinally(object, method, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, false);
    }

    /**
     * 收藏
     */
    private void ShouCang() {
        // This sets the inherited isfirst back to true. The request below passes false explicitly,
        // so the flag does not affect this call.
        isfirst = true;

        mRequest = NoHttp.createStringRequest(HttpIp.ShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "nurse");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String method, String json) {
                System.out.print(json);
                try {

                    // Every parsed response is treated as success; the reply's content is not
                    // checked before the icon and flag switch to favourited.
                    imgShoucang.setImageResource(R.mipmap.yishoucang04);
                    isshoucang = true;
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String method, boolean isSuccess) {
                super.onFinally(object, method, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, false);
    }

    /**
     * Removes the nurse from favourites. It sends the same target pair as ShouCang and, on any
     * parsed reply, restores the plain icon and sets isshoucang to false.
     */
    private void QuXiaoShouCang() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.QuXiaoShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("targetId", getIntent().getStringExtra("id"));
        mRequest.add("targetType", "nurse");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String method, String json) {
                System.out.print(json);
                try {
                    imgShoucang.setImageResource(R.mipmap.mall_pro_icon03);
                    isshoucang = false;
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String method, boolean isSuccess) {
                super.onFinally(object, method, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, false);
    }


}
