/*
 * Lets the user search places by keyword and returns the tapped result. Pressing the keyboard
 * search action sends a GET to Baidu's place search, scoped to the city in Params.Temp_CityName,
 * and the AddressM results fill the list. Tapping a row finishes with result code Params.N101 and
 * also stores the pick in shared static fields. Each new search replaces both the list adapter and
 * its click listener.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GASearchAddressAdapter;
import com.evnorix.guochuang.gcbean.AddressM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener3;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import org.json.JSONObject;

/**
 * 选择地址
 */
public class SelectMapAddressActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map_address);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        etTsearch.setVisibility(View.VISIBLE);
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("取消");
        etTsearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled; for it, empty text returns false, so the event is not
        // consumed and no request is sent, while any other text starts a search and consumes the
        // event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
            if (TextUtils.isEmpty(etTsearch.getText().toString()))
                return false;
            search(etTsearch.getText().toString());
            return true;
        }
        return false;
    }


    private void search(String keyWord) {
        // Each search overwrites the inherited mRequest. The endpoint comes from the system
        // property baidu.place.search when it is set, otherwise from the default URL given here.
        mRequest = NoHttp.createStringRequest(System.getProperty("baidu.place.search", "http://api.map.baidu.com/place/v2/search"), RequestMethod.GET);
        mRequest.add("query", keyWord);
        // The region is whatever Params.Temp_CityName holds when the search starts, so it has to
        // be set before the user searches.
        mRequest.add("region", Params.Temp_CityName);
        mRequest.add("output", "json");
        mRequest.add("ak", "YOUR_BAIDU_MAP_AK");
        CallServer.getRequestInstance().add(SelectMapAddressActivity.this, 0, mRequest, new CustomHttpListener3<AddressM>(this, true, AddressM.class) {
            @Override
            public void doWork(final AddressM data, String json, String res) {
                try {
                    // data is captured by the click listener, so a row position always indexes the
                    // results list that built the current adapter; a later search swaps both
                    // together.
                    lvList.setAdapter(new GASearchAddressAdapter(SelectMapAddressActivity.this, data.getResults()));
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.putExtra("name", data.getResults().get(position).getName());
                            // The chosen name is returned twice: in the result intent and in
                            // Params.Temp_SelectAddress, the place with its region and location in
                            // Params.Temp_SelectPlace. The caller must check result code
                            // Params.N101.
                            Params.Temp_SelectAddress = data.getResults().get(position).getName();
                            Params.Temp_SelectPlace = data.getResults().get(position);
                            // setResult comes before finish so that the result is delivered to the
                            // caller.
                            setResult(Params.N101, intent);
                            finish();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(SelectMapAddressActivity.this, "搜索失败");
                }
            }

            // Both remaining overrides only delegate to the base listener.
            @Override
            public void onFinally(JSONObject object, String json, boolean isFromCache) {
                super.onFinally(object, json, isFromCache);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }
}
