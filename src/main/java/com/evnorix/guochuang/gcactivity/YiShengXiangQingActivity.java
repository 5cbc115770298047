/*
 * Loads one record by POSTing the "id" Intent extra to HttpIp.YiShengXiangQing, keeps the parsed
 * YiShengXiangQingDetailM in a field and fills the header views and three adapter-backed lists
 * from it. The btnWenzi, btnYuyue, btnGuahao and layZixun handlers read that same field and return
 * early while it is still null, so they act only once the load has finished. With a non-empty
 * token it also asks HttpIp.IsShouCang for the current state and keeps it in isshoucang, which the
 * layShoucang click uses to choose between the ShouCang and QuXiaoShouCang requests. The btnYuyue
 * path continues in onActivityResult, where the picker's answer is forwarded to
 * AddYiShengYuYueActivity.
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
import com.evnorix.guochuang.gcadapter.YiShengFuWuAdapter;
import com.evnorix.guochuang.gcadapter.YiShengHuanZhePingJiaAdapter;
import com.evnorix.guochuang.gcadapter.YiSheng_HuanZhe_PingJiaAdapter;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YiShengXiangQingDetailM;
import com.evnorix.guochuang.guahao.AddGuaHaoActivity;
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
 * 医生信息
 */

public class YiShengXiangQingActivity extends BaseActivity {
    /**
     * Every bound field is assigned by ButterKnife.bind in onCreate through
     * YiShengXiangQingActivity_ViewBinding, which writes them directly, so they cannot be private.
     */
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
    @BindView(R.id.lv_fuwu)
    MyListView lvFuwu;
    @BindView(R.id.gv_yinxiang)
    MyGridView gvYinxiang;
    @BindView(R.id.lv_pingjia)
    MyListView lvPingjia;
    @BindView(R.id.lay_shoucang)
    LinearLayout layShoucang;
    @BindView(R.id.lay_zixun)
    LinearLayout layZixun;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.btn_guahao)
    Button btnGuahao;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;

    /**
     * Null until the doWork callback in getData stores the response; the guarded click handlers do
     * nothing while it is null.
     */
    private YiShengXiangQingDetailM yiShengXiangQingDetailM;
    /**
     * Starts false, so a layShoucang tap before IsShouCang answers (or with IsShouCang never sent)
     * issues ShouCang; each of the three request callbacks overwrites it.
     */
    private boolean isshoucang=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the inflated layout, so it must run after setContentView and
        // before init touches any bound view.
        setContentView(R.layout.activity_yi_sheng_xiang_qing);
        ButterKnife.bind(this);
        changTitle("医生详情");
        // init wires the listeners before getData starts the load; until the response arrives the
        // handlers rely on their null checks.
        init();
        getData();
    }


    private void init() {
        btnWenzi.setText("简介");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiShengXiangQingDetailM == null) {
                    return;
                }
                // The model goes to the next screen through a static field of Params, not as an
                // Intent extra; nothing opens until the load completes.
                Params.Temp_YiShengXiangQingDetailM=yiShengXiangQingDetailM;
                startActivity(new Intent(YiShengXiangQingActivity.this,YiShengZiZhiActivity.class));
            }
        });

        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiShengXiangQingDetailM == null) {
                    return;
                }
                // The service list reaches SelectYiShengFuWuActivity the same static way, while
                // the doctor level travels as the "doclevel" extra.
                Params.Temp_YiShengFuWU=yiShengXiangQingDetailM.getObject().getMedicalServiceList();

                //选择服务
                Intent it = new Intent(YiShengXiangQingActivity.this, SelectYiShengFuWuActivity.class);
                it.putExtra("doclevel",yiShengXiangQingDetailM.getObject().getDoctor().getDoctorLevel());

                // Params.N101 is the request code onActivityResult matches to continue to
                // AddYiShengYuYueActivity.
                startActivityForResult(it, Params.N101);
            }
        });

        btnGuahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yiShengXiangQingDetailM == null) {
                    return;
                }
                //挂号
                Intent it = new Intent(YiShengXiangQingActivity.this, AddGuaHaoActivity.class);

                // AddGuaHaoActivity receives only getDoctorId(); showData dims this button and
                // sets it non-clickable when getIsRegister() is "0".
                it.putExtra("id",yiShengXiangQingDetailM.getObject().getDoctor().getDoctorId());
                startActivity(it);

            }
        });

        // The state request is sent only when a token is stored; otherwise isshoucang stays false
        // and the icon is not set from here.
        if(!sp.getString("token","").equals("")){
            //是否 收藏
            IsShouCang();
        }

        layShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is re-read on every tap, so logging in elsewhere and returning makes
                // the next tap send a request; an empty token opens LoginActivity and shows a
                // toast instead.
                if(sp.getString("token","").equals("")){
                    //请先登录
                    Intent it = new Intent(YiShengXiangQingActivity.this, LoginActivity.class);
                    startActivity(it);
                    Utils.showToast(YiShengXiangQingActivity.this, "请先登录");
                }else {
                    if(isshoucang){
                        //取消收藏
                        QuXiaoShouCang();
                    }else {
                        //收藏
                        ShouCang();
                    }
                }
            }
        });

        layZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sp.getString("token","").equals("")){
                    //请先登录
                    Intent it = new Intent(YiShengXiangQingActivity.this, LoginActivity.class);
                    startActivity(it);
                    Utils.showToast(YiShengXiangQingActivity.this, "请先登录");
                }else {
                    // Both participants are pushed into RongIM's user-info cache before the chat
                    // opens: the current user keyed by the stored token with the stored username
                    // and head, the other side keyed by getDoctorId(); each image URI is
                    // HttpIp.BaseImgPath plus the stored path.
                    if (yiShengXiangQingDetailM == null) {
                        return;
                    }
                    //当前用户信息
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(sp.getString("token",""), sp.getString("username",""), Uri.parse(HttpIp.BaseImgPath+sp.getString("head",""))));

                    //会话对象用户信息
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(yiShengXiangQingDetailM.getObject().getDoctor().getDoctorId(),yiShengXiangQingDetailM.getObject().getDoctor().getDoctorName(),  Uri.parse(HttpIp.BaseImgPath+yiShengXiangQingDetailM.getObject().getDoctor().getDoctorHead())));

                    // Opens a private chat whose target id is getDoctorId() and whose title is
                    // getDoctorName().
                    RongIM.getInstance().startPrivateChat(YiShengXiangQingActivity.this, yiShengXiangQingDetailM.getObject().getDoctor().getDoctorId(),  yiShengXiangQingDetailM.getObject().getDoctor().getDoctorName());
                }

            }
        });


    }

    private void getData() {
        // mRequest is an inherited field shared by every request in this class and replaced on
        // each call.
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengXiangQing, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("doctorId", this.getIntent().getStringExtra("id"));
        // The listener parses the reply into YiShengXiangQingDetailM; the inherited isfirst goes
        // to CallServer as the last argument and is set false in onFinally after the response.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiShengXiangQingDetailM>(this, true, YiShengXiangQingDetailM.class) {
            @Override
            public void doWork(YiShengXiangQingDetailM result, String resultList, String resultStringLin) {
                // showData already guards each section; this outer catch drops anything else,
                // leaving the screen partly filled.
                try {
                    yiShengXiangQingDetailM = result;
                    showData();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject lin, String lins, boolean b) {
                super.onFinally(lin, lins, b);
                // After this, later calls that pass isfirst pass false until ShouCang or
                // QuXiaoShouCang set it back to true.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData()
    {
        // Each of the four blocks has its own try, so an exception in one, for example from a
        // missing part of the response, leaves that section unfilled while the later blocks still
        // run.
        try{
            Glide.with(this).load(HttpIp.BaseImgPath+yiShengXiangQingDetailM.getObject().getDoctor().getDoctorHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            tvName.setText(yiShengXiangQingDetailM.getObject().getDoctor().getDoctorName());
            tvJibie.setText(JiBieUtils.getYiShengJiBieById(yiShengXiangQingDetailM.getObject().getDoctor().getDoctorLevel()));
            tvYiyuan.setText(yiShengXiangQingDetailM.getObject().getDoctor().getHospitalName());
            tvKeshi.setText(yiShengXiangQingDetailM.getObject().getDoctor().getDepartmentName());
            // City and address are joined with no separator: city "A" and address "B" show as "AB"
            // after the label.
            tvAddress.setText("地址："+yiShengXiangQingDetailM.getObject().getDoctor().getCity() + yiShengXiangQingDetailM.getObject().getDoctor().getAddress());
            tvShanchang.setText("擅长："+yiShengXiangQingDetailM.getObject().getDoctor().getDoctorAdept());
            // When getIsRegister() is "0" the button's background alpha becomes 80 out of 255 and
            // it turns non-clickable; mutate() keeps the alpha change off the drawable state
            // shared with other views using the same resource.
            if(yiShengXiangQingDetailM.getObject().getDoctor().getIsRegister().equals("0")){
                btnGuahao.getBackground().mutate().setAlpha(80);
                btnGuahao.setClickable(false);
            }
        }catch (Exception ex){}
        try{
            YiShengFuWuAdapter yiShengFuWuAdapter = new YiShengFuWuAdapter(yiShengXiangQingDetailM.getObject().getMedicalServiceList(), YiShengXiangQingActivity.this);
            // setType receives the same doctor level that btnYuyue sends as "doclevel".
            yiShengFuWuAdapter.setType(yiShengXiangQingDetailM.getObject().getDoctor().getDoctorLevel());
            lvFuwu.setAdapter(yiShengFuWuAdapter);
        }catch (Exception ex){}
        try{
            // gvYinxiang shows getAccountEvaluateList() and lvPingjia shows
            // getMedicalServiceOrderEvaluateList(), each through its own adapter.
            gvYinxiang.setAdapter(new YiShengHuanZhePingJiaAdapter(yiShengXiangQingDetailM.getObject().getAccountEvaluateList(), YiShengXiangQingActivity.this));
        }catch (Exception ex){}
        try{
            lvPingjia.setAdapter(new YiSheng_HuanZhe_PingJiaAdapter(yiShengXiangQingDetailM.getObject().getMedicalServiceOrderEvaluateList(), YiShengXiangQingActivity.this));
        }catch (Exception ex){}

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Continues whenever data is non-null and requestCode is Params.N101, whatever resultCode
        // is.
        if (data != null && requestCode == Params.N101) {
            //跳转界面
            Intent it = new Intent(YiShengXiangQingActivity.this, AddYiShengYuYueActivity.class);
            it.putExtra("logo",yiShengXiangQingDetailM.getObject().getDoctor().getDoctorHead());
            it.putExtra("name",yiShengXiangQingDetailM.getObject().getDoctor().getDoctorName());
            it.putExtra("yiyuan",yiShengXiangQingDetailM.getObject().getDoctor().getHospitalName());
            it.putExtra("keshi", yiShengXiangQingDetailM.getObject().getDoctor().getDepartmentName());
            // The picker's "name" is forwarded as "type", with "price" and "sid" passed under
            // their own keys; logo, name, hospital, department and id come from the loaded record.
            it.putExtra("type", data.getStringExtra("name"));
            it.putExtra("price",data.getStringExtra("price"));
            it.putExtra("id", yiShengXiangQingDetailM.getObject().getDoctor().getDoctorId());
            it.putExtra("sid", data.getStringExtra("sid"));
            startActivity(it);

        }
    }

    /**
     * 是否收藏
     */
    private void IsShouCang() {
        // Targets the same "id" extra with targetType "doctor", like ShouCang and QuXiaoShouCang,
        // so all three refer to one item.
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId",this.getIntent().getStringExtra("id"));
        mRequest.add("targetType", "doctor");

        // Unlike getData this passes false as the last argument rather than isfirst.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String resultList, String resultStringLin) {
                System.out.print(resultStringLin);
                try {
                    // getInfo() equal to "0" selects mall_pro_icon03 and false; any other value
                    // selects yishoucang04 and true; a null info throws into the empty catch,
                    // leaving icon and flag unchanged.
                    if(!result.getInfo().equals("0")){
                        //已收藏
                        imgShoucang.setImageResource(R.mipmap.yishoucang04);
                        isshoucang=true;
                    }else {
                        imgShoucang.setImageResource(R.mipmap.mall_pro_icon03);
                        isshoucang=false;
                    }

                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject lin, String lins, boolean b) {
                super.onFinally(lin, lins, b);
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
        // Sets the inherited isfirst back to true; this request passes false itself, so the flag
        // affects later calls that pass it, such as getData.
        isfirst=true;
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId",this.getIntent().getStringExtra("id"));
        mRequest.add("targetType", "doctor");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String resultList, String resultStringLin) {
                System.out.print(resultStringLin);
                try {
                    // doWork does not read result: any parsed reply switches the icon to
                    // yishoucang04 and sets isshoucang to true.
                    imgShoucang.setImageResource(R.mipmap.yishoucang04);
                    isshoucang=true;
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject lin, String lins, boolean b) {
                super.onFinally(lin, lins, b);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }

    /**
     * 取消收藏
     */
    private void QuXiaoShouCang() {
        // Same isfirst reset as in ShouCang.
        isfirst=true;
        mRequest = NoHttp.createStringRequest(HttpIp.QuXiaoShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId",this.getIntent().getStringExtra("id"));
        mRequest.add("targetType", "doctor");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String resultList, String resultStringLin) {
                System.out.print(resultStringLin);
                try {
                    // Mirror of ShouCang's update: any parsed reply restores mall_pro_icon03 and
                    // sets isshoucang to false.
                    imgShoucang.setImageResource(R.mipmap.mall_pro_icon03);
                    isshoucang=false;
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject lin, String lins, boolean b) {
                super.onFinally(lin, lins, b);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }
}
