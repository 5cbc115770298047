/*
 * Shows one hospital's header and a paged, filterable list of its doctors. init binds views, fills
 * the header from Intent extras, draws the star row from the score and loads page 1 through
 * getData. getData posts the hospital id, the page counter ye and four filter fields, then appends
 * the returned page to the adapter through Temp_List and showData. Each filter popup writes sex,
 * doctorLevel, departmentId or order and calls reData, which empties the list, resets ye and
 * fetches again. Pull-to-refresh resets the same way, while load-more just asks for the next page.
 * Departments are picked in two steps, getBuMen1 then getBuMen2.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.evnorix.guochuang.gcadapter.GAYiShengListAdapter;
import com.evnorix.guochuang.gcadapter.ShaiXuanTypeAdapter;
import com.evnorix.guochuang.gcbean.GABuMenListM;
import com.evnorix.guochuang.gcbean.YiShengLieBiaoListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the four filter labels; the back button, phone row and
 * list actions use their own anonymous listeners.
 */
public class YiYuanDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_back2)
    Button btnBack2;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.img_xlxiashang)
    ImageView imgXlxiashang;

    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_xing1)
    ImageView imgXing1;
    @BindView(R.id.img_xing2)
    ImageView imgXing2;
    @BindView(R.id.img_xing3)
    ImageView imgXing3;
    @BindView(R.id.img_xing4)
    ImageView imgXing4;
    @BindView(R.id.img_xing5)
    ImageView imgXing5;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;


    /**
     * Each popup is built anew on every tap and kept in a field so that its item listener can
     * dismiss the window that is on screen.
     */
    private PopupWindow windowzonghe;
    private ListView lv_zonghe;

    @BindView(R.id.lay_zonghe)
    LinearLayout layZonghe;


    @BindView(R.id.img_zonghe)
    ImageView imgZonghe;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;


    @BindView(R.id.img_dengji)
    ImageView imgDengji;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.lay_dengji)
    LinearLayout layDengji;

    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.lay_xingbie)
    LinearLayout layXingbie;
    @BindView(R.id.img_keshi)
    ImageView imgKeshi;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.lay_keshi)
    LinearLayout layKeshi;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;

    @BindView(R.id.tv_linetag)
    TextView tvLinetag;


    private PopupWindow windowjibie;
    private ListView lv_jibie;

    private ListView lv_sex;
    private PopupWindow windowsex;

    /**
     * Filled from the "tel" extra in init and used both as the dialog message and inside the tel:
     * URI for the call.
     */
    private String phoneNum = "";
    /**
     * Text from the "score" extra; init parses it as a float only to choose the star images.
     */
    private String score = "";

    private GAYiShengListAdapter adapter;
    /**
     * Holds the doctor rows of the page fetched last; getData, the pull-to-refresh handler and
     * reData() clear it.
     */
    private List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> Temp_List=new ArrayList<>();

    private PopupWindow windowkeshitype;
    private ListView lv_keshi1;
    private ListView lv_keshi2;
    private GABuMenListM gaBuMenListM1;
    private GABuMenListM gaBuMenListM2;

    /**
     * Page counter. It is 0 before any request, and getData increments it before sending, so the
     * first request asks for page 1 and each load-more asks for the next page.
     */
    private int ye=0;
    /**
     * These filter values are sent with every page request, and an empty string means no filter on
     * that field. A change only reaches the list through reData, which restarts paging at page 1.
     */
    private String sex="";
    private String order="";//排序，Distance：距离；Score：评分 （”“为综合排序）
    private String doctorLevel="";//等级
    private String departmentId="";//科室

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_yuan_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        btnBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Kept in a field so that showData can scroll back to the first row when page 1 arrives.
        linearLayoutManager=new WrapContentLinearLayoutManager(this);
        adapter=new GAYiShengListAdapter(YiYuanDetailActivity.this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        adapter.setTag("1");
        // Load-more needs no reset: getData advances ye by one and showData appends the new rows
        // after the old ones.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // Pull-to-refresh empties the adapter and Temp_List and sets ye to 0 before calling
        // getData, so the request goes out as page 1 and replaces the list instead of adding to
        // it.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter!=null){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye=0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

        // The header uses the extras hname, tel, address and score; the "id" extra is read
        // separately on every getData call.
        tvName.setText(getIntent().getStringExtra("hname"));
        phoneNum=getIntent().getStringExtra("tel");
        tvAddress.setText(getIntent().getStringExtra("address"));
        score=getIntent().getStringExtra("score");
        tvKeshi.setOnClickListener(this);
        tvDengji.setOnClickListener(this);
        tvXingbie.setOnClickListener(this);
        tvZonghe.setOnClickListener(this);

        // Tapping the phone row asks before dialling. The positive slot carries the 取消 label and
        // only dismisses. The negative slot, labelled 确认, starts ACTION_CALL with a tel: URI built
        // from phoneNum. Any exception from startActivity is swallowed, and the dialog is
        // dismissed either way.
        layTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(YiYuanDetailActivity.this)
                        .setTitle("拨打电话")
                        .setMessage(phoneNum)
                        .setPositiveButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        try {
                                            Intent intent = new Intent(
                                                    Intent.ACTION_CALL, Uri
                                                    .parse("tel:"
                                                            + phoneNum));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            System.out.print("");
                                        }
                                        dialog.dismiss();
                                    }
                                }).show();
            }
        });
        // The thresholds are checked in rising order, and each later match overwrites the earlier
        // images, so the last one passed decides the row. For score 3.7 the 3.5 case wins: stars 1
        // to 3 get doctors_xx01, star 4 gets index_xx0ban, and star 5 keeps its layout image.
        // Scores from 4.5 up to but not including 5 put index_xx0ban on star 5. Below 1 nothing
        // changes. A null or non-numeric score makes Float.valueOf throw, and the catch leaves the
        // stars as laid out.
        try {
            if (Float.valueOf(score)>=1){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
            }
            if (Float.valueOf(score)>=1.5){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(score)>=2){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
            }
            if (Float.valueOf(score)>=2.5){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(score)>=3){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
                imgXing3.setImageResource(R.mipmap.doctors_xx01);
            }
            if (Float.valueOf(score)>=3.5){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
                imgXing3.setImageResource(R.mipmap.doctors_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(score)>=4){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
                imgXing3.setImageResource(R.mipmap.doctors_xx01);
                imgXing4.setImageResource(R.mipmap.doctors_xx01);
            }
            if (Float.valueOf(score)>=4.5){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
                imgXing3.setImageResource(R.mipmap.doctors_xx01);
                imgXing4.setImageResource(R.mipmap.doctors_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(score)==5){
                imgXing1.setImageResource(R.mipmap.doctors_xx01);
                imgXing2.setImageResource(R.mipmap.doctors_xx01);
                imgXing3.setImageResource(R.mipmap.doctors_xx01);
                imgXing4.setImageResource(R.mipmap.doctors_xx01);
                imgXing5.setImageResource(R.mipmap.doctors_xx01);
            }
        }catch (Exception e){}

        // Initial load; ye is still 0 from its initializer, so this request asks for page 1.
        getData();
    }

    private void getData(){
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        ye++;
        // mRequest is reassigned by every request method here, including getBuMen1 and getBuMen2.
        mRequest= NoHttp.createStringRequest(HttpIp.YiYuanYiShengLieBiao, HttpIp.POST);
        mRequest.setHeader("token",sp.getString("token",""));
        // The hospital id is taken from the "id" extra on every page, so all pages and filters
        // apply to the same hospital.
        mRequest.add("hospitalId",getIntent().getStringExtra("id"));
        mRequest.add("page",ye);
        mRequest.add("sex",sex);
        mRequest.add("order",order);
        mRequest.add("doctorLevel",doctorLevel);
        mRequest.add("departmentId",departmentId);
        // isfirst is passed as the last argument and set to false in onFinally, so only requests
        // issued before the first one finishes see its starting value.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiShengLieBiaoListM>(this,true,YiShengLieBiaoListM.class) {
            @Override
            public void doWork(YiShengLieBiaoListM result, String message, String tag) {
                // A missing object or doctor list throws inside the try and is swallowed, which
                // leaves Temp_List empty and the adapter unchanged.
                try {

                    Temp_List.addAll(result.getObject().getDoctorList());

                    showData();
                }catch (Exception e){}

            }

            @Override
            public void onFailed(int what, String tag, Object object, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what,tag,object,exception,responseCode,networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String tag, boolean isSuccess) {
                super.onFinally(jo,tag,isSuccess);
                isfirst=false;
                // Stops the spinner that pull-to-refresh or reData turned on.
                swipeCon.setRefreshing(false);
                // If doWork added no rows, Temp_List is still empty from getData, so the size
                // check below also ends load-more in that case.
                try {
                    // A page shorter than 15 is the last one, and load-more stops.
                    if (Temp_List.size()<15){
                        lvProduct.showNoMore();
                    }
                }catch (Exception e){}

            }
        }, true,isfirst);
    }

    /**
     * Hands the rows of the page to the adapter.
     */
    private void showData(){
        try {
            // Rows are only appended here. A reset depends on reData or the refresh handler
            // clearing the adapter first.
            adapter.addAll(Temp_List);
            // Page 1 means the first load, a refresh or a filter change, and in each of those
            // cases the list scrolls back to its first row.
            if (ye==1){
                linearLayoutManager.scrollToPositionWithOffset(0,0);
            }

        }catch (Exception e){}


    }

    @Override
    public void onClick(View view) {
        // Sends each of the four filter labels to its popup; any other id is ignored.
        switch (view.getId()) {

            case R.id.tv_dengji:
                showJiBiePopu();
                break;
            case R.id.tv_keshi:
                showKeShiPopu();
                break;
            case R.id.tv_xingbie:
                showSexPopu();
                break;
            case R.id.tv_zonghe:
                showZongHePopu();
                break;

            default:
                break;
        }
    }


    private void showSexPopu() {
        // Each tap inflates a new focusable popup below tvLinetag with a one-column list of
        // choices. A transparent background drawable is set together with outside-touchable so
        // that a tap outside can close it.
        final View view = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowsex = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowsex.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowsex.setOutsideTouchable(true);
        windowsex.setTouchable(true);
        windowsex.showAsDropDown(tvLinetag, 0, 0);
        lv_sex = (ListView) view.findViewById(R.id.lv_list);

        final List<String> listStr = new ArrayList<>();
        listStr.add("不限");
        listStr.add("男");
        listStr.add("女");
        lv_sex.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_sex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions map to request values: 0 (不限) sends an empty sex, 1 (男) sends "1" and
                // 2 (女) sends "0". The label shows the chosen text, then the popup closes and
                // reData reloads the list from page 1.
                tvXingbie.setText(listStr.get(position));
                switch (position){
                    case 0:
                        sex="";
                        break;

                    case 1:
                        sex="1";
                        break;
                    case 2:
                        sex="0";
                        break;
                }

                windowsex.dismiss();
                reData();
            }
        });
    }
    private void showJiBiePopu() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowjibie = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowjibie.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowjibie.setOutsideTouchable(true);
        windowjibie.setTouchable(true);
        windowjibie.showAsDropDown(tvLinetag, 0, 0);
        lv_jibie = (ListView) view.findViewById(R.id.lv_list);

        final List<String> listStr = new ArrayList<>();
        listStr.add("全部");
        listStr.add("住院医师");
        listStr.add("主治医师");
        listStr.add("副主任医师");
        listStr.add("主任医师");
        lv_jibie.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_jibie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions 0 to 4 map to "", "primary", "intermediate", "deputySenior" and
                // "positiveAdvanced", so position 0 (全部) clears the level filter.
                tvDengji.setText(listStr.get(position));
                switch (position){
                    case 0:
                        doctorLevel="";
                        break;

                    case 1:
                        doctorLevel="primary";
                        break;
                    case 2:
                        doctorLevel="intermediate";
                        break;
                    case 3:
                        doctorLevel="deputySenior";
                        break;
                    case 4:
                        doctorLevel="positiveAdvanced";
                        break;
                }

                windowjibie.dismiss();
                reData();
            }
        });
    }

    private void showZongHePopu() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dklay_popwindow, null, false);
        windowzonghe = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowzonghe.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowzonghe.setOutsideTouchable(true);
        windowzonghe.setTouchable(true);
        windowzonghe.showAsDropDown(tvLinetag, 0, 0);
        lv_zonghe = (ListView) view.findViewById(R.id.lv_list);

        final List<String> listStr = new ArrayList<>();
        listStr.add("综合排序");
        listStr.add("距离排序");
        listStr.add("评分排序");
        lv_zonghe.setAdapter(new ShaiXuanTypeAdapter(this, listStr));
        lv_zonghe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Position 0 clears order, 1 sends "Distance" and 2 sends "Score". The label takes
                // the chosen text before the popup closes and the list reloads.
                tvZonghe.setText(listStr.get(position));
                switch (position){
                    case 0:
                        order="";
                        break;

                    case 1:
                        order="Distance";
                        break;
                    case 2:
                        order="Score";
                        break;
                }

                windowzonghe.dismiss();
                reData();
            }
        });
    }

    private void showKeShiPopu() {
        // Uses a two-column layout. Neither list gets an adapter here: lv_keshi1 is filled only
        // when the getBuMen1 request returns, and lv_keshi2 only after a left-column choice.
        final View view = LayoutInflater.from(this).inflate(R.layout.galay_keshi_popwindow, null, false);
        windowkeshitype = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        windowkeshitype.setBackgroundDrawable(new ColorDrawable(0x00000000));
        windowkeshitype.setOutsideTouchable(true);
        windowkeshitype.setTouchable(true);
        windowkeshitype.showAsDropDown(tvLinetag, 0,0);
        lv_keshi1 = (ListView) view.findViewById(R.id.lv_keshi1);
        lv_keshi2 = (ListView) view.findViewById(R.id.lv_keshi2);

        getBuMen1();


    }


    private void getBuMen1() {
        // This request carries no parentId, while getBuMen2 sends the id of the department chosen
        // in the list built here.
        mRequest= NoHttp.createStringRequest(HttpIp.BuMenList, HttpIp.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GABuMenListM>(this,true,GABuMenListM.class) {
            @Override
            public void doWork(final GABuMenListM data, String message, String tag) {
                System.out.print(tag);
                try {
                    // The left column is 全部 followed by the server's department names, so list
                    // index i+1 matches department index i.
                    final List<String> list = new ArrayList<>();
                    list.add("全部");
                    for (int i = 0; i < data.getObject().getDepartmentList().size(); i++) {
                        list.add(data.getObject().getDepartmentList().get(i).getDepartmentName());
                    }
                    lv_keshi1.setAdapter(new ShaiXuanTypeAdapter(YiYuanDetailActivity.this, list));
                    lv_keshi1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 finishes at once with no department filter. Any other
                            // position keeps the popup open and loads that department's children
                            // into the right column; position 3, for example, fetches the children
                            // of department index 2.
                            if (position == 0) {
                                tvKeshi.setText("全部");
                                departmentId="";
                                windowkeshitype.dismiss();
                                reData();
                            } else {
                                // the list starts with an extra "all" entry
                                getBuMen2(data.getObject().getDepartmentList().get(position - 1).getDepartmentId());
                            }
                        }
                    });

                }catch (Exception e){}
            }

            @Override
            public void onFailed(int what, String tag, Object object, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what,tag,object,exception,responseCode,networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String tag, boolean isSuccess) {
                super.onFinally(jo,tag,isSuccess);
                // Stops any swipe spinner once the department request ends.
                swipeCon.setRefreshing(false);
            }
        }, true, false);
    }

    private void getBuMen2(String parentId) {
        mRequest= NoHttp.createStringRequest(HttpIp.BuMenList, HttpIp.POST);
        mRequest.add("parentId", parentId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GABuMenListM>(this, true, GABuMenListM.class) {
            @Override
            public void doWork(final GABuMenListM data, String message, String tag) {
                System.out.print(tag);
                try {
                    // The right column has no 全部 entry, so a position maps directly to the
                    // department at the same index in this response.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.getObject().getDepartmentList().size(); i++) {
                        list.add(data.getObject().getDepartmentList().get(i).getDepartmentName());
                    }
                    // Each new getBuMen2 response replaces the right column's adapter and
                    // listener, so only the latest parent's children can be picked.
                    lv_keshi2.setAdapter(new ShaiXuanTypeAdapter(YiYuanDetailActivity.this, list));
                    lv_keshi2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Choosing a child takes both the label and departmentId from the
                            // response that built this list, then closes the popup and reloads
                            // from page 1.
                            tvKeshi.setText(data.getObject().getDepartmentList().get(position).getDepartmentName());
                            departmentId=data.getObject().getDepartmentList().get(position).getDepartmentId();
                            windowkeshitype.dismiss();
                            reData();
                        }
                    });
                }catch (Exception e){}
            }

            @Override
            public void onFailed(int what, String tag, Object object, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what,tag,object,exception,responseCode,networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String tag, boolean isSuccess) {
                super.onFinally(jo,tag,isSuccess);
                swipeCon.setRefreshing(false);
            }
        }, true, false);
    }

    /**
     * Called after any filter change. It clears the shown rows and the page list, resets
     * paging, and fetches page 1 with the new filter values.
     */
    private void reData(){
        // The try also covers getData, so an exception thrown while the request is being built is
        // swallowed as well.
        try {
            if (adapter!=null){
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye=0;
            swipeCon.setRefreshing(true);
            getData();
        }catch (Exception e){}
    }
}
