/*
 * Picks a province, city and district from three chained wheels whose entries come from the
 * server. Loading the provinces shows them and at once asks for the cities of the selected one,
 * whose display in turn asks for its districts, so the three levels fill in order at start.
 * Changing a province or city clears and hides the levels below and requests them again. Save
 * returns the ids and names of the three selections with result code 100, and refuses while any
 * level is missing or empty.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.CityListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 省市区选择页面
 */
public class SelectShengShiQuActivity extends BaseActivity {


    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.wv_sheng)
    LoopView wvSheng;
    @BindView(R.id.wv_shi)
    LoopView wvShi;
    @BindView(R.id.wv_qu)
    LoopView wvQu;
    /**
     * Name lists parallel to the areas of shengData, shiData and quData: wheel index i shows
     * areas.get(i). They stay null until their level first loads and are emptied when a higher
     * selection changes.
     */
    List<String> sheng, qu;
    private List<String> shi;
    /**
     * 省 市 区
     */
    private CityListM shengData, shiData, quData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sheng_shi_qu);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        getSheng();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null checks cover levels whose first response has not arrived; the size
                // checks cover levels cleared by a selection change. For example, after a new
                // province is picked shi and qu are empty until showShi and showQu rebuild them,
                // and save is refused until then.
                if (sheng == null || shi == null || qu == null) {
                    Utils.showToast(SelectShengShiQuActivity.this, "请选择完整地区信息");
                    return;
                }
                if (sheng.size() == 0 || shi.size() == 0 || qu.size() == 0) {
                    Utils.showToast(SelectShengShiQuActivity.this, "请选择完整地区信息");
                    return;
                }
                Intent intent = new Intent();
                // Each wheel index is used on the areas list of the same level, relying on the
                // wheel items having been built from that list in the same order.
                intent.putExtra("shengId", shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaId());
                intent.putExtra("shiId", shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaId());
                intent.putExtra("quId", quData.getObject().getAreas().get(wvQu.getSelectedItem()).getAreaId());
                intent.putExtra("sheng", shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaName());
                intent.putExtra("shi", shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaName());
                intent.putExtra("qu", quData.getObject().getAreas().get(wvQu.getSelectedItem()).getAreaName());
                setResult(100, intent);
                finish();
            }
        });
    }

    /**
     * 获取省
     */
    private void getSheng() {
        // The province list is requested with no parameters; the city and district requests send
        // the parent's areaId instead.
        mRequest = NoHttp.createStringRequest(HttpIp.Sheng, HttpIp.POST);
        // The inherited isfirst flag is read when a request is queued and set false in onFinally
        // of every level, so requests queued after the first response completes carry false.
        CallServer.getRequestInstance().add(SelectShengShiQuActivity.this, 0, mRequest, new CustomHttpListener<CityListM>(SelectShengShiQuActivity.this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String json, String res) {
                System.out.print(res);
                try {
                    shengData = data;
                    showSheng();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String json, boolean isFromCache) {
                super.onFinally(object, json, isFromCache);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showSheng() {
        try {
            sheng = new ArrayList<>();
            for (int i = 0; i < shengData.getObject().getAreas().size(); i++) {
                sheng.add(shengData.getObject().getAreas().get(i).getAreaName());
            }
            wvSheng.setItems(sheng);
            wvSheng.setItemsVisibleCount(10);
            wvSheng.setNotLoop();
            // The wheel is reset to the first province, then cities of the selected entry are
            // requested at once, starting the chain without user input.
            wvSheng.setInitPosition(0);
            // With no provinces, get throws, the catch below ignores it, and neither the city
            // request nor the selection listener is set up.
            getShi(shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaId());
            wvSheng.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Clearing and hiding the lower wheels first makes the save guard refuse until
                    // fresh cities and districts arrive.
                    if (qu != null) {
                        qu.clear();
                        wvQu.setVisibility(View.INVISIBLE);
                    }
                    if (shi != null) {
                        shi.clear();
                        wvShi.setVisibility(View.INVISIBLE);
                    }
                    getShi(shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaId());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获取市
     */
    private void getShi(String parentId) {
        // Asks for the cities under parentId; on success shiData is replaced and showShi rebuilds
        // the city wheel.
        mRequest = NoHttp.createStringRequest(HttpIp.Shi, HttpIp.POST);
        mRequest.add("areaId", parentId);
        CallServer.getRequestInstance().add(SelectShengShiQuActivity.this, 0, mRequest, new CustomHttpListener<CityListM>(SelectShengShiQuActivity.this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String json, String res) {
                System.out.print(res);
                try {
                    shiData = data;
                    showShi();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String json, boolean isFromCache) {
                super.onFinally(object, json, isFromCache);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showShi() {
        try {
            shi = new ArrayList<>();
            for (int i = 0; i < shiData.getObject().getAreas().size(); i++) {
                shi.add(shiData.getObject().getAreas().get(i).getAreaName());
            }
            // The city wheel is made visible only when the list has entries. With zero cities it
            // stays hidden after a province change, get below throws and is caught, no district
            // request is made, and qu stays empty, so save is refused.
            if (shi.size() > 0) {
                wvShi.setVisibility(View.VISIBLE);
            }
            wvShi.setItems(shi);
            wvShi.setItemsVisibleCount(10);
            wvShi.setNotLoop();
            wvShi.setInitPosition(0);
            getQu(shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaId());
            wvShi.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A city change resets only the district level; the province wheel and shi are
                    // left as they are.
                    if (qu != null) {
                        qu.clear();
                        wvQu.setVisibility(View.INVISIBLE);
                    }
                    getQu(shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaId());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获取区
     */
    private void getQu(String parentId) {
        // Asks for the districts under parentId, the selected city's id.
        mRequest = NoHttp.createStringRequest(HttpIp.Qu, HttpIp.POST);
        mRequest.add("areaId", parentId);
        CallServer.getRequestInstance().add(SelectShengShiQuActivity.this, 0, mRequest, new CustomHttpListener<CityListM>(SelectShengShiQuActivity.this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String json, String res) {
                System.out.print(res);
                try {
                    quData = data;
                    // Unlike the city wheel, the district wheel is shown whenever a response
                    // object arrives, even if its area list is empty; an empty list then leaves qu
                    // empty and save refused.
                    if (quData != null) {
                        wvQu.setVisibility(View.VISIBLE);
                    }
                    showQu();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String json, boolean isFromCache) {
                super.onFinally(object, json, isFromCache);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showQu() {
        try {
            qu = new ArrayList<>();
            for (int i = 0; i < quData.getObject().getAreas().size(); i++) {
                qu.add(quData.getObject().getAreas().get(i).getAreaName());
            }
            wvQu.setItems(qu);
            wvQu.setItemsVisibleCount(10);
            wvQu.setNotLoop();
            wvQu.setInitPosition(0);
        } catch (Exception e) {
        }
    }
}
