/*
 * Shows the signed-in nurse's account profile from the server and lets the user unlock some
 * fields, edit them and post them back. onViewCreated wires the listeners, reads the prefs that
 * hold the token, and calls getData. The response is kept in infoM, and showData copies it into
 * the views and the id and location fields. Department and map picks come back through static
 * Params fields that onResume reads. save posts the form and those fields, and its response locks
 * the form again. sp must be assigned before getData or save runs, because both read the token
 * from it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.BuMen1Activity;
import com.evnorix.guochuang.gcactivity.HuShiRenZhengActivity;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.gcbean.GAHuShiZhangHuInfoM;
import com.evnorix.guochuang.gcbean.GAYiShengInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class Fragment_HuShiZhangHu extends Fragment implements View.OnClickListener {
    public Request mRequest;
    private SharedPreferences sp;
    /**
     * False while the fields are locked. The tvEdit click sets it true when it unlocks them, and
     * only a save response sets it back to false.
     */
    private boolean isedit = false;
    /**
     * Department id that save sends. It comes from the loaded profile or from a department pick
     * left in Params.
     */
    private String keshiId = "";
    /**
     * Assigned only from a loaded profile, so save sends "" if no profile has loaded yet.
     */
    private String nurseId = "";
    /**
     * These five have no initializer and stay null until showData or an address pick fills them.
     * save sends them rather than the displayed address text.
     */
    private String province;
    private String city;
    private String district;
    private String lat;
    private String lng;
    private String address = "";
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
    private GAHuShiZhangHuInfoM infoM;

    /**
     * Takes no arguments, because all state comes from the server response and the shared prefs.
     */
    public static Fragment_HuShiZhangHu instantiation() {
        Fragment_HuShiZhangHu fragment = new Fragment_HuShiZhangHu();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hushizhanghu, container, false);
        // Fills the @BindView fields through Fragment_HuShiZhangHu_ViewBinding. It must run before
        // init touches any of those views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init only touches bound views, so it can run before sp is assigned. getData needs sp, so
        // it runs after.
        init();
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        getData();
    }

    private void init() {
        // The certification button starts HuShiRenZhengActivity with the extra "istype" set to
        // "1".
        btnRenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HuShiRenZhengActivity.class);
                intent.putExtra("istype", "1");
                startActivity(intent);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: unlocks telephone, hospital, the department and address rows, and
                // expertise, then hides the certification button. Second tap: calls save. isedit
                // stays true until the save response arrives, so each further tap sends another
                // save.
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

        // Both rows go to the fragment's onClick. They respond only while enabled, and edit mode
        // and the save response toggle that.
        layKeshi.setOnClickListener(this::onClick);
        layAddress.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // An id not listed leaves intent null, so nothing starts. The picked values come back
        // through Params in onResume, not as an activity result.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.lay_keshi:
                intent = new Intent(getActivity(), BuMen1Activity.class);
                break;
            case R.id.lay_address:
                intent = new Intent(getActivity(), SelectMapAddressActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void getData() {
        // POSTs to the profile endpoint with the saved token as a header, or "" if none is stored.
        // It runs from onViewCreated and again each time setMenuVisibility(true) finds a view.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_ZhangHuInfo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<GAHuShiZhangHuInfoM>(getActivity(), true, GAHuShiZhangHuInfoM.class) {
            @Override
            public void doWork(GAHuShiZhangHuInfoM jo, String failureMsg, String resultStr) {
                System.out.print(resultStr);
                try {
                    // infoM is replaced on each response, and showData then overwrites every field
                    // it reaches, including unsaved edits.
                    infoM = jo;
                    showData();
                    System.out.print("");
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String failureMsg, boolean isError) {
                super.onFinally(jo, failureMsg, isError);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showData() {
        try {

            // Every field is read through the same chain. A null object in the chain throws, and the catch
            // skips the remaining lines, so the fields after it keep their previous values.
            // nurseId is read first so save() has it whenever anything loaded.
            nurseId = infoM.getObject().getNurse().getNurseId();
            etZhanghu.setText(infoM.getObject().getAccountName());
            etName.setText(infoM.getObject().getAccountName());
            // "1" shows 男. Any other value, including a null sex, shows 女.
            if ("1".equals(infoM.getObject().getSex())) {
                etSex.setText("男");
            } else {
                etSex.setText("女");
            }
            // Only "1" checks the box. save writes the box back as "1" or "0", so the two match.
            if ("1".equals(infoM.getObject().getNurse().getQuickServiceStatus())) {
                ckIsjisu.setChecked(true);
            } else {
                ckIsjisu.setChecked(false);
            }
            etTel.setText(infoM.getObject().getNurse().getTelephone());
            etHos.setText(infoM.getObject().getNurse().getHospitalName());
            etKeshi.setText(infoM.getObject().getNurse().getDepartmentName());
            keshiId = infoM.getObject().getNurse().getDepartmentId();
            etZhicheng.setText(infoM.getObject().getNurse().getNurseLevelName());
            // The certificate object is checked separately, so a profile without one keeps those
            // two fields unchanged and still fills the rest.
            if (infoM.getObject().getCertificateNo() != null) {
                etZhengshuhao.setText(infoM.getObject().getCertificateNo().getPracticeCertificateNo());
                etZigezhengshuhao.setText(infoM.getObject().getCertificateNo().getQualificationCertificateNo());
            }
            etShanchang.setText(infoM.getObject().getNurse().getNurseAdept());
            // The four parts are joined with no separator, and Java writes a null part as the text
            // "null". For example, "A", null, "C", "D" shows as "AnullCD".
            etAddress.setText(infoM.getObject().getNurse().getProvince() + infoM.getObject().getNurse().getCity() + infoM.getObject().getNurse().getDistrict() + infoM.getObject().getNurse().getAddress());
            // These are kept only for save(). Picking an address later replaces them with the
            // picked place's.
            province = infoM.getObject().getNurse().getProvince();
            city = infoM.getObject().getNurse().getCity();
            district = infoM.getObject().getNurse().getDistrict();
            address = infoM.getObject().getNurse().getAddress();
            lng = infoM.getObject().getNurse().getLng();
            lat = infoM.getObject().getNurse().getLat();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // This runs on every resume and copies the department BuMen1Activity left in Params,
            // if any; otherwise the loaded department stays, and save() sends its id.
            if (!TextUtils.isEmpty(Params.Temp_BuMenId)) {
                etKeshi.setText(Params.Temp_BuMenName);
                keshiId = Params.Temp_BuMenId;
            }
        } catch (Exception e) {

        }
        // A map pick sets the shown text and address to the whole picked string. Province, city,
        // district (from getArea) and the coordinates come from Temp_SelectPlace. showData writes
        // the same fields, so whichever runs last wins.
        if (!TextUtils.isEmpty(Params.Temp_SelectAddress)) {
            etAddress.setText(Params.Temp_SelectAddress);
            address = Params.Temp_SelectAddress;
            province = Params.Temp_SelectPlace.getProvince();
            city = Params.Temp_SelectPlace.getCity();
            district = Params.Temp_SelectPlace.getArea();
            lng = Params.Temp_SelectPlace.getLocation().getLng();
            lat = Params.Temp_SelectPlace.getLocation().getLat();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the address pick is cleared here. The department pick in Params is left, so a later
        // onResume of a new view applies it again.
        Params.Temp_SelectAddress = "";
    }

    private void save() {
        // POSTs the nurse id, the edited texts, keshiId, the quick-service flag and the kept
        // location fields. The displayed address text is not sent itself.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiSheZhi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nurseId", nurseId);
        mRequest.add("hospitalName", etHos.getText().toString());
        mRequest.add("departmentId", keshiId);
        mRequest.add("nurseAdept", etShanchang.getText().toString());
        if (ckIsjisu.isChecked()) {
            mRequest.add("quickServiceStatus", "1");
        } else {
            mRequest.add("quickServiceStatus", "0");
        }
        mRequest.add("province", province);
        mRequest.add("address", address);
        mRequest.add("telephone", etTel.getText().toString());
        mRequest.add("city", city);
        mRequest.add("district", district);
        mRequest.add("lng", lng);
        mRequest.add("lat", lat);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<GAYiShengInfoM>(getActivity(), true, GAYiShengInfoM.class) {
            @Override
            public void doWork(GAYiShengInfoM jo, String failureMsg, String resultStr) {
                System.out.print(resultStr);
                try {
                    // Relocking happens only here, on a response. Trace: isedit false, first tap
                    // sets true, second tap calls save, this response flips it back to false and
                    // the button reads 修改信息 again.
                    btnRenzheng.setVisibility(View.VISIBLE);
                    etTel.setEnabled(false);
                    etHos.setEnabled(false);
                    layKeshi.setEnabled(false);
                    layAddress.setEnabled(false);
                    etShanchang.setEnabled(false);
                    isedit = !isedit;
                    tvEdit.setText("修改信息");
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String failureMsg, boolean isError) {
                super.onFinally(jo, failureMsg, isError);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        if (this.getView() != null)
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        if (this.getView() != null && visible) {//相当于Fragment的onResume
            getData();
        }
    }
}
