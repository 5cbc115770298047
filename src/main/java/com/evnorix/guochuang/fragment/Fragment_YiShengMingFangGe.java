/*
 * Shows a three-column, paged grid of entries from a single server endpoint. Page 1 is requested
 * when the view is created, load-more requests the next page, and pull-to-refresh clears the list
 * and starts again at page 1. Each response page is collected in Temp_List, appended to the
 * adapter, and a page with fewer than 15 entries ends paging. A click handler maps four layout ids
 * to the activities they open.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyZhangHuActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcadapter.GAYiSheng_MingFangGeAdapter;
import com.evnorix.guochuang.gcbean.GAMingFangGe_GongXiaoMingFangM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_YiShengMingFangGe extends Fragment implements View.OnClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_ettag)
    ImageView imgEttag;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    public Request mRequest;
    GridLayoutManager gridLayoutManager;
    private GAYiSheng_MingFangGeAdapter productAdapter;
    private SharedPreferences sp;
    /**
     * Number of the last page requested; reset to 0 only by pull-to-refresh.
     */
    private int ye = 0;
    /**
     * Holds only the entries of the latest page; the adapter accumulates the full list.
     */
    private List<GAMingFangGe_GongXiaoMingFangM.ObjectBean.EfficacyListBean> Temp_List = new ArrayList<>();

    public static Fragment_YiShengMingFangGe instantiation() {
        return new Fragment_YiShengMingFangGe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_yishengmingfangge, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init only wires listeners, so it can run before sp is set; getData below must come after
        // sp, because it reads the token.
        init();
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        getData();
    }

    private void init() {
        // Three columns, unlike the two-column grid used by the service fragment.
        gridLayoutManager = new GridLayoutManager(getActivity(),3);

        productAdapter = new GAYiSheng_MingFangGeAdapter(getActivity());

        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(gridLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Each load-more call advances ye by one, so pages are requested in order 2, 3, and so on.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After this reset, getData sends page=1 into an empty adapter.
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Only hides or shows the root view; unlike the service fragment, nothing is reloaded when
        // it becomes visible.
        super.setMenuVisibility(menuVisible);
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not listed below, and in that case no activity is started.
        Intent itent = null;
        switch (v.getId()) {
            // lay_yue and lay_jifen both open MyZhangHuActivity.
            case R.id.lay_yue:
                itent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
            case R.id.lay_jifen:
                itent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
            case R.id.lay_shimingrenzheng:

                itent = new Intent(getActivity(),ShiMinRenZhengActivity.class);
                break;
            case R.id.lay_shezhi:
                itent = new Intent(getActivity(), SettingsActivity.class);
                break;
        }
        if (itent != null) {
            startActivity(itent);
        }

    }

    private void getData() {
        // Incremented before the request, so the first call sends page=1.
        ye++;
        // Cleared before each request so that showData appends only this page.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_MingFangGe, HttpIp.POST);
        // Sends an empty token when none has been stored under "info".
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<GAMingFangGe_GongXiaoMingFangM>(getActivity(), true, GAMingFangGe_GongXiaoMingFangM.class) {
            @Override
            public void doWork(GAMingFangGe_GongXiaoMingFangM response, String flag, String info) {
                System.out.print(info);
                try {
                    // A null object or list in the response throws here and is swallowed, so that
                    // page adds nothing to the adapter.
                    Temp_List.addAll(response.getObject().getEfficacyList());
                    showData();
                } catch (Exception e) {

                }


            }

            @Override
            public void onFinally(JSONObject object, String flag, boolean isFromCache) {
                super.onFinally(object, flag, isFromCache);
                // Stops the spinner started by pull-to-refresh or by a load.
                swipeCon.setRefreshing(false);
                // A page with fewer than 15 entries is treated as the last: 15 entries keep
                // load-more active, while 3 entries, or 0 after a failed parse, show the no-more
                // footer.
                if (Temp_List.size() < 15) {
                    lvProduct.showNoMore();
                }


            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showData() {

        try {


            // Appends this page after the rows already in the adapter.
            productAdapter.addAll(Temp_List);
            int scrollPosition = 0;
            // Only page 1 scrolls to the top, so a refreshed list starts at the first item and
            // later pages keep the scroll position.
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
