/*
 * Shows a paged nurse list fetched from a server, with drop-down filters for service type, sex,
 * level and sort order. `getData` posts the current filter fields and the page number `ye`, then
 * appends each reply page to the adapter through `Temp_List` and `showData`. Load-more calls
 * `getData` directly. Pull-to-refresh and every filter choice first reset the list (clear the
 * adapter, set `ye` to 0, bump `resetCount`) and then fetch page 1. Requests capture `resetCount`
 * so that replies arriving after a reset are dropped. The service-type popup fetches its choices
 * from the server each time it opens; the other popups map fixed lists to request codes.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAHuShiListAdapter;
import com.evnorix.guochuang.gcadapter.ShaiXuanTypeAdapter;
import com.evnorix.guochuang.gcbean.HuShiHuLiLeiXingM;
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

public class HuShiLieBiaoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.tv_yishengtype)
    TextView tvYishengtype;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_linetag)
    TextView tvLinetag;
    private PopupWindow windowyishengtype;
    private PopupWindow windowsex;
    private PopupWindow windowjibie;
    private PopupWindow windowzonghe;
    private ListView lv_yishengtype;
    private ListView lv_sex;
    private ListView lv_jibie;
    private ListView lv_zonghe;
    private HuShiHuLiLeiXingM yuYueLeiXingListM;
    /**
     * Scratch buffer for a single page: cleared before each request, filled by the matching reply
     * and appended to the adapter. `onFinally` also reads its size to decide whether paging ends.
     */
    private List<HuShiLieBiaoM.ObjectBean.ServiceListBean> Temp_List = new ArrayList<>();
    private GAHuShiListAdapter adapter;
    /**
     * Number of the most recently requested page; `getData` increments it before sending, so after
     * a reset to 0 the next request asks for page 1.
     */
    private int ye = 0;
    /** Bumped on every list reset; replies to requests sent before the latest reset are ignored. */
    private int resetCount = 0;
    /**
     * The filter values below are sent with every list request; choosing the first entry of a
     * popup sets its value back to the empty string.
     */
    private String sex = "";
    private String order = "";
    private String doctorLevel = "";
    /**
     * Comes from the launch intent's "id" extra, or from a choice in the service-type popup.
     */
    private String nursingServiceId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_shi_lie_biao);
        ButterKnife.bind(this);
        changTitle("护士列表");
        // `init` registers listeners on the bound views, so it must run after `ButterKnife.bind`.
        init();
        // `getStringExtra` returns null for a missing key, so `nursingServiceId` and `doctorLevel`
        // can become null rather than empty. Any exception here is swallowed, so the first load
        // still runs.
        try {
             nursingServiceId = getIntent().getStringExtra("id");
            tvYishengtype.setText(getIntent().getStringExtra("name"));
            tvDengji.setText(getIntent().getStringExtra("yishengleve"));
            doctorLevel=getIntent().getStringExtra("doctorLevel");

        } catch (Exception e) {
        }
        // First load uses the intent filters; `ye` goes from 0 to 1.
        getData();

    }

    private void init() {
        tvYishengtype.setOnClickListener(this);
        tvDengji.setOnClickListener(this::onClick);
        tvXingbie.setOnClickListener(this::onClick);
        tvZonghe.setOnClickListener(this::onClick);
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShiListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffE44F98, 0xff2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more calls `getData` without a reset, so `ye` advances and the next page is
        // appended below the existing rows.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // Pull-to-refresh repeats the `reData` reset inline. Bumping `resetCount` before `getData`
        // stops a late page of the old list from being appended to the new one.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        ye++;
        // Captures the reset generation at send time. For example, a request sent with gen 2 whose
        // user then picks a filter (`resetCount` becomes 3) returns with 2 ≠ 3, and its reply is
        // ignored.
        final int gen = resetCount;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiLieBiao, HttpIp.POST);
        // Uses the stored token, or an empty string if none is saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceId", nursingServiceId);
        mRequest.add("page", ye);
        mRequest.add("sex", sex);
        mRequest.add("sortType", order);
        mRequest.add("levelType", doctorLevel);
        // Location is read from the static `Params` fields at the moment the request is built.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuShiLieBiaoM>(this, true, HuShiLieBiaoM.class) {

            @Override
            public void doWork(HuShiLieBiaoM result, String info, String des) {
                try {
                    // Temp_List holds this page only.
                    if (gen != resetCount) return;
                    // A null object or service list throws here and is swallowed, so nothing is
                    // appended for that page.
                    Temp_List.addAll(result.getObject().getServiceList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String info, boolean isCache) {
                super.onFinally(jsonObject, info, isCache);
                // Cleared by every reply, stale or not, before the generation check; later
                // requests pass this value when queued.
                isfirst = false;
                // A stale reply must not stop the spinner or mark "no more" on the list that
                // replaced it.
                if (gen != resetCount) return;
                swipeCon.setRefreshing(false);
                try {
                    // Load-more stops when a page holds fewer than 15. For example, a first page of
                    // 9 entries ends paging.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            // Appends only the page just received, because `Temp_List` was cleared before the
            // request.
            adapter.addAll(Temp_List);
            // On page 1, which follows every reset and the first load, the list scrolls back to
            // its top.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the booking screen for one nurse. "type" and "sid" are taken from this activity's
     * launch intent, not from the current filter, so they keep their launch values even after
     * another service type is picked in the popup.
     */
    public void addYuYue(String logo, String name, String yiyuan, String keshi, String id, String price) {
        Intent intent = new Intent(this, AddHuShiYuYueActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("yiyuan", yiyuan);
        intent.putExtra("keshi", keshi);
        intent.putExtra("type", getIntent().getStringExtra("name"));
        intent.putExtra("price", price);
        intent.putExtra("id", id);
        intent.putExtra("sid", getIntent().getStringExtra("id"));
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        // The four filter labels share this handler; each click inflates a new popup.
        switch (view.getId()) {
            case R.id.tv_yishengtype:
                showYiShengTypePopu();
                break;
            case R.id.tv_xingbie:
                showSexPopu();
                break;
            case R.id.tv_dengji:
                showJiBiePopu();
                break;
            case R.id.tv_zonghe:
                showZongHePopu();
                break;
        }
    }

    /*************************以下医生类别**************************/
    private void getYiShengTypeData() {
        // Fetches the service-type choices each time the popup opens; this request sends no token
        // header.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiHuLiLeiXingList, HttpIp.POST);
        CallServer.getRequestInstance().add(HuShiLieBiaoActivity.this, 0, mRequest, new CustomHttpListener<HuShiHuLiLeiXingM>(HuShiLieBiaoActivity.this, true, HuShiHuLiLeiXingM.class) {

            @Override
            public void doWork(HuShiHuLiLeiXingM data, String info, String des) {
                System.out.print(des);
                try {
                    List<String> list = new ArrayList<>();
                    // Names are added in server order, so a clicked list position indexes the same
                    // entry of `getServiceList` in the click handler.
                    for (int i = 0; i < data.getObject().getServiceList().size(); i++) {
                        list.add(data.getObject().getServiceList().get(i).getNursingServiceName());
                    }
                    lv_yishengtype.setAdapter(new ShaiXuanTypeAdapter(HuShiLieBiaoActivity.this, list));
                    lv_yishengtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads from the `data` captured for this reply, so the selection
                            // matches the list the user sees.
                            nursingServiceId = data.getObject().getServiceList().get(position).getNursingServiceId();
                            tvYishengtype.setText(data.getObject().getServiceList().get(position).getNursingServiceName());
                            windowyishengtype.dismiss();
                            reData();

                        }
                    });

                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String info, boolean isCache) {
                super.onFinally(jsonObject, info, isCache);
                // Stops the refresh indicator whenever this request finishes.
                swipeCon.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showYiShengTypePopu() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        // Created focusable, with a transparent background drawable and outside touch enabled, so
        // a tap outside the popup dismisses it.
        windowyishengtype = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowyishengtype.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowyishengtype.setOutsideTouchable(true);
        windowyishengtype.setTouchable(true);
        windowyishengtype.showAsDropDown(tvLinetag, 0, 0);
        lv_yishengtype = popuView.findViewById(R.id.lv_list);
        // The popup is shown empty; its list is filled when the type request returns.
        getYiShengTypeData();

    }

    /**************************以下是性别筛选**************************/
    private void showSexPopu() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowsex = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowsex.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowsex.setOutsideTouchable(true);
        windowsex.setTouchable(true);
        windowsex.showAsDropDown(tvLinetag, 0, 0);
        lv_sex = popuView.findViewById(R.id.lv_list);
        final List<String> listStr = new ArrayList<>();
        listStr.add("不限");
        listStr.add("男");
        listStr.add("女");
        lv_sex.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_sex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvXingbie.setText(listStr.get(position));
                // Maps the position to the request code: 0 gives "" (no filter), 1 ("男") gives
                // "1", 2 ("女") gives "0".
                switch (position) {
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
                reData();
            }
        });

    }

    /********************************以下等级筛选**************************/
    private void showJiBiePopu() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowjibie = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowjibie.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowjibie.setOutsideTouchable(true);
        windowjibie.setTouchable(true);
        windowjibie.showAsDropDown(tvLinetag, 0, 0);
        lv_jibie = popuView.findViewById(R.id.lv_list);
        final List<String> listStr = new ArrayList<>();
        listStr.add("全部");
        listStr.add("护士");
        listStr.add("护师");
        listStr.add("主管护师");
        listStr.add("副主任护师");
        listStr.add("主任护师");
        lv_jibie.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_jibie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvDengji.setText(listStr.get(position));
                // Positions 1 to 5 map to the level codes sent as `levelType`; for example,
                // picking "主管护师" (position 3) sends "intermediate".
                switch (position) {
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

    /*****************************以下是显示综合排序**************************/
    private void showZongHePopu() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowzonghe = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowzonghe.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowzonghe.setOutsideTouchable(true);
        windowzonghe.setTouchable(true);
        windowzonghe.showAsDropDown(tvLinetag, 0, 0);
        lv_zonghe = popuView.findViewById(R.id.lv_list);
        final List<String> listStr = new ArrayList<>();
        listStr.add("综合排序");
        listStr.add("距离排序");
        listStr.add("评分排序");

        lv_zonghe.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_zonghe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvZonghe.setText(listStr.get(position));
                // Position 1 sends "Distance" and position 2 sends "Score" as `sortType`; position
                // 0 clears the sort.
                switch (position) {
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

    /**
     * Shared reset after a filter choice. Because `resetCount` is bumped before `getData`, the new
     * request carries the new generation and any pending older reply is discarded; any exception
     * is swallowed.
     */
    private void reData() {
        try {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            resetCount++;
            swipeCon.setRefreshing(true);
            getData();
        } catch (Exception e) {
        }
    }
}
