/*
 * Builds the health-information home screen from one server response: a banner carousel, a grid of
 * categories and a list of hot articles. onCreate binds the views and wires pull-to-refresh. init
 * then starts the first request and shows the spinner. Every response replaces
 * gaJianKangZiXunIndexM, and showData redraws all three sections from it. Taps on a grid item open
 * the category list with its index and id, and taps on a hot article open its detail page by id.
 */
package com.evnorix.guochuang.jiankangzixun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.IndexReMenZiXunAdapter;
import com.evnorix.guochuang.gcadapter.IndexZiXunTypeAdapter;
import com.evnorix.guochuang.gcbean.GAJianKangZiXunIndexM;
import com.evnorix.guochuang.lunboadapter.LoopAdapter2;
import com.evnorix.guochuang.lunboadapter.SliderInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 健康资讯主界面
 */

public class JianKangZiXunHomeActivity extends BaseActivity {

    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.gv_list)
    MyGridView gvList;
    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeContain;
    @BindView(R.id.lv_hot)
    MyListView lvHot;
    @BindView(R.id.nesc)
    NestedScrollView nesc;
    /**
     * Latest home response. The item-click listeners read it when a tap happens, so they see
     * whatever response arrived most recently, not the one present when they were set.
     */
    private GAJianKangZiXunIndexM gaJianKangZiXunIndexM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_kang_zi_xun_home);

        ButterKnife.bind(this);
        changTitle("健康资讯");
        init();
        // Pull-to-refresh simply fetches the whole home response again, and onFinally hides the
        // spinner.
        swipeContain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIndexData();
            }
        });
    }


    private void init() {
        getIndexData();
        swipeContain.setRefreshing(true);
    }

    /**
     * Posts the saved token and, on success, stores the response and redraws the screen. The
     * listener passes false as the last argument, unlike the paged list.
     */
    private void getIndexData() {
        mRequest = NoHttp.createStringRequest(HttpIp.JianKangZiXunHome, HttpIp.POST);
        mRequest.setHeader("token",sp.getString("token",""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAJianKangZiXunIndexM>(this, true, GAJianKangZiXunIndexM.class) {
            @Override
            public void doWork(GAJianKangZiXunIndexM ture, String jsonPares, String info) {
// Writes the response info to standard output with no newline.
System.out.print(info);
                try {
                    gaJianKangZiXunIndexM = ture;
                    showData();
                } catch (Exception e) {

                }finally {

                }

            }



            @Override
            public void onFinally(JSONObject jb, String jsonPares, boolean isSuccess) {
                super.onFinally(jb, jsonPares, isSuccess);
                // Runs after both success and failure, so the spinner is never left spinning.
                swipeContain.setRefreshing(false);

            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * Each section runs in its own try, so a missing part of the response, such as a null slider
     * list, blanks only that section and the others still draw.
     */
    private void showData() {
        try{showLunBo();}catch (Exception e){}
        try{showType();}catch (Exception e){}
        try{showZiXun();}catch (Exception e){}
    }
    //展示轮播
    private void showLunBo() {
        try {
            // A new adapter is created and attached on every redraw, which replaces the previous
            // carousel content.
            LoopAdapter2 mLoopAdapter = new LoopAdapter2(this, rpView);
            rpView.setAdapter(mLoopAdapter);
            ArrayList<SliderInfoM> imgStrings = new ArrayList<>();
            // Copies the image, id and href of each slider into a SliderInfoM. A response with
            // three sliders gives three banner entries in the same order.
            for (int i = 0; i < gaJianKangZiXunIndexM.getObject().getSliderList().size(); i++) {
                SliderInfoM gcm = new SliderInfoM();
                gcm.setSliderImg(gaJianKangZiXunIndexM.getObject().getSliderList().get(i).getSliderImg());
                gcm.setSliderId(gaJianKangZiXunIndexM.getObject().getSliderList().get(i).getSliderId());
                gcm.setUrl(gaJianKangZiXunIndexM.getObject().getSliderList().get(i).getHref());
                imgStrings.add(gcm);
            }
            mLoopAdapter.setImgs(imgStrings);
        } catch (Exception e) {

        }
    }


    private void showType() {
        try {
            gvList.setAdapter(new IndexZiXunTypeAdapter(gaJianKangZiXunIndexM.getObject().getHealthTypes(), this));
            gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the current category list in shared Params before starting the list
                    // screen, so that screen can read it. The category id is then taken from that
                    // same list.
                    Params.Temp_HealthTypes = JianKangZiXunHomeActivity.this.gaJianKangZiXunIndexM.getObject().getHealthTypes();
                    Intent intent = new Intent(JianKangZiXunHomeActivity.this, JiankangZiXunListActivity.class);
                    // The position is passed as a string, so a tap on the third cell sends "2".
                    intent.putExtra("index", position + "");
                    intent.putExtra("id", Params.Temp_HealthTypes.get(position).getHealthTypeId());
                    startActivity(intent);

                }
            });
        } catch (Exception e) {
        }
    }

    private void showZiXun() {
        try {
            lvHot.setAdapter(new IndexReMenZiXunAdapter(gaJianKangZiXunIndexM.getObject().getHotHealthInfos(),this));
            lvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(JianKangZiXunHomeActivity.this,JianKangZiXunDetailActivity.class);
                    // Looks up the article at the tapped position in the latest response and
                    // passes its healthId to the detail screen.
                    intent.putExtra("id",gaJianKangZiXunIndexM.getObject().getHotHealthInfos().get(position).getHealthId());
                    startActivity(intent);
                }
            });
        }catch (Exception e){}
    }
}
