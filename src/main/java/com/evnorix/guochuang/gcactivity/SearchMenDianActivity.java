/*
 * Runs a combined search from the keyboard's search action and shows the results in up to four
 * grouped lists. onEditorAction checks that the text is non-empty, hides every section and calls
 * search. search posts the text with the token and the stored coordinates, and its response
 * listener saves the reply in gaIndexSearchM and calls showData. showData hides all sections again
 * and re-shows each one whose list has entries, attaching an adapter and a click handler that
 * opens the matching detail screen with the item's id. The Cancel button only empties the search
 * field.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GASearch_HuShiAdapter;
import com.evnorix.guochuang.gcadapter.GASearch_TaoCanAdapter;
import com.evnorix.guochuang.gcadapter.GASearch_YiShengAdapter;
import com.evnorix.guochuang.gcadapter.GASearch_YiYuanAdapter;
import com.evnorix.guochuang.gcbean.GAIndexSearchM;
import com.evnorix.guochuang.jiankangchaoshi.TaoCanDetailActivity;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Registers itself as the editor listener so that the soft keyboard's search key drives the query.
 */
public class SearchMenDianActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_yisheng)
    MyListView lvYisheng;
    @BindView(R.id.lay_yisheng)
    LinearLayout layYisheng;
    @BindView(R.id.lv_hushi)
    MyListView lvHushi;
    @BindView(R.id.lay_hushi)
    LinearLayout layHushi;
    @BindView(R.id.lv_taocan)
    MyListView lvTaocan;
    @BindView(R.id.lay_taocan)
    LinearLayout layTaocan;
    @BindView(R.id.lv_yiyuan)
    MyListView lvYiyuan;
    @BindView(R.id.lay_yiyuan)
    LinearLayout layYiyuan;
    @BindView(R.id.lv_fuwu)
    MyListView lvFuwu;
    @BindView(R.id.lay_fuwu)
    LinearLayout layFuwu;
    /**
     * Latest search reply. Only the response callback sets it, and both showData and each row
     * click handler read it later.
     */
    private GAIndexSearchM gaIndexSearchM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_men_dian);
        ButterKnife.bind(this);
        init();
        // All five result sections start hidden so that nothing shows before the first search
        // returns.
        layTaocan.setVisibility(View.GONE);
        layFuwu.setVisibility(View.GONE);
        layHushi.setVisibility(View.GONE);
        layYisheng.setVisibility(View.GONE);
        layYiyuan.setVisibility(View.GONE);
    }

    /**
     * Reveals the search box and the text button, which is relabelled as cancel. Wiring the editor
     * listener here is what lets onEditorAction receive the search key.
     */
    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("取消");
        etTsearch.setOnEditorActionListener(this);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only empties the field; it neither hides the current results nor closes
                // the screen.
                etTsearch.setText("");
            }
        });

    }

    /**
     * Sends the current field text as searchs, along with the token from shared preferences and
     * Params.Temp_Lng and Temp_Lat. The reply arrives later through the listener below.
     */
    private void search() {
        isfirst=true;
        mRequest = NoHttp.createStringRequest(HttpIp.IndexSearch, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("searchs", etTsearch.getText().toString());
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAIndexSearchM>(this, true, GAIndexSearchM.class) {
            @Override
            public void doWork(GAIndexSearchM response, String json, String msg) {
                System.out.print(msg);
                // Any exception while storing or rendering the reply is swallowed, so the screen
                // keeps whatever state showData reached.
                try {
                    gaIndexSearchM = response;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, e, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * Rebuilds the result area from gaIndexSearchM. Each list gets its own try block, so a null
     * object or list in one part of the reply skips just that section. The exception comes from
     * the size check, before the section is made visible, so that section stays hidden. For
     * example, a reply with three packages and no hospitals list shows only the package section,
     * with three rows.
     */
    private void showData() {

        // Hiding first means that sections from an earlier search disappear when the new reply has
        // no entries for them.
        layTaocan.setVisibility(View.GONE);
        layFuwu.setVisibility(View.GONE);
        layHushi.setVisibility(View.GONE);
        layYisheng.setVisibility(View.GONE);
        layYiyuan.setVisibility(View.GONE);

        try {
            if (gaIndexSearchM.getObject().getPackagesList().size() > 0) {
                layTaocan.setVisibility(View.VISIBLE);
                lvTaocan.setAdapter(new GASearch_TaoCanAdapter(this, gaIndexSearchM.getObject().getPackagesList()));
                lvTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SearchMenDianActivity.this, TaoCanDetailActivity.class);
                        // Rows are looked up by position in the current reply's list, which is the
                        // same list the adapter was built from in this pass.
                        intent.putExtra("id", gaIndexSearchM.getObject().getPackagesList().get(position).getPackagesId());
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {

        }

        try {
            if (gaIndexSearchM.getObject().getHospitalList().size() > 0) {
                layYiyuan.setVisibility(View.VISIBLE);
                lvYiyuan.setAdapter(new GASearch_YiYuanAdapter(this, gaIndexSearchM.getObject().getHospitalList()));
                lvYiyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SearchMenDianActivity.this, YiYuanXiangQingActivity.class);
                        // The hospital screen receives both the id and the display name.
                        intent.putExtra("id", gaIndexSearchM.getObject().getHospitalList().get(position).getHospitalId());
                        intent.putExtra("name", gaIndexSearchM.getObject().getHospitalList().get(position).getHospitalName());
                        startActivity(intent);
                    }
                });

            }
        } catch (Exception e) {

        }

        try {
            if (gaIndexSearchM.getObject().getDoctorList().size() > 0) {
                layYisheng.setVisibility(View.VISIBLE);
                lvYisheng.setAdapter(new GASearch_YiShengAdapter(this, gaIndexSearchM.getObject().getDoctorList()));
                lvYisheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Doctor and nurse rows pass only their id to the detail screen.
                        Intent intent = new Intent(SearchMenDianActivity.this, YiShengXiangQingActivity.class);
                        intent.putExtra("id", gaIndexSearchM.getObject().getDoctorList().get(position).getDoctorId());
                        startActivity(intent);
                    }
                });

            }
        } catch (Exception e) {

        }


        try {
            if (gaIndexSearchM.getObject().getNurseList().size() > 0) {
                layHushi.setVisibility(View.VISIBLE);
                lvHushi.setAdapter(new GASearch_HuShiAdapter(this, gaIndexSearchM.getObject().getNurseList()));
                lvHushi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SearchMenDianActivity.this, HuShiXiangQingActivity.class);
                        intent.putExtra("id", gaIndexSearchM.getObject().getNurseList().get(position).getNurseId());
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // An empty field sends no request and leaves the current results on screen.
                if (TextUtils.isEmpty(etTsearch.getText().toString())) {
                    return false;
                } else {
                    // Sections are cleared right away so that stale results vanish while the
                    // request is in flight.
                    layTaocan.setVisibility(View.GONE);
                    layFuwu.setVisibility(View.GONE);
                    layHushi.setVisibility(View.GONE);
                    layYisheng.setVisibility(View.GONE);
                    layYiyuan.setVisibility(View.GONE);
                    search();
                }
                return true;
            default:
                break;
        }
        return false;
    }
}
