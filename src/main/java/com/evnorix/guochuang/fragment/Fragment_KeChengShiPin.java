/*
 * Lists courses page by page. Each POST request sends the saved token, the page number and a fixed
 * courseType of "1". onViewCreated sets up the list and loads page 1. Load-more fetches the next
 * page and appends it; swipe-to-refresh empties the adapter, resets the page counter and loads
 * page 1 again. ye and Temp_List carry the paging state between getData and its response callback.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.adapter.KeChengAdapter;
import com.evnorix.guochuang.bean.KeChengListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_KeChengShiPin extends Fragment {


    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Holds the last list request created; nothing else in this class reads it.
     */
    public Request mRequest;

    private SharedPreferences sp;
    private KeChengAdapter adapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Last page requested, 0 before any load; getData raises it first, so the first request sends
     * page 1.
     */
    private int ye = 0;
    /**
     * Holds only the items of the most recent response, since each getData clears it first.
     */
    private List<KeChengListM.ListBean> Temp_List = new ArrayList<>();

    public static Fragment_KeChengShiPin instantiation() {
        return new Fragment_KeChengShiPin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_kecheng_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sp must be set before getData reads the token from it.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        // The adapter is given "1", the same value sent as courseType.
        adapter = new KeChengAdapter(getActivity(), "1");
        // 设置刷新时动画的颜色
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh removes the shown items and sets ye to 0, so the following getData asks
                // for page 1.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        Temp_List.clear();
        // After a start or refresh this goes from 0 to 1, then to 2, 3 and so on with each
        // load-more.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.KeChengList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("courseType", "1");
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest,
                new CustomHttpListener<KeChengListM>(getActivity(), true, KeChengListM.class) {
                    @Override
                    public void doWork(KeChengListM bean, String Msg, String response) {
                        System.out.print(response);
                        try {
                            // A null list throws here and is swallowed, so nothing is appended and
                            // Temp_List stays empty.
                            Temp_List.addAll(bean.getList());
                            showData();
                        } catch (Exception e) {

                        } finally {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject object, String Msg, boolean bo) {
                        super.onFinally(object, Msg, bo);

                        swipeCon.setRefreshing(false);
                        // Temp_List holds only this response, so an empty page marks the list as
                        // having no more items; a page with even one item keeps load-more active.
                        if (Temp_List.size() == 0) {
                            lvList.showNoMore();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, false);
    }

    private void showData() {
        adapter.addAll(Temp_List);
        // Only page 1 scrolls the list to its top; later pages are appended where the user is.
        if (ye == 1) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // If the view does not exist yet, nothing happens. Otherwise the root is set to GONE
        // whenever the host reports this fragment as not menu-visible.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        } else {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
