/*
 * Shows a two-column, paged grid of services loaded from one of two server endpoints, chosen by a
 * tab bar. Each call to getData posts the next page number with the stored token. The response
 * handler appends that page to the current adapter, and onFinally stops the spinner and ends
 * paging on a short page. Pull-to-refresh, a tab change and the fragment becoming visible all
 * reset the page counter and adapter, then load page 1 again. A request captures the adapter it
 * was sent for, so a response that arrives after a tab switch is ignored.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcadapter.GAIndexYiHuShangMen_YiShengAdapter;
import com.evnorix.guochuang.gcbean.IndexYiHuShangMenM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_YiHuShangMen extends Fragment {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    /**
     * Replaced on every getData call; only the most recent request is referenced.
     */
    private Request mRequest;
    private Unbinder unbinder;
    private GridLayoutManager linearLayoutManager;
    private SharedPreferences sp;
    private boolean isfirst = false;
    private GAIndexYiHuShangMen_YiShengAdapter yisheng_adapter;
    /**
     * Mirrors the selected tab: 1 for position 0, 2 for any other position, and it decides how
     * doWork reads the response.
     */
    private int tag = 1;
    /**
     * Holds only the entries of the page currently being handled, not the whole list; the adapter
     * keeps the accumulated rows.
     */
    private List<IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean> Temp_List = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means nothing has been requested since the last reset.
     */
    private int ye = 0;
    private String Url = HttpIp.YiShengShangMenType; //默认是医生 1

    public static Fragment_YiHuShangMen instantiation() {
        return new Fragment_YiHuShangMen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_yihushangmen, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sp must be set before getData runs, because getData reads the token from it.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        // No request is sent until Params.Temp_Lat holds a non-empty value; otherwise the grid
        // stays empty until a refresh or tab change.
        if (!TextUtils.isEmpty(Params.Temp_Lat)) {
            getData();
        }
    }

    private void init() {
        // Despite the field name, this is a two-column grid, and it is reused for both tabs.
        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        yisheng_adapter = new GAIndexYiHuShangMen_YiShengAdapter(getActivity());
        // tag is a static field of the adapter class, so one value is shared by every adapter
        // instance; it is set to match the current tab here and again on each tab change.
        GAIndexYiHuShangMen_YiShengAdapter.tag = tag;
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(yisheng_adapter);
        // Load-more does not reset ye, so each call fetches the page after the last one requested.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and setting ye to 0 makes the next getData request page 1 into
                // an empty list.
                if (yisheng_adapter != null) {
                    yisheng_adapter.clear();
                    yisheng_adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

        // Posting defers the indicator setup to the tab bar's message queue, so it runs after this
        // method has returned.
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(toolbarTab, 60, 60);
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects the first endpoint with tag 1; every other position selects
                // the second endpoint with tag 2.
                if (tab.getPosition() == 0) {
                    Url = HttpIp.YiShengShangMenType;
                    tag = 1;
                    // A fresh adapter instance gives in-flight requests from the previous tab a
                    // stale reqAdapter, so their responses are dropped.
                    yisheng_adapter = new GAIndexYiHuShangMen_YiShengAdapter(getActivity());


                    lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
                    lvProduct.setLayoutManager(linearLayoutManager);
                    lvProduct.setAdapter(yisheng_adapter);
                } else {
                    Url = HttpIp.HuShiShangMenType; //护士
                    tag = 2;
                    yisheng_adapter = new GAIndexYiHuShangMen_YiShengAdapter(getActivity());


                    lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
                    lvProduct.setLayoutManager(linearLayoutManager);
                    lvProduct.setAdapter(yisheng_adapter);
                }
                GAIndexYiHuShangMen_YiShengAdapter.tag = tag;
                if (yisheng_adapter != null) {
                    yisheng_adapter.clear();
                    yisheng_adapter.notifyDataSetChanged();
                }

                Temp_List.clear();
                // Resetting ye to 0 makes getData send page 1 of the newly chosen endpoint.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getData() {

        // Clearing first means showData appends only this request's entries.
        Temp_List.clear();
        swipeCon.setRefreshing(true);
        // Incremented before sending: after a reset, ye is 0, so the request carries page=1 and
        // showData scrolls to the top.
        ye++;
        mRequest = NoHttp.createStringRequest(Url, HttpIp.POST);
        // The token header is sent as an empty string when no token has been stored under "info".
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // The adapter is captured at send time so the handlers can compare it with the current one
        // by identity.
        final GAIndexYiHuShangMen_YiShengAdapter reqAdapter = yisheng_adapter;
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<IndexYiHuShangMenM>(getActivity(), true, IndexYiHuShangMenM.class) {
            @Override
            public void doWork(IndexYiHuShangMenM response, String flag, String info) {
                // A null object or list in the response throws here and is swallowed, so that page
                // adds nothing to the adapter.
                // A response for an earlier tab selection is dropped, so tag matches the request.
                if (reqAdapter != yisheng_adapter) return;
                try {
                    // tag is read when the response arrives; it is the tab the request was sent for.
                    if (tag == 2) {
                        //护士服务转换成与医生服务相同的条目类型
                        for (int i = 0; i < response.getObject().getServiceList().size(); i++) {
                            // Each nurse entry is copied into a doctor-type bean, with imgs
                            // becoming icon, price becoming primaryPrice and content becoming
                            // remark, so the one adapter can render both lists.
                            IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean mm = new IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean();
                            mm.setIcon(response.getObject().getServiceList().get(i).getImgs());
                            mm.setMedicalServiceId(response.getObject().getServiceList().get(i).getNursingServiceId());
                            mm.setMedicalServiceName(response.getObject().getServiceList().get(i).getNursingServiceName());
                            mm.setPrimaryPrice(response.getObject().getServiceList().get(i).getPrice());
                            mm.setRemark(response.getObject().getServiceList().get(i).getContent());
                            Temp_List.add(mm);
                        }
                    } else {
                        Temp_List.addAll(response.getObject().getMedicalServiceList());
                    }
                    // Reached only if the whole page was read without an exception; otherwise the
                    // entries gathered so far stay unshown.
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String flag, boolean isFromCache) {
                super.onFinally(object, flag, isFromCache);
                isfirst = false;
                // Returns early for a response from a replaced adapter, or once onDestroyView has
                // unbound the views and swipeCon is null.
                if (reqAdapter != yisheng_adapter || swipeCon == null) return;
                swipeCon.setRefreshing(false);
                try {
                    // A page with fewer than 15 entries is treated as the last: 15 entries keep
                    // load-more active, while 7 entries, or 0 after a failed parse, show the
                    // no-more footer.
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
            // Appends this page after the rows from earlier pages.
            yisheng_adapter.addAll(Temp_List);
            int scrollPosition = 0;
            // Only the first page scrolls back to item 0, so a reset list starts at the top while
            // later pages keep the scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView and after the view is destroyed; in that case
        // nothing is done.
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        if (getView() != null && menuVisible) {
            if (yisheng_adapter != null) {
                yisheng_adapter.clear();
                yisheng_adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            // The same location check as onViewCreated: without Params.Temp_Lat the list is
            // cleared but not reloaded.
            if (!TextUtils.isEmpty(Params.Temp_Lat)) {
                swipeCon.setRefreshing(true);
                getData();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three bound views; clearing unbinder keeps a second onDestroyView
        // from calling unbind again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
