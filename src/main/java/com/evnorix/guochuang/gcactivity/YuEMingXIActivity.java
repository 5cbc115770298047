/*
 * Shows a balance log page by page, filtered by a date range and an income/expense type. onCreate
 * sets up the filter controls in init and the list and its actions in initList, then calls getData
 * for page 1. The date pickers only write text into tvStart and tvEnd. The query button, a type
 * choice and pull-to-refresh each clear the list, reset ye to 0 and call getData, which posts the
 * current dates and payType. doWork puts the reply's page into Temp_List and showData appends it,
 * while onFinally stops the spinner and ends paging on a short page.
 */
package com.evnorix.guochuang.gcactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.YuEMingXiAdapter;
import com.evnorix.guochuang.gcbean.YuEMingXiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class YuEMingXIActivity extends BaseActivity {

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.btn_chaxun)
    Button btnChaxun;

    @BindView(R.id.btn_wenzi)
    Button btnWenzi;

    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;

    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private YuEMingXiAdapter adapter;
    private List<YuEMingXiM.ObjectBean.BalanceLogListBean> Temp_List = new ArrayList<>();
    /**
     * Last requested page; 0 means none yet, since getData raises it before sending.
     */
    private int ye = 0;
    /**
     * Type filter posted as "type": empty for all, or "2" or "1" as chosen in showDialog.
     */
    private String payType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_eming_xi);
        ButterKnife.bind(this);
        changTitle("余额明细");
        init();
        initList();
        getData();
    }

    private void init() {
        btnWenzi.setText("筛选");
        btnWenzi.setVisibility(View.VISIBLE);
        // The title-bar button becomes the entry to the type filter sheet.
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间
                int y1 = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(YuEMingXIActivity.this, y1 - 10, y1, 6, true, false, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int selsectedYear, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, String result) {
                        String month = "";
                        String day = "";
                        // Pads month and day below 10 to two digits, so month 3 and day 7 give
                        // text like Y-03-07.
                        if (monthOfYear < 10) {
                            month = "0" + monthOfYear;
                        } else {
                            month = "" + monthOfYear;
                        }
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }
                        tvStart.setText(selsectedYear + "-" + month + "-" + day);
                    }

                    @Override
                    public void doWork2(int selsectedYear, int monthOfYear, int dayOfMonth, String month, int hourOfDay, int minute, String result) {

                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间
                int y1 = Calendar.getInstance().get(Calendar.YEAR);
                // Same picker and format as the start date, but the text is written to tvEnd.
                DialogHelper.showDateDialog(YuEMingXIActivity.this, y1 - 10, y1, 6, true, false, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int selsectedYear, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, String result) {
                        String month = "";
                        String day = "";
                        if (monthOfYear < 10) {
                            month = "0" + monthOfYear;
                        } else {
                            month = "" + monthOfYear;
                        }
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }
                        tvEnd.setText(selsectedYear + "-" + month + "-" + day);
                    }

                    @Override
                    public void doWork2(int selsectedYear, int monthOfYear, int dayOfMonth, String month, int hourOfDay, int minute, String result) {

                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
        btnChaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refused only when both dates are empty; one date alone is sent, with the other
                // as an empty string.
                if(TextUtils.isEmpty(tvStart.getText().toString())&&TextUtils.isEmpty(tvEnd.getText().toString())){
                    Utils.showToast(YuEMingXIActivity.this,"请选择时间");
                    return;
                }
                swipeCon.setRefreshing(true);
                // Drops the shown rows and the paging state so the new range starts again from
                // page 1.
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

    private void showDialog() {
        // Item position maps to payType: 0 to empty, 1 to "2", 2 to "1"; any other position leaves
        // it unchanged.
        final String[] stringItems = {"全部", "支出", "收入"};
        final ActionSheetDialog dialog = new ActionSheetDialog(YuEMingXIActivity.this, stringItems, null);
        dialog.widthScale(1f).layoutAnimation(null).isTitleShow(false).dividerHeight(.5f).cornerRadius(0)
                .itemTextColor(Color.parseColor("#333333")).cancelText(Color.parseColor("#333333")).itemPressColor(Color.parseColor("#cfcfcf"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        payType = "";
                        break;
                    case 1:
                        payType = "2";
                        break;
                    case 2:
                        payType = "1";
                        break;
                }
                // After a pick the dates are kept and the list reloads from page 1 with the new
                // type.
                dialog.dismiss();
                //获取数据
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

    private void initList() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);

        adapter = new YuEMingXiAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Each load-more fetches the next page under the current dates and type.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh keeps the chosen dates and type and starts again from page 1.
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
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        //请求
        ye++;//页码+1
        mRequest = NoHttp.createStringRequest(HttpIp.YuEMingXiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // Dates go as the displayed text, or an empty string when none was picked.
        mRequest.add("beginDate", tvStart.getText().toString());
        mRequest.add("endDate", tvEnd.getText().toString());
        mRequest.add("type", payType);
        CallServer.getRequestInstance().add(YuEMingXIActivity.this, 0, mRequest, new CustomHttpListener<YuEMingXiM>(this, true, YuEMingXiM.class) {
            @Override
            public void doWork(YuEMingXiM result, String method, String Json) {
                try {
                    // A reply without an object or list is swallowed; Temp_List stays empty and
                    // onFinally then ends paging.
                    Temp_List.addAll(result.getObject().getBalanceLogList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jb, String method, boolean statusOk) {
                super.onFinally(jb, method, statusOk);
                // isfirst is read when each request is sent; after the first reply, later requests
                // pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Example: 15 rows leave load-more on, while 9 rows or none call showNoMore.
                try {
                    // Temp_List holds only the last page, so a short page shows "no more".
                    if (Temp_List.size() < 15) {
                        lvList.showNoMore();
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
            // Page 1 scrolls to the top so a refiltered list starts at its first row; later pages
            // keep the position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
