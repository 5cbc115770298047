/*
 * Lists the user's bank cards from the server and can act as a picker. The list is fetched again
 * in every onResume, so a card added in AddYinHangKActivity shows up on return. The list is read
 * from cache when the network request fails. When the screen was started with the "type" extra set
 * to "select", tapping a row sends back that card's bank name, last four digits and id under
 * result code Params.N101, then finishes.
 */
package com.evnorix.guochuang.yinhangkatixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYinHangKaListAdapter;
import com.evnorix.guochuang.gcbean.GAYinHangKaListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class YiHangKaListActivity extends BaseActivity {

    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_list)
    ListView lvList;
    private GAYinHangKaListM gaYinHangKaListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_hang_ka_list);
        ButterKnife.bind(this);
        changTitle("我的银行卡");
        init();
    }



    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        // The title-bar text button is shown here and opens the add-card screen.
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("添加");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YiHangKaListActivity.this, AddYinHangKActivity.class));
            }
        });
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YinHangKaList, HttpIp.POST);
        // The URL constant doubles as the cache key, so every load of this list shares one cached
        // entry.
        mRequest.setCacheKey(HttpIp.YinHangKaList);
        //缓存数据模式，这里面我选用一种缓存数据，如果请求网络失败可以获取缓存数据，如果请求网络成功更新缓存数据。
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYinHangKaListM>(this, true, GAYinHangKaListM.class) {
            @Override
            public void doWork(GAYinHangKaListM t, String o, String response) {
                System.out.print(response);
                // Each load sets a new adapter and a new click listener, so the rows and their
                // taps always use the latest response t.
                lvList.setAdapter(new GAYinHangKaListAdapter(t.getObject().getBankCardList(), YiHangKaListActivity.this));
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Without the "type" extra, getStringExtra returns null and equals
                            // throws. The empty catch then swallows it, so taps do nothing when
                            // the list is only for viewing.
                            if (getIntent().getStringExtra("type").equals("select")) {
                                Intent intent = new Intent();
                                intent.putExtra("name", t.getObject().getBankCardList().get(position).getBankName());
                                // Keeps only the last four characters, for example
                                // "6222020200001234" gives "1234". A card number shorter than four
                                // characters throws and the tap is ignored.
                                intent.putExtra("num", t.getObject().getBankCardList().get(position)
                                        .getCardNo().substring(t.getObject().getBankCardList().get(position)
                                                .getCardNo().length() - 4));
                                intent.putExtra("id", t.getObject().getBankCardList().get(position).getBankCardId());
                                // TiXianActivity started this screen with request code Params.N101
                                // and reads name, num and id from this Intent.
                                setResult(Params.N101, intent);
                                finish();
                            }

                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isNet) {
                super.onFinally(jo, what, isNet);
                isfirst = true;
                if (!what.equals("100")) {
                    try {
                        Utils.showToast(YiHangKaListActivity.this, jo.getString("info"));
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
