/*
 * Lets the user enter a contact name, phone, a region chosen in SelectShengShiQuActivity and a
 * detail address, then posts them to the add-address or edit-address endpoint. Whether the
 * launching intent carries a "type" extra decides edit mode in three places: onCreate fills the
 * form from extras, save() picks EditAddress and sends aid, and the success callback hands the
 * saved address back with result code 101. onCreate and onActivityResult both write the region ID
 * and name fields, and save() reads the IDs when it builds the request.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.AddAddressM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_selectaddress)
    RelativeLayout laySelectaddress;
    @BindView(R.id.tv_detaiaddress)
    TextView tvDetaiaddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Starts empty so add mode has a value; in edit mode the "aid" extra replaces it and save()
     * sends it as deliveryAddressId.
     */
    private String aid = "";
    /**
     * Region IDs and names come from edit-mode extras or from the picker result; only the three
     * IDs go to the server, and the three names are only joined for display.
     */
    private String shengId;
    private String shiId;
    private String quId;
    private String sheng;
    private String qu;
    private String shi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // A non-null "type" extra of any value means edit mode; save() and the success callback
        // repeat the same check, so all three agree.
        if (getIntent().getStringExtra("type")!=null){
            changTitle("编辑地址");
            shengId=getIntent().getStringExtra("shengId");
            shiId=getIntent().getStringExtra("shiId");
            quId=getIntent().getStringExtra("quId");
            sheng=getIntent().getStringExtra("sheng");
            shi=getIntent().getStringExtra("shi");
            qu=getIntent().getStringExtra("qu");
            // The names are joined with no separator, so "X", "Y" and "Z" show as "XYZ"; save()
            // checks this text to decide whether a region was chosen.
            tvAddress.setText(sheng+shi+qu);
            etAddress.setText(getIntent().getStringExtra("address"));
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("tel"));
            aid=getIntent().getStringExtra("aid");
        }else {
            changTitle("收货地址");
        }

        init();
    }

    private void init() {
        // setFilters replaces any filters from the layout, and the same inputFilter instance is
        // shared by the detail address and name fields.
        etAddress.setFilters(new InputFilter[]{inputFilter});
        etName.setFilters(new InputFilter[]{inputFilter});
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        laySelectaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddAddressActivity.this, SelectShengShiQuActivity.class);
                // onActivityResult matches Params.N101 before it reads the picked region.
                startActivityForResult(intent, Params.N101);
            }
        });
    }
    /**
     * Checks the four inputs in order and stops at the first one that is missing, so each tap
     * shows at most one toast; name and detail address are trimmed first, so text that is only
     * spaces counts as empty, and the area check reads the label rather than the stored IDs.
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            Utils.showToast(getApplicationContext(),"请输入联系人");
            return;
        }
        if (Utils.isEmptyEdit(etPhone)){
            Utils.showToast(getApplicationContext(),"请输入联系人电话");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())){
            Utils.showToast(getApplicationContext(),"请选择地区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())){
            Utils.showToast(getApplicationContext(),"请输入详细地址");
            return;
        }
        // Edit mode targets EditAddress and adds the record ID; add mode targets AddAddress with
        // no ID, and both share the fields added below.
        if (getIntent().getStringExtra("type")!=null){
            mRequest= NoHttp.createStringRequest(HttpIp.EditAddress, HttpIp.POST);
            mRequest.add("deliveryAddressId", aid);
        }else {
            mRequest= NoHttp.createStringRequest(HttpIp.AddAddress, HttpIp.POST);
        }
        mRequest.setHeader("token",sp.getString("token",""));
        // The untrimmed text is sent, so spaces around text that passed the trimmed check reach
        // the server.
        mRequest.add("linkman",etName.getText().toString());
        mRequest.add("mobile",etPhone.getText().toString());
        mRequest.add("province",shengId);
        mRequest.add("city",shiId);
        mRequest.add("district",quId);
        mRequest.add("isDefault","0");
        mRequest.add("addressDetails",etAddress.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<AddAddressM>(this,true,AddAddressM.class) {
            @Override
            public void doWork(AddAddressM data, String result, String url) {
                System.out.print(url);
                try{
                    // Only edit mode returns data; add mode just finishes. If reading the response
                    // object throws, no result is set but finish() still runs.
                    if (getIntent().getStringExtra("type")!=null){
                        Intent intent=new Intent();
                        intent.putExtra("addressId",data.getObject().getDeliveryAddressId());
                        intent.putExtra("areaId",data.getObject().getCity());
                        // The region label plus the server's detail text, e.g. "XYZ" and "Room 5"
                        // give "XYZRoom 5".
                        intent.putExtra("address",tvAddress.getText().toString()+data.getObject().getAddressDetails());
                        intent.putExtra("name",data.getObject().getLinkman());
                        intent.putExtra("phone",data.getObject().getMobile());
                        setResult(101,intent);
                    }
                }catch (Exception e){}
                finish();
            }
            @Override
            public void onFinally(JSONObject jsonObject, String msg,boolean isSuccess) {
                super.onFinally(jsonObject,msg,isSuccess);
                // isfirst goes back to true once the request ends; the same field is the last
                // argument of the add call below.
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and match the picker's request code are applied, so backing
        // out of the picker keeps the current region, including an edit-mode prefill.
        if (data!=null&&requestCode==Params.N101){
            shengId=data.getStringExtra("shengId");
            shiId=data.getStringExtra("shiId");
            quId=data.getStringExtra("quId");
            sheng=data.getStringExtra("sheng");
            shi=data.getStringExtra("shi");
            qu=data.getStringExtra("qu");
            tvAddress.setText(sheng+shi+qu);
        }
    }
}
