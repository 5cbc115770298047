/*
 * Shows a paged list of hospitals that the user can narrow by department, by hospital level and by
 * sort order. Each filter label opens a drop-down popup: the sort choices are fixed, while levels
 * and two-step departments are loaded from the server when the popup opens. Picking a choice
 * stores the filter value and calls reData, which empties the list and restarts paging. getData
 * posts the filters, the page number and the stored coordinates, and its listener appends the
 * returned page. The counters ye and generation keep pages in order and drop replies that belong
 * to a list that has since been reset.
 */
package com.evnorix.guochuang.gcactivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.ShaiXuanTypeAdapter;
import com.evnorix.guochuang.gcbean.GABuMenListM;
import com.evnorix.guochuang.gcbean.GAYiYuanDengJiM;
import com.evnorix.guochuang.gcbean.YiYuanLieBiaoListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click listener for the three filter labels. The annotated views stay null until
 * ButterKnife.bind runs in onCreate.
 */
public class YiYuanLieBiaoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.img_keshi)
    ImageView imgKeshi;
    @BindView(R.id.lay_keshi)
    LinearLayout layKeshi;
    @BindView(R.id.tv_yiyuandengji)
    TextView tvYiyuandengji;
    @BindView(R.id.img_yiyuandengji)
    ImageView imgYiyuandengji;
    @BindView(R.id.lay_yiyuandengji)
    LinearLayout layYiyuandengji;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.img_zonghe)
    ImageView imgZonghe;
    @BindView(R.id.lay_zonghe)
    LinearLayout layZonghe;
    @BindView(R.id.tv_linetag)
    TextView tvLinetag;
    /**
     * lvProduct shows the hospitals and triggers load-more. swipeCon's spinner is started on each
     * reset and stopped when the matching reply arrives.
     */
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;


    //筛选医院等级
    private ListView lv_yishengtype;
    /**
     * A new popup is created each time the level filter opens, and the level list's click listener
     * dismisses the most recent one.
     */
    private PopupWindow windowyishengtype;

    //筛选综合
    private PopupWindow windowzonghe;
    private ListView lv_zonghe;

    //筛选科室
    private ListView lv_keshi1, lv_keshi2;
    /**
     * lv_keshi1 lists the top-level departments after a leading entry, and lv_keshi2 lists the
     * children of whichever top-level department was tapped.
     */
    private PopupWindow windowkeshitype;

    /**
     * Accumulates rows across pages; only a reset clears it.
     */
    private com.evnorix.guochuang.gcadapter.GAYiYuanListAdapter adapter;

    /**
     * Holds only the latest page's rows between the reply and showData. Its size after a page
     * decides whether more pages exist.
     */
    private List<YiYuanLieBiaoListM.ObjectBean.HospitalListBean> Temp_List = new ArrayList<>();


    /**
     * Number of the last page requested. getData raises it before sending, a failed reply lowers
     * it again, and a reset sets it to 0. For example, after a reset the next call sends page 1
     * and load-more then sends 2; if page 2 fails, ye drops back to 1 and the next load-more asks
     * for 2 again.
     */
    private int ye = 0;
    /**
     * Bumped whenever the list is reset, so responses to requests sent before the reset are ignored.
     */
    private int generation = 0;
    /**
     * These three are sent with every list request. Picking the first entry of the department list
     * or of the sort list sets its field back to empty.
     */
    private String departmentId = "";        //科室请求参数
    private String order = "";                //综合排序参数
    private String hospitalLevelId = "";//医院等级请求参数
    private GAYiYuanDengJiM yiYuanDengJiM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, and init must wire the
        // adapter and layout manager before getData, since showData adds to one and scrolls the
        // other.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_yuan_lie_biao);
        ButterKnife.bind(this);
        changTitle("医院列表");
        init();
        getData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the id of the tapped view. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_keshi:
                showKeShiPopu();
                break;
            case R.id.tv_yiyuandengji:
                showYiShengTypePopu();
                break;
            case R.id.tv_zonghe:
                showZongHePopu();
                break;
        }
    }

    private void init() {
        tvKeshi.setOnClickListener(this::onClick);
        tvYiyuandengji.setOnClickListener(this::onClick);
        tvZonghe.setOnClickListener(this::onClick);
        // Kept in a field because showData scrolls it back to the top when page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new com.evnorix.guochuang.gcadapter.GAYiYuanListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more only asks for the next page. ye carries the position, so nothing is reset
        // here.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // Same reset as reData(): clear the adapter and the page list, rewind the page,
        // then fetch page 1.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                generation++;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * Sends one page request with the current filters. gen captures generation at send time, so
     * both callbacks can tell whether the list was reset while the request was in flight. If it
     * was, the reply is dropped, and the newer request owns the list and the spinner.
     */
    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        // Raised before the request is built, so the first call after a reset sends page 1.
        ye++;
        final int gen = generation;
        mRequest = NoHttp.createStringRequest(HttpIp.YiYuanLieBiao, HttpIp.POST);
        // The token saved in sp goes in a header with each request.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("hospitalLevelId", hospitalLevelId);
        mRequest.add("page", ye);
        mRequest.add("departmentId", departmentId);
        mRequest.add("order", order);
        // The coordinates are read from Params when the request is sent, so a later change there
        // affects the next page only, not requests already in flight.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        // isfirst is passed with the request, and each finished reply sets it to false whatever
        // its generation.
        com.evnorix.guochuang.nohttp.CallServer.getRequestInstance().add(this, 0, mRequest,
                new com.evnorix.guochuang.nohttp.CustomHttpListener<YiYuanLieBiaoListM>(this, true, YiYuanLieBiaoListM.class) {
                    @Override
                    public void doWork(YiYuanLieBiaoListM baseBean, String Url, String json) {
                        // Stale reply: the list was reset after this request went out, so adding
                        // its rows would mix pages from two different filter sets.
                        if (gen != generation) {
                            return;
                        }
                        try {
                            // Temp_List holds this page only. A null object or list throws and is
                            // swallowed, leaving the list unchanged.
                            Temp_List.addAll(baseBean.getObject().getHospitalList());
                            showData();
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinally(JSONObject jo, String Url, boolean isSuc) {
                        super.onFinally(jo, Url, isSuc);
                        // Runs for success and failure alike; a reply from before the last reset is
                        // ignored (the newer request stops the spinner).
                        isfirst = false;
                        if (gen != generation) {
                            return;
                        }
                        // Stops the spinner started by reData or by the pull gesture.
                        swipeCon.setRefreshing(false);
                        if (!isSuc) {
                            // Takes back the increment so the same page number is sent again on
                            // the next load-more.
                            ye--;
                            return;
                        }
                        try {
                            // A page shorter than 15 is the last one. For example, 12 rows mark the
                            // list as having no more.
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

    /**
     * Appends the current page after the rows already shown. On page 1 the list is scrolled to its
     * first row, so a reset list does not keep the old scroll offset; later pages leave the
     * position alone. Any exception from the adapter or layout manager is caught and ignored.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Loads the hospital levels each time the level popup opens and fills its list with their
     * names, in reply order. The click listener reads the same baseBean, so popup row arg2 matches
     * index arg2 in the map list. Choosing a level stores its id, shows its name on the label,
     * closes the popup and restarts the list.
     */
    private void getYiYuanDengJiData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiYuanDengJi, HttpIp.POST);
        com.evnorix.guochuang.nohttp.CallServer.getRequestInstance().add(this, 0, mRequest,
                new com.evnorix.guochuang.nohttp.CustomHttpListener<GAYiYuanDengJiM>(this, true, GAYiYuanDengJiM.class) {
                    @Override
                    public void doWork(GAYiYuanDengJiM baseBean, String Url, String json) {
                        System.out.print(json);
                        try {
                            List<String> listStr = new ArrayList<String>();
                            for (int i = 0; i < baseBean.getObject().getMap().size(); i++) {
                                listStr.add(baseBean.getObject().getMap().get(i).getHospitalLevelName());
                            }
                            lv_yishengtype.setAdapter(new ShaiXuanTypeAdapter(YiYuanLieBiaoActivity.this, listStr));
                            lv_yishengtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    hospitalLevelId = baseBean.getObject().getMap().get(arg2).getHospitalLevelId();
                                    tvYiyuandengji.setText(baseBean.getObject().getMap().get(arg2).getHospitalLevelName());
                                    windowyishengtype.dismiss();
                                    reData();
                                }
                            });
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinally(JSONObject jo, String Url, boolean isSuc) {
                        super.onFinally(jo, Url, isSuc);
                        // Runs whatever the outcome, so the spinner never stays on after this
                        // request.
                        swipeCon.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, false);
    }

    /**
     * Builds a fresh full-width popup below tvLinetag on each tap. Its list stays empty until
     * getYiYuanDengJiData returns, because that reply fills it. The transparent background
     * together with outside touch lets a tap outside the popup close it.
     */
    private void showYiShengTypePopu() {
        View vi = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowyishengtype = new PopupWindow(vi, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        windowyishengtype.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowyishengtype.setOutsideTouchable(true);
        windowyishengtype.setTouchable(true);
        windowyishengtype.showAsDropDown(tvLinetag, 0, 0);
        // The reply writes to lv_yishengtype, so this assignment must happen before
        // getYiYuanDengJiData is called.
        lv_yishengtype = (ListView) vi.findViewById(R.id.lv_list);
        getYiYuanDengJiData();
    }

    /**
     * Starts the list over with the current filters. It empties the adapter and the page buffer,
     * sets ye to 0 so getData sends page 1, and raises generation so any reply still in flight is
     * ignored. Any exception is caught and ignored.
     */
    private void reData() {
        try {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            generation++;
            swipeCon.setRefreshing(true);
            getData();
        } catch (Exception e) {
        }

    }

    /**
     * The sort popup needs no request: its three entries are fixed here, and their order must
     * match the cases of the switch below.
     */
    private void showZongHePopu() {
        View vi = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowzonghe = new PopupWindow(vi, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        windowzonghe.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowzonghe.setOutsideTouchable(true);
        windowzonghe.setTouchable(true);
        windowzonghe.showAsDropDown(tvLinetag, 0, 0);
        lv_zonghe = (ListView) vi.findViewById(R.id.lv_list);
        final List<String> listStr = new ArrayList();
        listStr.add("综合排序");
        listStr.add("距离排序");
        listStr.add("评分排序");
        lv_zonghe.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_zonghe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                tvZonghe.setText(listStr.get(arg2));
                // Position 0 sends an empty order, 1 sends "Distance" and 2 sends "Score". For
                // example, tapping the second row sets order to "Distance" and reloads page 1
                // sorted that way.
                switch (arg2) {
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
     * Opens the department popup with two lists. getBuMen1 fills the first, and the second is
     * filled only after a top-level entry is tapped.
     */
    private void showKeShiPopu() {
        View vi = LayoutInflater.from(this).inflate(R.layout.galay_keshi_popwindow, null, false);
        windowkeshitype = new PopupWindow(vi, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        windowkeshitype.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowkeshitype.setOutsideTouchable(true);
        windowkeshitype.setTouchable(true);
        windowkeshitype.showAsDropDown(tvLinetag, 0, 0);
        lv_keshi1 = (ListView) vi.findViewById(R.id.lv_keshi1);
        lv_keshi2 = (ListView) vi.findViewById(R.id.lv_keshi2);
        getBuMen1();
    }

    private GABuMenListM gaBuMenListM1;

    /**
     * Requests the top-level departments without a parentId and lists their names after a leading
     * entry. Tapping that entry clears the department filter, closes the popup and reloads.
     * Tapping any other entry loads its children into the second list and leaves the popup open.
     */
    private void getBuMen1() {
        mRequest = NoHttp.createStringRequest(HttpIp.BuMenList, HttpIp.POST);
        com.evnorix.guochuang.nohttp.CallServer.getRequestInstance().add(this, 0, mRequest,
                new com.evnorix.guochuang.nohttp.CustomHttpListener<GABuMenListM>(this, true, GABuMenListM.class) {
                    @Override
                    public void doWork(GABuMenListM baseBean, String Url, String json) {
                        System.out.print(json);
                        try {
                            List<String> listStr = new ArrayList<String>();
                            listStr.add("全部");
                            for (int i = 0; i < baseBean.getObject().getDepartmentList().size(); i++) {
                                listStr.add(baseBean.getObject().getDepartmentList().get(i).getDepartmentName());
                            }
                            lv_keshi1.setAdapter(new ShaiXuanTypeAdapter(YiYuanLieBiaoActivity.this, listStr));
                            lv_keshi1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    // Position 0 is the entry added here, not a department from
                                    // the reply.
                                    if (arg2 == 0) {
                                        tvKeshi.setText("全部");
                                        departmentId = "";
                                        windowkeshitype.dismiss();
                                        reData();
                                    } else {
                                        // the list starts with an extra "all" entry, so shift back by one
                                        getBuMen2(baseBean.getObject().getDepartmentList().get(arg2 - 1).getDepartmentId());
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinally(JSONObject jo, String Url, boolean isSuc) {
                        super.onFinally(jo, Url, isSuc);
                        // Stops the spinner whatever the outcome.
                        swipeCon.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, false);
    }

    private GABuMenListM gaBuMenListM2;

    /**
     * Requests the children of parentId and fills the second list. departmentId is set only by a
     * pick here or by the first list's leading entry, so a top-level department is never used as a
     * filter on its own. A pick closes the popup and reloads page 1.
     */
    private void getBuMen2(String parentId) {
        mRequest = NoHttp.createStringRequest(HttpIp.BuMenList, HttpIp.POST);
        mRequest.add("parentId", parentId);
        com.evnorix.guochuang.nohttp.CallServer.getRequestInstance().add(this, 0, mRequest,
                new com.evnorix.guochuang.nohttp.CustomHttpListener<GABuMenListM>(this, true, GABuMenListM.class) {
                    @Override
                    public void doWork(GABuMenListM baseBean, String Url, String json) {
                        System.out.print(json);
                        try {
                            List<String> listStr = new ArrayList<String>();
                            for (int i = 0; i < baseBean.getObject().getDepartmentList().size(); i++) {
                                listStr.add(baseBean.getObject().getDepartmentList().get(i).getDepartmentName());
                            }
                            lv_keshi2.setAdapter(new ShaiXuanTypeAdapter(YiYuanLieBiaoActivity.this, listStr));
                            lv_keshi2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    // Name and id come from the same reply that built this list,
                                    // so row arg2 maps straight to that index with no offset.
                                    tvKeshi.setText(baseBean.getObject().getDepartmentList().get(arg2).getDepartmentName());
                                    departmentId = baseBean.getObject().getDepartmentList().get(arg2).getDepartmentId();
                                    windowkeshitype.dismiss();
                                    reData();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String Url, boolean isSuc) {
                        super.onFinally(jo, Url, isSuc);
                        // Stops the spinner whatever the outcome.
                        swipeCon.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, false);
    }

}
