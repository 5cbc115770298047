/*
 * Runs a shop screen that shows a grid of drug types above a two-column product list that is
 * fetched page by page. The type request fills the grid through showType. Each product request
 * sends the page number in ye, the saved search text and the selected typeId, and the returned
 * page is appended to the adapter through showData. Refresh, search, a type tap and every resume
 * reset ye, count and Temp_List before calling getData, so the next request is page 1. The
 * load-more action calls getData with no reset, so it fetches the following page.
 */
package com.evnorix.guochuang.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.CarActivity;
import com.evnorix.guochuang.gcactivity.FuJinYaoDianActivity;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcadapter.IndexYaoDianTypeAdapter;
import com.evnorix.guochuang.gcadapter.IndexYaoPinListAdapter;
import com.evnorix.guochuang.gcbean.GAYaoDianTypeM;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.CommonUtil;
import com.evnorix.guochuang.view.MyGridView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_ShangCheng extends Fragment implements TextView.OnEditorActionListener {

    @BindView(R.id.btn_fijin)
    Button btnFijin;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.img_gouwuche)
    ImageView imgGouwuche;
    @BindView(R.id.gv_list)
    MyGridView gvList;
    @BindView(R.id.lay_con)
    LinearLayout layCon;
    private IndexYaoDianTypeAdapter indexYaoDianTypeAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Number of the last page requested, where 0 means nothing is loaded yet; getData increments
     * it before sending, so the first request after a reset asks for page 1.
     */
    private int ye = 0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    /**
     * Holds only the most recent page, because getData clears it before each request; its size
     * decides whether more pages are offered.
     */
    private List<YaoDianIndexM.ObjectBean.DrugsBean> Temp_List = new ArrayList<>();
    private SharedPreferences sp;
    private IndexYaoPinListAdapter productAdapter;
    /**
     * Any message this handler receives loads the next product page, the same way the load-more
     * action does.
     */
    private Handler handler_y = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getData();
        }
    };
    private YaoDianIndexM shengChengIndexM;
    /**
     * Drug type id sent with each product request, where empty means no type filter; the grid taps
     * allow at most one selected type at a time.
     */
    private String typeId = "";
    private GAYaoDianTypeM gaYaoDianTypeM;
    /**
     * False while a product page is loading. It is set back to true when the request finishes, and
     * type grid taps are ignored until then.
     */
    private boolean isok = true;
    /**
     * Running total of products received since the last reset, used in getData to size the content
     * container.
     */
    private int count = 0;

    public static Fragment_ShangCheng instantiation() {
        return new Fragment_ShangCheng();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences are loaded before init and getTypeData because the cart button and both
        // requests read the token from them.
        sp = getActivity().getSharedPreferences("info", 0);
        init();
        getTypeData();
    }

    private void init() {
        // Products are laid out two per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        productAdapter = new IndexYaoPinListAdapter(getActivity());
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(gridLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Load-more does not reset ye, so each call asks for the page after the last one
        // requested.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        lvProduct.getRecyclerView().setFocusableInTouchMode(false);
        // Pull-to-refresh also clears the type filter and reloads the type grid, and showType
        // resets every tag, so the grid and the first product page both show no filter.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                count = 0;
                typeId = "";
                swipeCon.setRefreshing(true);
                getTypeData();

                getData();
            }
        });
        etSearch.setOnEditorActionListener(this);

        etSearch.setEnabled(true);
        imgGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token counts as logged out, so the user is sent to login instead
                // of the cart.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CarActivity.class));
                }
            }
        });
        btnFijin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FuJinYaoDianActivity.class));
            }
        });
    }

    /**
     * Requests the drug type list and passes the parsed model to showType; the refresh spinner is
     * stopped in onFinally.
     */
    private void getTypeData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinIndexType, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<GAYaoDianTypeM>(getActivity(), true, GAYaoDianTypeM.class) {
            @Override
            public void doWork(GAYaoDianTypeM JSON, String info, String resp) {
                System.out.print(resp);
                try {
                    gaYaoDianTypeM = JSON;
                    showType();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject responseJSON, String responseStr, boolean isFromCache) {

                super.onFinally(responseJSON, responseStr, isFromCache);
                swipeCon.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }

    /**
     * Builds and sends the next page request; isok stays false until onFinally, so type taps
     * cannot start a second reload while this one is pending.
     */
    private void getData() {
        isok = false;
        ye++;

        // Clearing here means Temp_List holds only this page's items, which showData appends and
        // onFinally measures.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("accountInfoId", sp.getString("accountInfoId", ""));
        mRequest.add("page", ye);
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        // A search started from page 1 and later load-more pages send the same text even if the
        // box has changed since.
        mRequest.add("search", searchKey);
        mRequest.add("drugTypeId", typeId);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<YaoDianIndexM>(getActivity(), true, YaoDianIndexM.class) {
            @Override
            public void doWork(YaoDianIndexM JSON, String info, String resp) {
                System.out.print(resp);
                try {
                    shengChengIndexM = JSON;
                    Temp_List.addAll(JSON.getObject().getDrugs());
                    count += Temp_List.size();
                    // Example: a first page of 15 items gives count 15 and a height of 16 times
                    // 140dp in pixels; a second page of 10 brings count to 25 and the height to 26
                    // times 140dp.
                    layCon.getLayoutParams().height = (count + 1) * CommonUtil.dip2px(getActivity(), 140);
                    showData();

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject responseJSON, String responseStr, boolean isFromCache) {

                super.onFinally(responseJSON, responseStr, isFromCache);
                swipeCon.setRefreshing(false);
                isok = true;
                // A page shorter than 15 items is taken as the last one; a request that added
                // nothing leaves Temp_List empty and also hides load-more.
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
            // Appends rather than replaces, so earlier pages stay; every reset path clears the
            // adapter before asking for page 1.
            productAdapter.addAll(Temp_List);
            /*如果是第一页，就滚动到顶部*/
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
            SystemClock.sleep(1000);
            isok = true;
        } catch (Exception e) {

        }
    }

    private void showType() {
        try {
            // Every type starts unselected; a tag of "1" marks the one selected type and "0" marks
            // the rest.
            for (int i = 0; i < gaYaoDianTypeM.getObject().getDrugTypeList().size(); i++) {
                gaYaoDianTypeM.getObject().getDrugTypeList().get(i).setTag("0");
            }

            indexYaoDianTypeAdapter = new IndexYaoDianTypeAdapter(gaYaoDianTypeM.getObject().getDrugTypeList(), getActivity());
            gvList.setAdapter(indexYaoDianTypeAdapter);
            gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (isok) {
                        // Tapping the selected type clears the filter, while tapping another
                        // clears every tag first so only the new one stays selected, then stores
                        // its id.
                        if (gaYaoDianTypeM.getObject().getDrugTypeList().get(position).getTag().equals("1")) {
                            typeId = "";
                            gaYaoDianTypeM.getObject().getDrugTypeList().get(position).setTag("0");
                        } else {
                            for (int i = 0; i < gaYaoDianTypeM.getObject().getDrugTypeList().size(); i++) {
                                gaYaoDianTypeM.getObject().getDrugTypeList().get(i).setTag("0");
                            }
                            gaYaoDianTypeM.getObject().getDrugTypeList().get(position).setTag("1");
                            typeId = gaYaoDianTypeM.getObject().getDrugTypeList().get(position).getDrugTypeId();
                        }

                        indexYaoDianTypeAdapter.notifyDataSetChanged();
                        // The product list restarts at page 1 with the new typeId.
                        redata();
                    }
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Clears the adapter and page state, then loads page 1 with the current typeId and the search
     * box text; unlike pull-to-refresh it keeps the type filter.
     */
    private void redata() {

        if (productAdapter != null) {
            productAdapter.clear();
            productAdapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        ye = 0;
        count = 0;
        swipeCon.setRefreshing(true);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so it loads page 1 and reloads it on return
        // from the cart or login screen.
        redata();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the root view while the fragment is not menu-visible and shows it again when it
        // is; before the view exists only the super call has effect.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
        getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled: it clears the type selection and restarts
        // at page 1, where getData reads the new search text. Returning true consumes the action,
        // and other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            typeId = "";
            // The type adapter is created only after the type model arrives, so this check also
            // guards the loop over gaYaoDianTypeM.
            if (indexYaoDianTypeAdapter != null) {
                for (int i = 0; i < gaYaoDianTypeM.getObject().getDrugTypeList().size(); i++) {
                    gaYaoDianTypeM.getObject().getDrugTypeList().get(i).setTag("0");
                }
                indexYaoDianTypeAdapter.notifyDataSetChanged();
            }
            if (productAdapter != null) {
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            count = 0;
            swipeCon.setRefreshing(true);
            getData();

            return true;
        }
        return false;
    }

    /**
     * Holds the last request built by either getTypeData or getData, since both assign it.
     */
    public Request mRequest;

}
