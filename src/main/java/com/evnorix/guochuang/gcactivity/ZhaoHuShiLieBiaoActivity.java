/*
 * Shows a paged, filterable list of HuShiLieBiaoM service entries fetched from the HuShiLieBiao
 * endpoint for the id passed in the launching intent. getData sends one page request with the page
 * counter and the three filter strings, and its listener appends that page to the adapter through
 * Temp_List and showData. Pull-to-refresh and each filter popup reset the adapter, Temp_List and
 * ye, bump resetCount, and then request page 1 again. Each reply carries the resetCount value from
 * when its request was sent and is dropped if a reset happened since. A page with fewer than 15
 * items switches the list to its no-more state, and reaching the end of the list asks for the next
 * page.
 */
package com.evnorix.guochuang.gcactivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAHuShiListAdapter;
import com.evnorix.guochuang.gcadapter.ShaiXuanTypeAdapter;
import com.evnorix.guochuang.gcbean.HuShiLieBiaoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhaoHuShiLieBiaoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_linetag)
    TextView tvLinetag;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * A popup is built anew each time its filter header is tapped, so each field holds the most
     * recent one, and that popup's item listener uses the field to dismiss it.
     */
    private PopupWindow windowjibie, windowsex, windowzonghe;
    private ListView lv_jibie, lv_sex, lv_zonghe;
    private GAHuShiListAdapter adapter;
    /**
     * Shared by getData, doWork, onFinally and showData. It never holds the full list; the adapter
     * keeps every row shown so far.
     */
    private List<HuShiLieBiaoM.ObjectBean.ServiceListBean> Temp_List = new ArrayList<>();
    /**
     * Last page number requested. 0 means none yet, and getData increments it before sending, so
     * the first request asks for page 1.
     */
    private int ye = 0;
    /** Bumped on every list reset; replies to requests sent before the latest reset are ignored. */
    private int resetCount = 0;
    /**
     * These filter values go out with every request; the first choice in each popup sets an empty
     * string. Each popup writes its own field before calling reData.
     */
    private String sex = "";
    private String order = "";
    private String doctorLevel = "";
    /**
     * Set once in onCreate from the id intent extra, before the first request reads it.
     */
    private String nursingServiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_hu_shi_lie_biao);
        // Binding must come before init, which attaches listeners and the adapter to the bound
        // views.
        ButterKnife.bind(this);
        changTitle("护士列表");
        init();
        try {
            nursingServiceId = getIntent().getStringExtra("id");
        } catch (Exception e) {
        }
        // Fetches the first page; lvProduct's load-more action fetches the later ones.
        getData();
    }

    private void init() {
        // All three filter headers share onClick, which chooses the popup by view id.
        tvDengji.setOnClickListener(this::onClick);
        tvXingbie.setOnClickListener(this::onClick);
        tvZonghe.setOnClickListener(this::onClick);
        linearLayoutManager=new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShiListAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        adapter.setShowPrice(false);
        // Runs when the list reaches its end. Because getData advances ye, each call fetches the
        // next page.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shown items and the page list, then sets ye to 0, so the next
                // request starts again at page 1.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                resetCount++;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dengji:
                showJiBiePopu();
                break;
            case R.id.tv_xingbie:
                showSexPopu();
                break;
            case R.id.tv_zonghe:
                showZongHePopu();
                break;
        }
    }

    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        ye++;
        // Captures the reset generation for this request. Both callbacks compare it with
        // resetCount, so a reply sent before a refresh or filter change cannot append old rows to
        // the new list.
        final int gen = resetCount;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiLieBiao, HttpIp.POST);
        // The token is read under the key token, with an empty string as the default, and is sent
        // as a header.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceId", nursingServiceId);
        // Sends the value after the increment, for example 1 on the first call and 2 after one
        // load-more.
        mRequest.add("page", ye);
        mRequest.add("sex", sex);
        mRequest.add("sortType", order);
        mRequest.add("levelType", doctorLevel);
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuShiLieBiaoM>(this, true, HuShiLieBiaoM.class) {

            @Override
            public void doWork(HuShiLieBiaoM o, String code, String msg) {
                try {
                    // A stale reply returns before touching Temp_List, which now belongs to the
                    // newer request.
                    if (gen != resetCount) return;
                    // Any exception here, including one from a missing object or list in the
                    // reply, is swallowed, and nothing is added for this page.
                    Temp_List.addAll(o.getObject().getServiceList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSuccess) {
                super.onFinally(jo, code, isNetSuccess);
                // isfirst is cleared on every finished request, stale ones included, because it is
                // set before the generation check.
                isfirst = false;
                // A stale reply must not stop the spinner, since the newer request that turned it
                // on is still running.
                if (gen != resetCount) return;
                swipeCon.setRefreshing(false);
                try {
                    // A page shorter than 15 is the last one. For example, 10 items show "no more",
                    // while 15 keep load-more active.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e2) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        },true,isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // On page 1, which means the first load or the first load after a reset, the list
            // scrolls back to the top so the new results start in view.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    //性别选择
    private void showSexPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        // The popup is focusable and as wide as its parent. The transparent background, together
        // with outside touch, lets a tap outside the popup dismiss it.
        windowsex = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        windowsex.setBackgroundDrawable(new ColorDrawable(0x0));
        windowsex.setOutsideTouchable(true);
        windowsex.setTouchable(true);
        // Anchored below tvLinetag with no offset, the same anchor all three popups use.
        windowsex.showAsDropDown(tvLinetag, 0, 0);
        lv_sex = (ListView) view.findViewById(R.id.lv_list);
        List<String> listStr = new ArrayList<>();
        listStr.add("不限");
        listStr.add("男");
        listStr.add("女");
        lv_sex.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_sex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvXingbie.setText(listStr.get(i));
                // The position picks the sex filter: 0 clears it, 1 sends "1" and 2 sends "0".
                // Tapping the second item, i = 1, therefore filters with sex=1.
                switch (i) {
                    case 0:
                        sex = "";
                        break;
                    case 1:
                        sex = "1";
                        break;
                    case 2:
                        sex = "0";
                        break;
                }
                windowsex.dismiss();
                // reData resets paging, so the new filter applies from page 1 and no rows from the
                // old filter stay in the list.
                reData();
            }
        });
    }

    //等级选择
    private void showJiBiePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowjibie = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        windowjibie.setBackgroundDrawable(new ColorDrawable(0x0));
        windowjibie.setOutsideTouchable(true);
        windowjibie.setTouchable(true);
        windowjibie.showAsDropDown(tvLinetag, 0, 0);
        lv_jibie = (ListView) view.findViewById(R.id.lv_list);
        List<String> listStr = new ArrayList<>();
        listStr.add("全部");
        listStr.add("护士");
        listStr.add("护师");
        listStr.add("主管护师");
        listStr.add("副主任护师");
        listStr.add("主任护师");
        lv_jibie.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_jibie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvDengji.setText(listStr.get(i));
                // Position i maps to the levelType value in list order, and position 0 sends an
                // empty string. For example, the fourth item, i = 3, sends intermediate.
                switch (i) {
                    case 0:
                        doctorLevel = "";
                        break;
                    case 1:
                        doctorLevel = "graduation";
                        break;
                    case 2:
                        doctorLevel = "primary";
                        break;
                    case 3:
                        doctorLevel = "intermediate";
                        break;
                    case 4:
                        doctorLevel = "deputySenior";
                        break;
                    case 5:
                        doctorLevel = "positiveAdvanced";
                        break;
                }
                windowjibie.dismiss();
                reData();
            }
        });
    }

    //综合排序
    private void showZongHePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowzonghe = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        windowzonghe.setBackgroundDrawable(new ColorDrawable(0x0));
        windowzonghe.setOutsideTouchable(true);
        windowzonghe.setTouchable(true);
        windowzonghe.showAsDropDown(tvLinetag, 0, 0);
        lv_zonghe = (ListView) view.findViewById(R.id.lv_list);
        List<String> listStr = new ArrayList<>();
        listStr.add("综合排序");
        listStr.add("距离排序");
        listStr.add("评分排序");
        lv_zonghe.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_zonghe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvZonghe.setText(listStr.get(i));
                // Position 1 sends Distance and position 2 sends Score as sortType, while position
                // 0 sends an empty string.
                switch (i) {
                    case 0:
                        order = "";
                        break;
                    case 1:
                        order = "Distance";
                        break;
                    case 2:
                        order = "Score";
                        break;
                }
                windowzonghe.dismiss();
                reData();
            }
        });
    }

    //重新加载数据
    private void reData() {
        // Performs the same reset as the pull-to-refresh handler. Clearing the adapter and
        // Temp_List, setting ye to 0 and bumping resetCount before asking for page 1 makes any
        // reply still in flight for the old filter get ignored.
        try {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            resetCount++;
            // The spinner stays on until onFinally of this new request turns it off; stale replies
            // leave it running.
            swipeCon.setRefreshing(true);
            getData();
        } catch (Exception e) {
        }
    }
}
