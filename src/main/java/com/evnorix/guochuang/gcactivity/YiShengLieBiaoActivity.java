/*
 * Shows a paged, filterable list of doctors for one medical service and opens a booking screen for
 * the doctor the caller picks. onCreate reads the service id, level and labels from the launching
 * intent, then getData posts page ye+1 with the filters and stored location; the reply fills
 * Temp_List, which showData appends to the adapter. Pull-to-refresh and every filter choice reset
 * ye, the lists and resetCount by the same steps, then fetch page 1 again. Four popups set sex,
 * doctorLevel, order or medicalServiceId, and the service popup first loads its choices from the
 * server.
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
import com.evnorix.guochuang.gcadapter.GAYiShengListAdapter;
import com.evnorix.guochuang.gcadapter.ShaiXuanTypeAdapter;
import com.evnorix.guochuang.gcbean.YiShengLieBiaoListM;
import com.evnorix.guochuang.gcbean.YuYueLeiXingListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 医生列表
 */
public class YiShengLieBiaoActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Holds the doctors of the page asked for last. It is also cleared together with ye on
     * pull-to-refresh or a filter change.
     */
    private List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> Temp_List = new ArrayList<>();
    private GAYiShengListAdapter adapter;
    /**
     * Last page asked for. 0 means nothing has been requested yet, so the next getData asks for
     * page 1. It is stepped back when a request fails.
     */
    private int ye = 0;
    /** Bumped on every list reset; replies to requests sent before the latest reset are ignored. */
    private int resetCount = 0;
    /**
     * Every popup and list field here is replaced each time its popup opens, so the dismiss in a
     * click handler closes the newest window.
     */
    private PopupWindow windowyishengtype;
    private ListView lv_yishengtype;
    private ListView lv_sex;
    private PopupWindow windowsex;
    private PopupWindow windowjibie;
    private PopupWindow windowzonghe;
    private ListView lv_zonghe;
    private ListView lv_jibie;
    private YuYueLeiXingListM yuYueLeiXingListM;
    private String sex = "";//性别 不限空 男1 女0
    private String order = "";//排序 空综合排序 Distance距离排序Score评分排序
    private String doctorLevel = "";//空全部，primary住院医师，intermediate主治医师，deputySenior副主任医师，positiveAdvanced主任
    /**
     * Starts empty, then takes the launching intent's "id" extra and later the service picked in
     * the type popup.
     */
    private String medicalServiceId = "";//医疗服务ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_lie_biao);
        ButterKnife.bind(this);
        changTitle("医生列表");
        init();
        // The extras overwrite the filter defaults and labels before the first request, so page 1
        // already uses the caller's service and level.
        try {
            medicalServiceId=getIntent().getStringExtra("id");
            tvDengji.setText(getIntent().getStringExtra("yishengleve"));
            tvYishengtype.setText(getIntent().getStringExtra("typename"));
            doctorLevel=getIntent().getStringExtra("doctorLevel");

        } catch (Exception e) {
        }

        // Runs after init so the adapter, refresh listener and load-more action exist before the
        // first reply arrives.
        getData();
    }

    private void init() {
        tvYishengtype.setOnClickListener(this);
        // All four labels end in onClick, which picks the popup by view id.
        tvDengji.setOnClickListener(this::onClick);
        tvXingbie.setOnClickListener(this::onClick);
        tvZonghe.setOnClickListener(this::onClick);

        // linearLayoutManager is stored in a field because showData also uses it to scroll back to
        // the top on page 1.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiShengListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more calls getData again, which asks for the page after ye. For example, after page
        // 2 it asks for page 3.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });

        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                // resetCount is raised before getData, so the new request captures the new value
                // while replies to older requests no longer match and are dropped.
                resetCount++;


                swipeCon.setRefreshing(true);

                getData();
            }
        });
    }

    /**
     * Requests page ye+1 with the current filters and location, then puts the result in
     * Temp_List.
     */
    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();

        // From ye = 0 the request asks for page 1; each load-more then asks for the next page.
        ye++;
        // gen stores which reset this request belongs to. If a filter change or refresh happens
        // while it is in flight, both callbacks see a different resetCount and skip their work.
        final int gen = resetCount;
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengLieBiao, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceId", medicalServiceId);
        mRequest.add("page", ye);
        mRequest.add("sex", sex);//性别 不限空 男1 女0
        mRequest.add("order", order);//排序 空综合排序 Distance距离排序，Score评分排序
        mRequest.add("doctorLevel", doctorLevel);//空全部，primary住院医师，intermediate主治医师，deputySenior副主任医师，positiveAdvanced主任
        // Params.Temp_Lng and Temp_Lat are sent every time, so the distance order uses whatever
        // location they hold when the request is built.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiShengLieBiaoListM>(this, true, YiShengLieBiaoListM.class) {
            @Override
            public void doWork(YiShengLieBiaoListM datas, String method, String Message) {

                try {
                    // A stale reply returns before touching Temp_List, so doctors from the old
                    // filter never reach the new list.
                    if (gen != resetCount) return;
                    // If the reply has no object or list, the exception is swallowed and Temp_List
                    // stays empty, so nothing is appended.
                    Temp_List.addAll(datas.getObject().getDoctorList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String flag, boolean isSuccess) {
                super.onFinally(jsonObject, flag, isSuccess);
                isfirst = false;
                // isfirst is already cleared above, but the spinner, ye and the "no more" state
                // are left to the request that belongs to the current reset. A stale failure
                // therefore cannot step back the new page counter.
                if (gen != resetCount) return;
                swipeCon.setRefreshing(false);
                try {
                    // A failed request did not load its page, so ye is stepped back to ask for it
                    // again. A page shorter than 15 is the last one, so "no more" is shown.
                    if (!isSuccess) {
                        ye--;
                    } else if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception ee) {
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
            // addAll appends, so each page lands after the earlier ones. Only a reset clears the
            // adapter.
            adapter.addAll(Temp_List);
            // ye is 1 only on the first page after a reset or on screen start, so the list jumps
            // to the top just when it was rebuilt.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception ee) {
        }


    }

    /**
     * price comes from the launching intent. type and sid follow the type currently selected in
     * the filter.
     */
    public void addYuYue(String logo, String name, String yiyuan, String keshi,String id) {
        // The doctor's details come from the arguments, while type is the label's current text, so
        // a service picked in the filter replaces the one from the launching intent.
        Intent intent = new Intent(this, AddYiShengYuYueActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("yiyuan", yiyuan);
        intent.putExtra("keshi", keshi);
        intent.putExtra("type", tvYishengtype.getText().toString());
        intent.putExtra("price", getIntent().getStringExtra("price"));
        intent.putExtra("id", id);
        intent.putExtra("sid", medicalServiceId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these four labels fall through and do nothing.
        switch (v.getId()) {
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

    /**
     * Must run after lv_yishengtype is set by showYiShengTypePopu, because the reply puts its
     * adapter and click listener on that list.
     */
    private void getYiShengTypeData() {

        mRequest = NoHttp.createStringRequest(HttpIp.YuYueLeiXingList, HttpIp.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueLeiXingListM>(this, true, YuYueLeiXingListM.class) {
            @Override
            public void doWork(YuYueLeiXingListM datas, String method, String Message) {
                System.out.print(Message);
                try {
                    List<String> data = new ArrayList<>();
                    // Names are copied in server order, so a list position maps straight back to
                    // the same index in getMedicalServiceList.
                    for (int i = 0; i < datas.getObject().getMedicalServiceList().size(); i++) {
                        data.add(datas.getObject().getMedicalServiceList().get(i).getMedicalServiceName());
                    }
                    lv_yishengtype.setAdapter(new ShaiXuanTypeAdapter(YiShengLieBiaoActivity.this, data));
                    lv_yishengtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The id and name are read at the clicked position from the same
                            // reply, then reData fetches page 1 for the new service.
                            medicalServiceId=datas.getObject().getMedicalServiceList().get(position).getMedicalServiceId();
                            tvYishengtype.setText(datas.getObject().getMedicalServiceList().get(position).getMedicalServiceName());
                            windowyishengtype.dismiss();
                            reData();
                        }
                    });

                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String flag, boolean isSuccess) {
                super.onFinally(jsonObject, flag, isSuccess);
                // Stops the refresh spinner whether or not the type list loaded.
                swipeCon.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }

    /**
     * 医生类型
     */
    private void showYiShengTypePopu() {

        // The popup is built fresh on every tap and shown below tvLinetag before its list is
        // filled, so the choices appear once getYiShengTypeData returns.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowyishengtype = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with setOutsideTouchable lets a touch outside the
        // popup dismiss it; the true passed to the constructor makes it focusable.
        windowyishengtype.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowyishengtype.setOutsideTouchable(true);
        windowyishengtype.setTouchable(true);
        windowyishengtype.showAsDropDown(tvLinetag, 0, 0);
        lv_yishengtype = (ListView) contentView.findViewById(R.id.lv_list);
        getYiShengTypeData();
    }

    private void showSexPopu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowsex = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowsex.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowsex.setOutsideTouchable(true);
        windowsex.setTouchable(true);
        windowsex.showAsDropDown(tvLinetag, 0, 0);
        lv_sex = (ListView) contentView.findViewById(R.id.lv_list);
        // The sex choices are fixed in the app. Position 0 maps to "", 1 to "1" and 2 to "0",
        // which is what the request sends as sex.
        List<String> data = new ArrayList<>();
        data.add("不限");
        data.add("男");
        data.add("女");
        lv_sex.setAdapter(new ShaiXuanTypeAdapter(this, data));

        lv_sex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvXingbie.setText(data.get(position));
                switch (position) {
                    case 0://不限
                        sex = "";
                        break;
                    case 1://男
                        sex = "1";
                        break;
                    case 2://女
                        sex = "0";
                        break;
                }
                windowsex.dismiss();
                reData();
            }
        });
    }

    private void showJiBiePopu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowjibie = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowjibie.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowjibie.setOutsideTouchable(true);
        windowjibie.setTouchable(true);
        windowjibie.showAsDropDown(tvLinetag, 0, 0);
        lv_jibie = (ListView) contentView.findViewById(R.id.lv_list);
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("住院医师");
        data.add("主治医师");
        data.add("副主任医师");
        data.add("主任医师");
        lv_jibie.setAdapter(new ShaiXuanTypeAdapter(this, data));

        lv_jibie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvDengji.setText(data.get(position));
                // The position picks the level key sent to the server. For example, tapping the
                // fourth entry (position 3) sends "deputySenior".
                switch (position) {
                    case 0://全部
                        doctorLevel = "";
                        break;
                    case 1://住院医师
                        doctorLevel = "primary";
                        break;
                    case 2://主治医师
                        doctorLevel = "intermediate";
                        break;
                    case 3://副主任医师
                        doctorLevel = "deputySenior";
                        break;
                    case 4://主任医师
                        doctorLevel = "positiveAdvanced";
                        break;
                }
                windowjibie.dismiss();
                reData();
            }
        });
    }

    private void showZongHePopu() {


        View contentView = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowzonghe = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowzonghe.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowzonghe.setOutsideTouchable(true);
        windowzonghe.setTouchable(true);
        windowzonghe.showAsDropDown(tvLinetag, 0, 0);
        lv_zonghe = (ListView) contentView.findViewById(R.id.lv_list);
        List<String> data = new ArrayList<>();
        data.add("综合排序");
        data.add("距离排序");
        data.add("评分排序");
        lv_zonghe.setAdapter(new ShaiXuanTypeAdapter(this, data));
        lv_zonghe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvZonghe.setText(data.get(position));
                // The position maps to the order value: 0 sends "" for the combined order, 1 sends
                // "Distance", and 2 sends "Score".
                switch (position) {
                    case 0://综合
                        order = "";//排序 空综合排序 Distance距离排序
                        break;
                    case 1://距离
                        order = "Distance";//排序 空综合排序 Distance距离排序
                        break;
                    case 2://评分
                        order = "Score";//排序 空综合排序 Score评分排序
                        break;
                }
                windowzonghe.dismiss();
                reData();
            }
        });
    }

    /**
     * Does the same reset as pull-to-refresh: it empties the adapter and Temp_List, sets ye to 0
     * and raises resetCount so in-flight replies are ignored, then shows the spinner and asks for
     * page 1 with the new filters.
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
        } catch (Exception ex) {
        }
    }
}
