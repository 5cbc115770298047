/*
 * Loads an account profile from the server with a token kept in the "info" preferences, shows it
 * in the bound views, and lets a few of its fields be edited and posted back. getData sends the
 * request and, on success, stores the reply in infoM and calls showData to copy it into the views.
 * A department or map address picked in another activity comes back through static Params fields;
 * onResume copies them in, and showData leaves them alone while they are non-empty. The edit label
 * toggles between entering edit mode and saving, and only save's success callback returns the
 * screen to view mode.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.BuMen1Activity;
import com.evnorix.guochuang.gcactivity.QianMingActivity;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.gcactivity.YiShengRenZhengActivity;
import com.evnorix.guochuang.gcbean.GAYiShengInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class Fragment_YiShengZhangHu extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ck_isjisu)
    CheckBox ckIsjisu;
    @BindView(R.id.et_zhanghu)
    EditText etZhanghu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_hos)
    EditText etHos;
    @BindView(R.id.et_keshi)
    TextView etKeshi;
    @BindView(R.id.lay_keshi)
    LinearLayout layKeshi;
    @BindView(R.id.et_zhicheng)
    TextView etZhicheng;
    @BindView(R.id.et_zhengshuhao)
    EditText etZhengshuhao;
    @BindView(R.id.et_zigezhengshuhao)
    EditText etZigezhengshuhao;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.et_shanchang)
    EditText etShanchang;
    @BindView(R.id.btn_renzheng)
    Button btnRenzheng;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.img_qianming)
    ImageView imgQianming;
    @BindView(R.id.lay_qianming)
    LinearLayout layQianming;
    /**
     * False in view mode. The first tap on tvEdit sets it true, and only a successful save flips
     * it back, so after a failed save the screen stays in edit mode and the next tap sends save
     * again.
     */
    private boolean isedit = false;
    /**
     * Sent as departmentId on save: the department picked (Params.Temp_BuMenId, read in onResume),
     * else the loaded one.
     */
    private String keshiId = "";
    /**
     * Holds the latest request; getData and save each replace it before queueing.
     */
    public Request mRequest;
    /**
     * Assigned in onViewCreated before the first getData, which reads the token from it. Every
     * request sends the stored token, or an empty one if none is stored, as the "token" header.
     */
    private SharedPreferences sp;
    private GAYiShengInfoM infoM;
    /**
     * province through lat are sent by save. showData sets them from the server, or onResume sets
     * them from Params.Temp_SelectPlace when a map address is pending; they stay null until one of
     * these runs.
     */
    private String province;
    private String city;
    private String district;
    private String lng;
    private String lat;

    public static Fragment_YiShengZhangHu instantiation() {
        return new Fragment_YiShengZhangHu();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // Binding fills the annotated fields, so any use of a view must come after it.
        View view = inflater.inflate(R.layout.fragment_yishengzhanghu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init only registers listeners on the bound views. sp must be set before getData, because
        // getData builds its request header from it.
        super.onViewCreated(view, savedInstanceState);
        init();
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        getData();
    }

    private void init() {
        btnRenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent istik = new Intent(getActivity(), YiShengRenZhengActivity.class);
                istik.putExtra("istype", "1");
                startActivity(istik);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode this tap saves. Otherwise it enters edit mode by hiding
                // btnRenzheng, enabling only etTel, etHos, layKeshi, layAddress and etShanchang,
                // and showing the save label; etName, etZhicheng and the other views are not
                // touched.
                if (isedit) {
                    save();
                } else {
                    btnRenzheng.setVisibility(View.GONE);
                    etTel.setEnabled(true);
                    etHos.setEnabled(true);
                    layKeshi.setEnabled(true);
                    layAddress.setEnabled(true);
                    etShanchang.setEnabled(true);
                    tvEdit.setText("保存信息");
                    isedit = !isedit;
                }

            }
        });
        // The three picker layouts share this fragment's onClick. Once save disables layKeshi and
        // layAddress they deliver no clicks, while layQianming is not disabled anywhere here.
        layKeshi.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        layQianming.setOnClickListener(this);
    }

    @Override
    public void setMenuVisibility(boolean menuVisibile) {
        super.setMenuVisibility(menuVisibile);
        // Hides the root view while the fragment is marked not visible and refetches the profile
        // each time it becomes visible; both steps are skipped until the view exists.
        if (getView() != null) {
            getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
        }
        if (getView() != null&&menuVisibile){
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        Intent istik=null;
        switch (v.getId()){
            case R.id.lay_keshi:
                istik=new Intent(getActivity(), BuMen1Activity.class);
                break;
            case R.id.lay_address:
                istik=new Intent(getActivity(), SelectMapAddressActivity.class);
                break;
            case R.id.lay_qianming:
                istik=new Intent(getActivity(), QianMingActivity.class);
                break;
        }
        if (istik!=null){
            startActivity(istik);
        }

    }

    private void getData() {
        // getData runs from onViewCreated, from every onResume and from each
        // setMenuVisibility(true), so the first display sends at least two requests.
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_ZhangHuInfo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<GAYiShengInfoM>(getActivity(), true, GAYiShengInfoM.class) {
            @Override
            public void doWork(GAYiShengInfoM jb, String info, String resulr) {
                System.out.print(resulr);
                try {
                    // infoM must be set before showData, which reads only this field. Any
                    // exception thrown here or in showData is swallowed.
                    infoM = jb;
                    showData();
                    System.out.print("");
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jb, String info, boolean isSuccess) {
                super.onFinally(jb, info, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * The first thrown exception stops filling, and every field after it keeps its old text.
     */
    private void showData(){
        try {
            etZhanghu.setText(infoM.getObject().getAccountName());
            etName.setText(infoM.getObject().getDoctorName());
            // A sex value of "1" gets the first label; any other value, including null, gets the
            // second.
            if("1".equals(infoM.getObject().getSex())){
                etSex.setText("男");
            }else{
                etSex.setText("女");
            }
            // Checked only when the status is exactly "1". save writes the box back as "1" or "0".
            if("1".equals(infoM.getObject().getQuickServiceStatus())){
                ckIsjisu.setChecked(true);
            }else{
                ckIsjisu.setChecked(false);
            }
            etTel.setText(infoM.getObject().getDoctorTelephone());
            etHos.setText(infoM.getObject().getHospitalName());
            // The server's department fills etKeshi and keshiId only when no department id is
            // pending. For example, with Temp_BuMenId "7", the text and id set in onResume stay.
            if(TextUtils.isEmpty(Params.Temp_BuMenId)){
                etKeshi.setText(infoM.getObject().getDepartmentName());
                keshiId = infoM.getObject().getDepartmentId();
            }
            etZhicheng.setText(infoM.getObject().getDoctorLevelName());
            etZhengshuhao.setText(infoM.getObject().getPracticeCertificateNo());
            etZigezhengshuhao.setText(infoM.getObject().getQualificationCertificateNo());
            etShanchang.setText(infoM.getObject().getDoctorAdept());
            // Only the stored address and its place are kept, unless a map address is pending.
            // Save sends this whole text as address.
            if(TextUtils.isEmpty(Params.Temp_SelectAddress)){
                etAddress.setText(infoM.getObject().getAddress());
                province = infoM.getObject().getProvince();
                city = infoM.getObject().getCity();
                district = infoM.getObject().getDistrict();
                lng = infoM.getObject().getLng();
                lat = infoM.getObject().getLat();
            }
            // A null or empty autograph shows the tvQianming placeholder. Otherwise the
            // placeholder is hidden and the image is loaded from HttpIp.BaseImgPath followed by
            // the stored path.
            if(TextUtils.isEmpty(infoM.getObject().getAutograph())){
                tvQianming.setVisibility(View.VISIBLE);
            }else{
                tvQianming.setVisibility(View.GONE);
                Glide.with(getActivity()).load(HttpIp.BaseImgPath+infoM.getObject().getAutograph()).into(imgQianming);
            }
        }catch (Exception ex){

        }


    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Copied every time, even when nothing was picked. In that case keshiId holds the
            // empty id until showData replaces it from the server. The try keeps a failure here
            // from skipping the address step below.
            etKeshi.setText(Params.Temp_BuMenName);
            keshiId=Params.Temp_BuMenId;
        }catch (Exception ex){

        }
        // Only a non-empty pending address overrides the loaded one, and district comes from the
        // place's area. This class only reads these Params fields and does not reset them, so a
        // pick stays in force on later resumes.
        if(!TextUtils.isEmpty(Params.Temp_SelectAddress)){
            etAddress.setText(Params.Temp_SelectAddress);
            province = Params.Temp_SelectPlace.getProvince();
            city = Params.Temp_SelectPlace.getCity();
            district = Params.Temp_SelectPlace.getArea();
            lng = Params.Temp_SelectPlace.getLocation().getLng();
            lat = Params.Temp_SelectPlace.getLocation().getLat();
        }

        // On success showData rewrites etKeshi and etAddress from the server unless a selection
        // is pending.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Posts the editable values plus the location. etZhanghu, etName, etSex, etZhicheng and the
     * certificate fields are not sent. Values come from the views at tap time and from keshiId and
     * the location fields, whichever step set them last.
     */
    private void save(){
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengSheZhi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("hospitalName",etHos.getText().toString());
        mRequest.add("departmentId",keshiId);
        mRequest.add("doctorAdept",etShanchang.getText().toString());
        if(ckIsjisu.isChecked()){
            mRequest.add("quickServiceStatus","1");
        }else{
            mRequest.add("quickServiceStatus","0");
        }
        // province, city, district, lng and lat are those of the place picked on the map, else the
        // values last loaded by showData; they are not taken from the address text.
        mRequest.add("province",province);
        mRequest.add("address",etAddress.getText().toString());
        mRequest.add("telephone",etTel.getText().toString());
        mRequest.add("city",city);
        mRequest.add("district",district);
        mRequest.add("lng",lng);
        mRequest.add("lat",lat);
        // On success only the mode is switched back. The profile is not refetched, so the views
        // keep what was typed.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<GAYiShengInfoM>(getActivity(), true, GAYiShengInfoM.class) {
            @Override
            public void doWork(GAYiShengInfoM jb, String info, String resulr) {
                System.out.print(resulr);
                try {
                    // Reverses the edit-mode step in tvEdit's listener: the button is shown, the
                    // same five controls are disabled, isedit returns to false and the label is
                    // restored.
                    btnRenzheng.setVisibility(View.VISIBLE);
                    etTel.setEnabled(false);
                    etHos.setEnabled(false);
                    layKeshi.setEnabled(false);
                    layAddress.setEnabled(false);
                    etShanchang.setEnabled(false);
                    isedit = !isedit;
                    tvEdit.setText("修改信息");
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jb, String info, boolean isSuccess) {
                super.onFinally(jb, info, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }
}
