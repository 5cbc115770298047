/*
 * Keeps the user's delivery address list in step with the server and lets each row be edited,
 * deleted or made the default. getData runs on every onResume, so the list reloads on opening and
 * after returning from AddAddressActivity. change posts a delete or default request and reloads on
 * success. Outside select mode, taps on rows do nothing, and results from the edit screen are not
 * passed on.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.AddressListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理: lists the delivery addresses, adds, edits, deletes and sets the default. Started with
 * the extra type "select" (from the order screens), a tap on an address hands it back with result
 * code 101 and the extras addressId, areaId, address, name and phone, the ones AddAddressActivity
 * returns after an edit.
 */
public class ManagerAddressActivity extends BaseActivity {
    /**
     * Shared by the adapter and the click listeners. getData clears and refills it in place, so
     * the adapter keeps the same list object.
     */
    private List<AddressListM.ObjectBean.DeliveryAddressListBean> list = new ArrayList<>();
    private AddressAdapter adapter = new AddressAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_address);
        changTitle("地址管理");
        Button btnWenzi = (Button) findViewById(R.id.btn_wenzi);
        btnWenzi.setText("添加");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result: a newly added address appears only through the reload
                // in onResume.
                startActivity(new Intent(ManagerAddressActivity.this, AddAddressActivity.class));
            }
        });
        ListView lvList = (ListView) findViewById(R.id.lv_list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isSelect()) {
                    return;
                }
                AddressListM.ObjectBean.DeliveryAddressListBean a = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("addressId", a.getDeliveryAddressId());
                // areaId carries the city id, not the district id or the address id.
                intent.putExtra("areaId", a.getCity());
                // The four parts are joined with no separator, so province, city, district and
                // street run together as one string.
                intent.putExtra("address", a.getProvinceName() + a.getCityName() + a.getDistrictName() + a.getAddressDetails());
                intent.putExtra("name", a.getLinkman());
                intent.putExtra("phone", a.getMobile());
                // The result code is 101, not RESULT_OK, so callers must check for 101.
                setResult(101, intent);
                finish();
            }
        });
    }

    private boolean isSelect() {
        return "select".equals(getIntent().getStringExtra("type"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate covers both the first load and every return from
        // adding or editing.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edited address comes back with the extras the order screens read: hand it on.
        if (data != null && requestCode == Params.N101 && isSelect()) {
            // Reached only for a result of the edit request (Params.N101) that carries data, in
            // select mode; otherwise onResume simply reloads the list.
            setResult(101, data);
            finish();
        }
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddressList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<AddressListM>(this, true, AddressListM.class) {
            @Override
            public void doWork(AddressListM data, String code, String msg) {
                list.clear();
                if (data.getObject() != null && data.getObject().getDeliveryAddressList() != null) {
                    list.addAll(data.getObject().getDeliveryAddressList());
                }
                adapter.notifyDataSetChanged();
            }
        }, true, isfirst);
        // isfirst is cleared right after the first request is queued, not when it finishes, so
        // every later reload passes it as false.
        isfirst = false;
    }

    /** Deletes the address or makes it the default (url DelAddress or MoRenAddress), then reloads. */
    private void change(String url, String addressId) {
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("deliveryAddressId", addressId);
        // The last argument is always true here, unlike getData's isfirst, for every delete or
        // default call.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String msg) {
                // The list is not changed locally; the reload shows the new default flag or the
                // removed row.
                getData();
            }
        }, true, true);
    }

    private class AddressAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ManagerAddressActivity.this).inflate(R.layout.galay_address_item, parent, false);
            }
            // final so the click listeners below capture this row's address. Each bind replaces
            // all three listeners, so a recycled row acts on its current address, not its old one.
            final AddressListM.ObjectBean.DeliveryAddressListBean a = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(a.getLinkman() + "    " + a.getMobile());
            ((TextView) convertView.findViewById(R.id.tv_address)).setText(a.getProvinceName() + a.getCityName() + a.getDistrictName() + a.getAddressDetails());
            TextView tvMoren = (TextView) convertView.findViewById(R.id.tv_moren);
            // Only "1" counts as default; any other value, null included, shows the set-default
            // action.
            boolean isDefault = "1".equals(a.getIsDefault());
            tvMoren.setText(isDefault ? "默认地址" : "设为默认");
            // The default row gets a null listener, which clears any listener left over from
            // recycling, so tapping it sends nothing.
            tvMoren.setOnClickListener(isDefault ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    change(HttpIp.MoRenAddress, a.getDeliveryAddressId());
                }
            });
            convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    change(HttpIp.DelAddress, a.getDeliveryAddressId());
                }
            });
            convertView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManagerAddressActivity.this, AddAddressActivity.class);
                    intent.putExtra("type", "edit");
                    // The edit screen gets the ids and names of province, city and district
                    // separately, while the select result carries only the joined text.
                    intent.putExtra("aid", a.getDeliveryAddressId());
                    intent.putExtra("shengId", a.getProvince());
                    intent.putExtra("shiId", a.getCity());
                    intent.putExtra("quId", a.getDistrict());
                    intent.putExtra("sheng", a.getProvinceName());
                    intent.putExtra("shi", a.getCityName());
                    intent.putExtra("qu", a.getDistrictName());
                    intent.putExtra("address", a.getAddressDetails());
                    intent.putExtra("name", a.getLinkman());
                    intent.putExtra("tel", a.getMobile());
                    // Started for a result so that an edit made in select mode can be handed back
                    // through onActivityResult.
                    startActivityForResult(intent, Params.N101);
                }
            });
            return convertView;
        }
    }
}
