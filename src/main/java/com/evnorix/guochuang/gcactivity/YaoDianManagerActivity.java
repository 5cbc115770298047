/*
 * Runs the online pharmacy screen: a paged grid of drug categories sits above a grid of drugs that
 * loads page by page as the scroll view reaches its bottom. getTypeData fetches the categories and
 * showType fills the category grid. getData fetches one page of drugs filtered by the search text
 * and typeId and appends it to Temp_List, the list the drug adapter draws. Resume,
 * pull-to-refresh, a category tap and a keyboard search each reset the page counter ye to 0 and
 * call getData, so the list restarts at page 1. Responses from superseded page requests are
 * ignored by comparing against dataRequest.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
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

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYaoDianYaoPinAdapter;
import com.evnorix.guochuang.gcbean.GAYaoDianTypeM;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.test.MyIconModel;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.ScrollBottomScrollView;
import com.evnorix.guochuang.view.VpSwipeRefreshLayout;
import com.wihaohao.PageGridView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YaoDianManagerActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_ettag)
    ImageView imgEttag;
    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.gv_list)
    MyGridView gvList;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.lay_con)
    LinearLayout layCon;
    @BindView(R.id.swipe_con)
    public VpSwipeRefreshLayout swipeCon;
    @BindView(R.id.img_gouwuche)
    ImageView imgGouwuche;
    @BindView(R.id.gv_listyao)
    MyGridView gvListyao;
    @BindView(R.id.vp_grid_view)
    PageGridView vpGridView;
    @BindView(R.id.scroll_view)
    ScrollBottomScrollView scrollView;
    @BindView(R.id.tv_jiazai)
    public TextView tvJiazai;
    public Request mRequest;
    /**
     * Holds the most recent drug-page request. Callbacks compare their own request with it to tell
     * a current response from one that a newer getData call has superseded. It is kept apart from
     * mRequest because getTypeData also reassigns mRequest.
     */
    private Request dataRequest;
    private GAYaoDianYaoPinAdapter productAdapter;
    /**
     * Holds the last page requested; getData increments it before sending, so setting it to 0
     * makes the next request page 1.
     */
    private int ye = 0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    /**
     * Backing list for productAdapter and for the item-click lookup: grid position n opens the
     * drug at index n here, so every change to this list is followed by notifyDataSetChanged.
     */
    private List<YaoDianIndexM.ObjectBean.DrugsBean> Temp_List = new ArrayList<>();


    /**
     * Each message delivered here requests the next page through getData.
     */
    private Handler handler_y = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getData();
        }
    };

    private GAYaoDianTypeM gaYaoDianTypeM;
    /**
     * Holds the selected category id sent as drugTypeId; it stays empty until a category is
     * tapped, and refresh and keyboard search clear it again.
     */
    private String typeId = "";
    List<MyIconModel> mList;//动态生成类型
    private YaoDianIndexM shengChengIndexM;
    /**
     * False while a page request is pending. It is set back to true once the latest page request
     * has finished.
     */
    private boolean isok = true;
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_dian_manager);
        ButterKnife.bind(this);
        changTitle("在线药店");
        init();
        // Only the categories are requested here; the first drug page comes from onResume, which
        // Android calls after onCreate.
        getTypeData();
    }

    private void init() {

        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("附近药店");

        productAdapter = new GAYaoDianYaoPinAdapter(this, Temp_List);
        gvListyao.setAdapter(productAdapter);
        gvListyao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(YaoDianManagerActivity.this, YaoPinDetailActivity.class);
                intent.putExtra("id", Temp_List.get(position).getDrugId());
                startActivity(intent);

            }
        });
        // Refresh drops the category filter and reloads both the categories and page 1 of the
        // drugs; whichever of the two requests finishes first stops the spinner.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Temp_List.clear();

                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }

                ye = 0;
                count = 0;
                swipeCon.setRefreshing(true);
                typeId = "";
                getTypeData();
                getData();
            }
        });

        etSearch.setOnEditorActionListener(this);
        etSearch.setEnabled(true);

        imgGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty stored token sends the user to login instead of the cart.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(YaoDianManagerActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(YaoDianManagerActivity.this, CarActivity.class));
                }

            }
        });
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(YaoDianManagerActivity.this, FuJinYaoDianActivity.class));

            }
        });
        // Each time the bottom is reached, the next page is requested with the search text and
        // type of page 1, unless a page request is still pending (isok).
        scrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {


                if (isok) {
                    getData();
                }

            }
        });
        vpGridView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void getTypeData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinIndexType, HttpIp.POST);
        // Only the token header is sent; the category list does not depend on page, search or
        // typeId.
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoDianTypeM>(this, true, GAYaoDianTypeM.class) {

            @Override
            public void doWork(GAYaoDianTypeM bean, String method, String result) {
                System.out.print(result);

                try {

                    gaYaoDianTypeM = bean;
                    showType();

                } catch (Exception e) {

                } finally {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isTokenError) {
                super.onFinally(jo, method, isTokenError);
                swipeCon.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }


    private void getData() {
        // Blocks bottom-scroll loads until the latest page request finishes.
        isok = false;

        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("accountInfoId", sp.getString("accountInfoId", ""));
        mRequest.add("page", ye);
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        mRequest.add("search", searchKey);
        // Carries the category chosen in the grid, or an empty string after refresh or a keyboard
        // search.
        mRequest.add("drugTypeId", typeId);
        dataRequest = mRequest;
        // Captured for each call so that every callback can check whether it still belongs to the
        // latest request. If page 2 is pending when a search starts page 1 again, the late page 2
        // reply no longer equals dataRequest and is dropped, so drugs from the old query are not
        // appended to the new list.
        final Request thisRequest = mRequest;

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YaoDianIndexM>(this, true, YaoDianIndexM.class) {

            @Override
            public void doWork(YaoDianIndexM bean, String method, String result) {
                System.out.print(result);
                if (thisRequest != dataRequest) {
                    return;
                }

                try {

                    shengChengIndexM = bean;
                    Temp_List.addAll(bean.getObject().getDrugs());
                    // Moves the scroll view 1000 px back up from its current position before the
                    // grid is refreshed.
                    scrollView.scrollBy(0, -1000);
                    showData();


                } catch (Exception e) {
                    // A response without a drug list, or any other exception while adding, ends up
                    // here; the page has still been counted in ye.
                    Utils.showToast(YaoDianManagerActivity.this, "加载失败");

                } finally {


                }

            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isTokenError) {
                super.onFinally(jo, method, isTokenError);

                swipeCon.setRefreshing(false);
                tvJiazai.setVisibility(View.GONE);
                // Only the latest request re-enables loading, so a stale reply cannot unblock
                // scrolling while a newer page is pending.
                if (thisRequest == dataRequest) {
                    isok = true;
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                // A failure of the latest request also re-enables loading. Because ye has already
                // advanced, the next bottom scroll asks for the page after the failed one: a
                // failed page 3 is followed by a request for page 4.
                if (thisRequest == dataRequest) {
                    isok = true;
                }
            }
        }, true, false);


    }


    private void showData() {

        try {


            productAdapter.notifyDataSetChanged();

            // Sets the same click behaviour as init again; positions still index into Temp_List.
            gvListyao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(YaoDianManagerActivity.this, YaoPinDetailActivity.class);
                    intent.putExtra("id", Temp_List.get(position).getDrugId());
                    startActivity(intent);

                }
            });
            // Re-enables loading once a current page is shown; stale replies never get here
            // because doWork returns first.
            isok = true;
        } catch (Exception e) {


        }

    }


    private void showType() {

        try {

            for (int i = 0; i < gaYaoDianTypeM.getObject().getDrugTypeList().size(); i++) {
                gaYaoDianTypeM.getObject().getDrugTypeList().get(i).setTag("0");
            }
            // Icons are built in the same order as getDrugTypeList, so a grid position is also an
            // index into that list, which the click handler relies on.
            mList = new ArrayList<MyIconModel>();
            for (int i = 0; i < gaYaoDianTypeM.getObject().getDrugTypeList().size(); i++) {
                mList.add(new MyIconModel(gaYaoDianTypeM.getObject().getDrugTypeList().get(i).getDrugTypeName(), gaYaoDianTypeM.getObject().getDrugTypeList().get(i).getIcon(), this));
            }
            vpGridView.setData(mList);
            vpGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // The tap restarts at page 1, and page 1 rereads the search box, so the new
                    // category is combined with whatever text is in it.
                    typeId = gaYaoDianTypeM.getObject().getDrugTypeList().get(position).getDrugTypeId();

                    Temp_List.clear();

                    productAdapter.notifyDataSetChanged();

                    ye = 0;
                    count = 0;
                    swipeCon.setRefreshing(true);


                    getData();

                }
            });
        } catch (Exception e) {

        } finally {

        }


    }


    /**
     * Reset used on resume: it empties the list and restarts at page 1, keeping the current search
     * text and typeId.
     */
    private void redata() {
        Temp_List.clear();
        productAdapter.notifyDataSetChanged();

        ye = 0;
        count = 0;
        swipeCon.setRefreshing(true);

        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so drugs are reloaded from page 1 each time,
        // including right after onCreate.
        redata();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // A keyboard search clears the category so the typed text is searched without one, and it
        // consumes the event by returning true; other editor actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            typeId = "";
            Temp_List.clear();
            productAdapter.notifyDataSetChanged();
            ye = 0;
            count = 0;
            swipeCon.setRefreshing(true);

            getData();
            return true;
        }


        return false;
    }
}
