/*
 * Shows an image carousel above a paged list of packages, filled by two POST requests that both
 * send the token saved in preferences. onViewCreated sets up the list, then sends the index
 * request for the carousel and the first list request. Swipe-to-refresh reloads both. Tab changes
 * and load-more only touch the list. The paging state is ye, Temp_List and packagesType; each
 * reset path clears it back to page zero before calling getData. onDestroyView cancels the pending
 * list request and releases the bound views.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcadapter.GAJianKangTaoCanListAdapter;
import com.evnorix.guochuang.gcbean.GAJianKangChaoShiM;
import com.evnorix.guochuang.gcbean.GATaoCanListM;
import com.evnorix.guochuang.lunboadapter.LoopAdapter2;
import com.evnorix.guochuang.lunboadapter.SliderInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_JianKangChaoShi extends Fragment {


    @BindView(R.id.rp_view)
    RollPagerView rpView;

    /**
     * Holds whichever request was created last, index or list; listRequest is the one kept for
     * cancelling.
     */
    public Request mRequest;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeContain;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.tv_ding)
    TextView tvDing;
    @BindView(R.id.lay_ding)
    LinearLayout layDing;

    /**
     * Latest carousel response, stored by the index callback just before showLunBo reads it from
     * here.
     */
    private GAJianKangChaoShiM gaJianKangChaoShiM;
    private Unbinder unbinder;
    private Request listRequest;


    private GAJianKangTaoCanListAdapter adapter;
    private SharedPreferences sp;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Holds only the items of the most recent list response, because getData empties it before
     * each request; this lets onFinally judge the size of that one response.
     */
    private List<GATaoCanListM.ObjectBean.PackagesListBean> Temp_List = new ArrayList<>();

    /**
     * Last page number requested. getData increments it before sending, so 0 means nothing is
     * loaded yet and the first request asks for page 1.
     */
    private int ye = 0;
    /**
     * True until the first list response reaches onFinally; it is passed as the last flag of each
     * list request.
     */
    private boolean isfirst = true;
    /**
     * Selected tab position as text, sent as packagesType; "0" matches the first tab before any
     * selection.
     */
    private String packagesType = "0";


    public static Fragment_JianKangChaoShi instantiation() {
        return new Fragment_JianKangChaoShi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every request reads the token from these preferences, so sp must be set before init and
        // before any request is sent.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);

        init();
        getIndexData();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        adapter = new GAJianKangTaoCanListAdapter(getActivity());
        // 设置刷新时动画的颜色
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more only calls getData, which moves ye to the next page and appends the results to
        // the adapter.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeContain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh also reloads the carousel, then empties the adapter and resets ye to 0
                // so the next getData asks for page 1 again.
                getIndexData();
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeContain.setRefreshing(true);
                getData();
            }
        });

        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes the type sent to the server, e.g. the third tab sends
                // "2". The list is then reset as on refresh, but the carousel is not reloaded.
                packagesType = tab.getPosition() + "";
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeContain.setRefreshing(true);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        layDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping layDing scrolls the inner RecyclerView back to its first item.
                lvProduct.getRecyclerView().smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 请求首页数据
     */
    private void getIndexData() {

        mRequest = NoHttp.createStringRequest(HttpIp.JianKangChaoShiIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest,
                new CustomHttpListener<GAJianKangChaoShiM>(getActivity(), true, GAJianKangChaoShiM.class) {
                    @Override
                    public void doWork(GAJianKangChaoShiM bean, String Msg, String response) {
                        System.out.print(response);
                        try {
                            // showLunBo reads this field rather than the bean, so it must be
                            // stored first. Any exception thrown in either step is swallowed.
                            gaJianKangChaoShiM = bean;
                            showLunBo();
                        } catch (Exception e) {
                        } finally {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject object, String Msg, boolean bo) {
                        super.onFinally(object, Msg, bo);
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, false);
    }

    /**
     * 请求商品列表数据
     */
    private void getData() {
        // The page parameter is the value after this increment, so after a reset ye goes from 0 to
        // 1.
        ye += 1;
        Temp_List.clear();
        // Cancels the earlier list request before listRequest is replaced, for example one still
        // pending for the tab just left.
        if (listRequest != null) {
            listRequest.cancel();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.TaoCanList, HttpIp.POST);
        listRequest = mRequest;
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("packagesType",packagesType);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest,
                new CustomHttpListener<GATaoCanListM>(getActivity(), true, GATaoCanListM.class) {
                    @Override
                    public void doWork(GATaoCanListM bean, String Msg, String response) {
                        try {
                            // If the object or the package list is null, this throws and the catch
                            // swallows it, so nothing is appended for this response.
                            Temp_List.addAll(bean.getObject().getPackagesList());
                            showData();
                        } catch (Exception e) {

                        } finally {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject object, String Msg, boolean bo) {
                        super.onFinally(object, Msg, bo);
                        // From now on, list requests are sent with the last flag set to false.
                        isfirst = false;
                        swipeContain.setRefreshing(false);
                        try {
                            // Temp_List holds only this response. A response of 12 items marks the
                            // list as having no more items, while one of 15 keeps load-more
                            // active.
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
            adapter.addAll(Temp_List);
            // ye is 1 only for the first page after start or a reset, so only then does the list
            // jump to the top; later pages append without moving.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

    private void showLunBo() {
        try {
            // This local adapter shadows the list adapter field of the same name; the package list
            // is not touched.
            LoopAdapter2 adapter = new LoopAdapter2(getActivity(), rpView);

            rpView.setAdapter(adapter);
            ArrayList<SliderInfoM> temp = new ArrayList<>();
            // Copies each slider entry into a SliderInfoM: moduleType is stored as type and href
            // as url.
            for (int i = 0; i < gaJianKangChaoShiM.getObject().getSliderList().size(); i++) {
                SliderInfoM sliderInfo = new SliderInfoM();
                sliderInfo.setSliderImg(gaJianKangChaoShiM.getObject().getSliderList().get(i).getSliderImg());
                sliderInfo.setSliderId(gaJianKangChaoShiM.getObject().getSliderList().get(i).getSliderId());
                sliderInfo.setType(gaJianKangChaoShiM.getObject().getSliderList().get(i).getModuleType());
                sliderInfo.setUrl(gaJianKangChaoShiM.getObject().getSliderList().get(i).getHref());
                sliderInfo.setTitle(gaJianKangChaoShiM.getObject().getSliderList().get(i).getSliderTitle());
                temp.add(sliderInfo);
            }
            adapter.setImgs(temp);
        } catch (Exception e) {

        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // If the host calls this before the view exists, nothing changes. Otherwise a fragment
        // that is not menu-visible has its root set to GONE.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        } else {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending list request before the bound views are released below.
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
