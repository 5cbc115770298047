/*
 * Shows the user's profile fetched with the stored token, lets the user edit some fields, and
 * posts the edits back. onCreate binds the views, wires the listeners in init and then calls
 * getData, whose response is kept in infoM and drawn by showData. The marital-status and
 * occupation rows open picker screens, and onActivityResult takes an id and a name back from them;
 * save sends those ids with the text fields. Both requests reuse the inherited mRequest field and
 * read the token from sp.
 */
package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.SelectHunYinTypeActivity;
import com.evnorix.guochuang.gcactivity.ZhiYeActivity;
import com.evnorix.guochuang.gcbean.GAWoDeZiLiaoM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class WoDeZiLiaoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_nicheng)
    EditText etNicheng;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_phonenun)
    TextView tvPhonenun;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_jiguan)
    EditText etJiguan;
    @BindView(R.id.et_minzu)
    EditText etMinzu;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.lay_hunyin)
    LinearLayout layHunyin;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.lay_zhiye)
    LinearLayout layZhiye;
    @BindView(R.id.et_workspace)
    EditText etWorkspace;
    @BindView(R.id.et_juzhu)
    EditText etJuzhu;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    /**
     * Holds the last loaded profile response; getData sets it and showData reads it.
     */
    private GAWoDeZiLiaoM infoM;
    /**
     * These start empty and change only when a picker returns, so save sends an empty
     * maritalStatus or occupationId if no pick was made on this screen, even though showData
     * displayed the loaded values.
     */
    private String hunyinId = "";
    private String zhiyeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_zi_liao);
        // Binding must come after setContentView and before init, because init calls methods on
        // btnWenzi, layHunyin and layZhiye.
        ButterKnife.bind(this);
        changTitle("我的资料");
        init();
        getData();
    }

    private void init() {
        // The shared button is made visible and relabelled so it serves as this screen's save
        // action.
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("保存");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        layHunyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(WoDeZiLiaoActivity.this, SelectHunYinTypeActivity.class);
                // The request codes Params.N101 and N102 let onActivityResult tell which picker is
                // answering.
                startActivityForResult(it, Params.N101);
            }
        });
        layZhiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(WoDeZiLiaoActivity.this, ZhiYeActivity.class);
                startActivityForResult(it, Params.N102);
            }
        });
    }

    private void getData() {
        // Assigning mRequest here replaces any earlier request object, and save later replaces
        // this one; the token header falls back to an empty string when none is stored.
        mRequest = NoHttp.createStringRequest(HttpIp.UserInfo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAWoDeZiLiaoM>(this, true, GAWoDeZiLiaoM.class) {

            @Override
            public void doWork(GAWoDeZiLiaoM jo, String code, String msg) {
                System.out.print(msg);
                try {
                    // infoM must be set before showData runs, since showData reads the field and
                    // not the jo argument.
                    infoM = jo;
                    showData();
                    System.out.print("");
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }

    /**
     * Fills the views in order. The first exception, such as a missing object, stops the rest,
     * and views already set keep their values.
     */
    private void showData() {
        try {
            tvName.setText(infoM.getObject().getIdentityUserName());
            // Comparing the literal against the value means a null sex takes the else branch
            // instead of throwing; for example, "1" shows the first label and "2" or null shows
            // the second.
            if ("1".equals(infoM.getObject().getSex())) {
                tvSex.setText("男");
            } else {

                tvSex.setText("女");
            }
            etNicheng.setText(infoM.getObject().getNickName());
            tvCardnum.setText(infoM.getObject().getIdentityNo());
            tvPhonenun.setText(infoM.getObject().getMobile());
            tvAge.setText(infoM.getObject().getAge());
            etJiguan.setText(infoM.getObject().getPositionName());
            etMinzu.setText(infoM.getObject().getNationality());
            // Only codes 0 to 3 are mapped, and any other value leaves tvHunyin as it was. A null
            // status matches no case and the remaining fields are still filled.
            switch (String.valueOf(infoM.getObject().getMaritalStatus())) {
                case "0":
                    tvHunyin.setText("未婚");
                    break;
                case "1":
                    tvHunyin.setText("已婚");
                    break;
                case "2":
                    tvHunyin.setText("离异");
                    break;
                case "3":
                    tvHunyin.setText("丧偶");
                    break;
            }
            tvZhiye.setText(infoM.getObject().getOccupationName());
            etWorkspace.setText(infoM.getObject().getCompanyName());
            etJuzhu.setText(infoM.getObject().getAddress());

        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data leaves both ids and labels unchanged; resultCode is not checked, so any
        // returned intent is applied.
        if (data != null) {
            if (requestCode == Params.N101) {
                // Each picker returns an "id" kept for save and a "name" shown on screen.
                hunyinId = data.getStringExtra("id");
                tvHunyin.setText(data.getStringExtra("name"));

            }
            if (requestCode == Params.N102) {
                zhiyeId = data.getStringExtra("id");
                tvZhiye.setText(data.getStringExtra("name"));

            }
        }
    }

    /**
     * The request carries only six fields: address, company, nationality, occupation id, position
     * name and marital status.
     */
    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.SaveUserInfo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("address", etJuzhu.getText().toString());
        mRequest.add("companyName", etWorkspace.getText().toString());
        mRequest.add("nationality", etMinzu.getText().toString());
        mRequest.add("occupationId", zhiyeId);
        mRequest.add("positionName", etJiguan.getText().toString());
        mRequest.add("maritalStatus", hunyinId);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM jo, String code, String msg) {
                System.out.print(msg);
                // On success it shows the response's info message and closes the screen.
                Utils.showToast(WoDeZiLiaoActivity.this, jo.getInfo());
                WoDeZiLiaoActivity.this.finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);


                // isfirst is read when the request is queued, so setting it here only affects save
                // calls made after this response.
                isfirst = true;
                // Any code other than "100" shows the "info" string from the raw JSON; when jo is
                // null or has no such key, the exception is swallowed and no toast appears.
                if (!code.equals("100")) {
                    try {

                        Utils.showToast(WoDeZiLiaoActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }
}
