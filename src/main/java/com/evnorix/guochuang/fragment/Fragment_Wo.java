/*
 * Runs the user's own page: a header with name, avatar, city and district, and four account
 * counters; a grid of twelve service entries; links to account and settings screens; and two
 * buttons to apply as nurse or doctor. onCreateView inflates the layout and binds fields with
 * ButterKnife, and onViewCreated wires the listeners and then opens the "info" SharedPreferences.
 * getData sends the stored token to the user-info endpoint, and showData writes the reply into
 * those preferences and fills the views. getData runs from onResume, from pull-to-refresh, and
 * from setMenuVisibility(true) once a view exists, and the two buttons later act on the "ispass"
 * value that showData saved.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShiRenZhengActivity;
import com.evnorix.guochuang.gcactivity.ManagerAddressActivity;
import com.evnorix.guochuang.gcactivity.MsgHomeActivity;
import com.evnorix.guochuang.gcactivity.MyHuLiOrderActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.MyYouHuiQuanActivity;
import com.evnorix.guochuang.gcactivity.MyZhangHuActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.gcactivity.ShangChengOrderActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcactivity.YiShengRenZhengActivity;
import com.evnorix.guochuang.gcadapter.GAPersonGeRenFuWuAdapter;
import com.evnorix.guochuang.gcbean.PersonGeRenFuWuM;
import com.evnorix.guochuang.gcbean.UserInfoM;
import com.evnorix.guochuang.jiankangchaoshi.MyTaoCanKaActivity;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.ChangeHeadActivity;
import com.evnorix.guochuang.wo.MenZhenOrderListActivity;
import com.evnorix.guochuang.wo.MyShouCang_HuShiLieBiaoActivity;
import com.evnorix.guochuang.wo.MyShouCang_YiShengLieBiaoActivity;
import com.evnorix.guochuang.wo.MyShouCang_YiYuanLieBiaoActivity;
import com.evnorix.guochuang.wo.MyShouCang_ZiXunLieBiaoActivity;
import com.evnorix.guochuang.wo.MySuiFangActivity;
import com.evnorix.guochuang.wo.TiJianOrderListActivity;
import com.evnorix.guochuang.wo.WoDeDangAnActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Wo extends Fragment implements View.OnClickListener {


    /**
     * The "info" preferences: getData reads the token from it, the certification buttons read
     * "ispass", and showData overwrites the profile keys after each successful load.
     */
    private SharedPreferences sp;
    /**
     * Last parsed user-info reply; set in doWork just before showData reads it.
     */
    private UserInfoM infoM;
    /**
     * Replaced by a new request on every getData call.
     */
    public Request mRequest;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_taocanka)
    TextView tvTaocanka;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_jifen)
    LinearLayout layJifen;
    @BindView(R.id.lay_taocanka)
    LinearLayout layTaocanka;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.gv_grenfuwu)
    MyGridView gvGrenfuwu;
    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeContain;
    @BindView(R.id.lay_shezhi)
    LinearLayout layShezhi;

    @BindView(R.id.lay_shimingrenzheng)
    LinearLayout layShimingrenzheng;
    @BindView(R.id.tv_shimingtag)
    TextView tvShimingtag;

    @BindView(R.id.btn_yishengrenzheng)
    Button btnYishengrenzheng;
    @BindView(R.id.btn_hushirenzheng)
    Button btnHushirenzheng;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so none of the
     * setup can live here.
     */
    public Fragment_Wo() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and puts nothing into a Bundle; every value on this page comes from the
     * network and preferences instead.
     */
    public static Fragment_Wo instantiation() {
        Fragment_Wo fragment = new Fragment_Wo();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wo, container, false);
        // Fills every @BindView field from the inflated view; init relies on these fields, so
        // binding has to happen before onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before sp is assigned; this works because init only registers listeners, and
        // sp is first read when a click or a getData call happens.
        init();
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);

    }

    private void init() {

        imgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MsgHomeActivity.class);
                startActivity(intent);

            }
        });
        // List order fixes the grid positions that the switch in onItemClick depends on; inserting
        // or removing an entry shifts every later case.
        List<PersonGeRenFuWuM> data = new ArrayList<>();
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon01, "我的预约"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon02, "我的护理"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon03, "我的门诊"));

        data.add(new PersonGeRenFuWuM(R.mipmap.person_tijian, "体检订单"));

        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon10, "药品订单"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon04, "我的医生"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon05, "我的医院"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon06, "我的护士"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon07, "我的资讯"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon08, "我的档案"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_icon09, "我的随访"));
        data.add(new PersonGeRenFuWuM(R.mipmap.personal_address, "地址管理"));
        gvGrenfuwu.setAdapter(new GAPersonGeRenFuWuAdapter(data, getActivity()));
        gvGrenfuwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Position n opens the screen for the nth entry added above, counting from 0; for
                // example position 3, the entry with icon person_tijian, opens
                // TiJianOrderListActivity. A position outside 0 to 11 leaves intent null.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), MyYiShengYuYueOrderActivity.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MyHuLiOrderActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MenZhenOrderListActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), TiJianOrderListActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), ShangChengOrderActivity.class);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), MyShouCang_YiShengLieBiaoActivity.class);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), MyShouCang_YiYuanLieBiaoActivity.class);
                        break;

                    case 7:
                        intent = new Intent(getActivity(), MyShouCang_HuShiLieBiaoActivity.class);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), MyShouCang_ZiXunLieBiaoActivity.class);
                        break;

                    case 9:
                        intent = new Intent(getActivity(), WoDeDangAnActivity.class);
                        break;

                    case 10:
                        intent = new Intent(getActivity(), MySuiFangActivity.class);
                        break;
                    case 11:
                        intent = new Intent(getActivity(), ManagerAddressActivity.class);
                        break;
                }

                if (intent != null)
                    startActivity(intent);

            }
        });

        // Pull-to-refresh reloads the profile; the spinner is stopped in the request listener's
        // onFinally, not here.
        swipeContain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getData();
            }
        });
        // All these views share this fragment's onClick, which chooses the screen by view id.
        layShezhi.setOnClickListener(this);
        layJifen.setOnClickListener(this);
        layYue.setOnClickListener(this);
        layShimingrenzheng.setOnClickListener(this);
        layTaocanka.setOnClickListener(this);
        layYouhuiquan.setOnClickListener(this);
        imgHead.setOnClickListener(this);

        btnHushirenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown in this block is caught and dropped, so a failed check
                // simply leaves the click with no effect.
                try{
                    // Gate on the saved "ispass" value: "0" shows a pending-review toast, "2" or
                    // "-1" shows a not-approved toast, and either way the method returns; any
                    // other stored value, "1" for example, goes on to open the nurse certification
                    // screen.
                    if (sp.getString("ispass", "").equals("0")) {
                        Utils.showToast(getActivity(), "实名认证正在审核,请耐心等待！");
                        return;
                    }
                    if (sp.getString("ispass", "").equals("2") || sp.getString("ispass", "").equals("-1")) {
                        Utils.showToast(getActivity(), "实名认证尚未审核通过，请去认证！");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), HuShiRenZhengActivity.class);
                    // Passes "istype" as "0" to the certification screen; the doctor button sends
                    // the same extra.
                    intent.putExtra("istype", "0");
                    startActivity(intent);
                }catch(Exception e){

                }


            }
        });
        // Same "ispass" gate as the nurse button above, but it opens YiShengRenZhengActivity.
        btnYishengrenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    if (sp.getString("ispass", "").equals("0")) {
                        Utils.showToast(getActivity(), "实名认证正在审核,请耐心等待！");
                        return;
                    }
                    if (sp.getString("ispass", "").equals("2") || sp.getString("ispass", "").equals("-1")) {
                        Utils.showToast(getActivity(), "实名认证尚未审核通过，请去认证！");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), YiShengRenZhengActivity.class);
                    intent.putExtra("istype", "0");
                    startActivity(intent);
                }catch(Exception e){

                }


            }
        });
    }

    /**
     * The host toggles this when the page is shown or hidden. Hiding sets the root view to GONE,
     * and showing makes it visible again and reloads the data. Before onCreateView has returned,
     * getView is null and both steps are skipped.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);

        if (getView() != null) {
            if (menuVisible) {
                getData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // lay_jifen and lay_yue both open MyZhangHuActivity; an id not listed here leaves intent
        // null and nothing starts.
        switch (v.getId()) {
            case R.id.lay_shimingrenzheng:
                intent = new Intent(getActivity(), ShiMinRenZhengActivity.class);
                break;
            case R.id.img_head:
                intent = new Intent(getActivity(), ChangeHeadActivity.class);
                break;
            case R.id.lay_youhuiquan:
                intent = new Intent(getActivity(), MyYouHuiQuanActivity.class);
                break;
            case R.id.lay_jifen:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
            case R.id.lay_shezhi:
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.lay_yue:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
            case R.id.lay_taocanka:
                intent = new Intent(getActivity(), MyTaoCanKaActivity.class);
                break;

        }

        if (intent != null)
            startActivity(intent);
    }

    /**
     * Re-enables both certification buttons at full opacity before each request, so a dimmed state
     * from an earlier reply does not carry over; showData dims them again if the new reply marks
     * the user as doctor or nurse. mutate() gives each button its own drawable state, so changing
     * the alpha does not affect other views that share the same background resource.
     */
    private void getData() {
        btnHushirenzheng.setEnabled(true);
        btnYishengrenzheng.setEnabled(true);
        btnHushirenzheng.getBackground().mutate().setAlpha(255);
        btnYishengrenzheng.getBackground().mutate().setAlpha(255);
        // POSTs to the user-info endpoint with the saved token as the "token" header; this call
        // needs sp to be set already.
        mRequest = NoHttp.createStringRequest(HttpIp.UserIofo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The listener is built with UserInfoM.class, and doWork receives the reply already parsed
        // into that type.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<UserInfoM>(getActivity(), true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM req, String url, String mess) {
                System.out.print(mess);
                try{
                    infoM = req;
                    showData();
                }catch(Exception e){

                }


            }

            @Override
            public void onFinally(JSONObject jsonObject, String service, boolean hasError) {
                super.onFinally(jsonObject, service, hasError);
                // Stops the pull-to-refresh spinner whenever onFinally is called, whether or not
                // an error occurred.
                swipeContain.setRefreshing(false);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);


            }
        }, true, false);
    }

    /**
     * Saves the profile fields to preferences first and then updates the views, all inside one
     * try. If any getter or call throws, every remaining step is skipped without notice, and views
     * not yet reached keep their old values.
     */
    private void showData() {

        try{
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("accountInfoId", infoM.getObject().getAccountInfoId());
            edit.putString("tel", infoM.getObject().getMobile());
            edit.putString("username", infoM.getObject().getNickName());
            edit.putString("head", infoM.getObject().getUserHead());
            edit.putString("ispass", infoM.getObject().getIsPass());
            edit.putString("hushiId", infoM.getObject().getNurse().getNurseId());
            // commit writes synchronously, so the "ispass" and other values are stored by the time
            // any later click reads them.
            edit.commit();
            tvName.setText((infoM.getObject().getIdentityUserName()));
            // With no identity name, the mobile number is masked: the first three characters, then
            // "****", then characters 7 to 10, so 13812345678 becomes 138****5678. A number
            // shorter than 11 characters makes substring throw, and the rest of showData is
            // skipped.
            if (TextUtils.isEmpty(infoM.getObject().getIdentityUserName())) {
                tvName.setText(infoM.getObject().getMobile().substring(0, 3) + "****" + infoM.getObject().getMobile().substring(7, 11));
            }
            tvAddress.setText(infoM.getObject().getCityName() + "    " + infoM.getObject().getDistrictName());
            // Loads the avatar from BaseImgPath plus the user's head path, showing the launcher
            // icon while it loads and if loading fails.
            Glide.with(getActivity()).load(HttpIp.BaseImgPath + infoM.getObject().getUserHead()).
                    error(R.mipmap.ic_launcher) //设置错误图片
                    .placeholder(R.mipmap.ic_launcher) //设置占位图片
                    .into(imgHead);
            // Appending "" turns the numeric counters into text for setText.
            tvYue.setText(infoM.getObject().getBalance() + "");
            tvJifen.setText(infoM.getObject().getPoints() + "");
            tvTaocanka.setText(infoM.getObject().getPackagesOrderCount() + "");
            tvYouhuiquan.setText(infoM.getObject().getUcouponCount() + "");
            // If either the doctor or the nurse flag is "1", both buttons are disabled and dimmed
            // to alpha 80 out of 255, which blocks both applications.
            if (infoM.getObject().getIsDoctor().equals("1") || infoM.getObject().getIsNurse().equals("1")) {
                btnYishengrenzheng.setEnabled(false);
                btnHushirenzheng.setEnabled(false);
                btnHushirenzheng.getBackground().mutate().setAlpha(80);
                btnYishengrenzheng.getBackground().mutate().setAlpha(80);
            }
            // Maps isPass to the real-name tag: "2" and "-1" keep the entry clickable so the user
            // can submit again, while "0" and "1" disable it. Any other value leaves the tag text
            // and the enabled state as they were.
            if (infoM.getObject().getIsPass().equals("2")) {
                tvShimingtag.setText("未审核");
                layShimingrenzheng.setEnabled(true);
            }
            if (infoM.getObject().getIsPass().equals("0")) {
                tvShimingtag.setText("审核中");
                layShimingrenzheng.setEnabled(false);
            }
            if (infoM.getObject().getIsPass().equals("1")) {
                tvShimingtag.setText("已通过");
                layShimingrenzheng.setEnabled(false);
            }
            if (infoM.getObject().getIsPass().equals("-1")) {
                tvShimingtag.setText("未通过");
                layShimingrenzheng.setEnabled(true);
            }
        }catch(Exception e){

        }



    }

    /**
     * Reloads every time the fragment comes back to the foreground, so changes made in the screens
     * opened from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
