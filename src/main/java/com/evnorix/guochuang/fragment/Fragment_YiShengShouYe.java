/*
 * Shows a doctor's home screen: a profile header, a row of five rating stars and an eight-entry
 * function grid whose cells open other screens. onCreateView inflates and binds the views.
 * onViewCreated wires the message icon and the grid, opens the "info" preferences and then
 * requests the profile. setMenuVisibility hides or shows the root view and requests the profile
 * again each time it becomes visible with a view present. The request callback stores the response
 * in infoM, and showData pushes it into the views and the adapter and writes the doctor name back
 * to preferences.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YiSheng_ZhangHuActivity;
import com.evnorix.guochuang.gcactivity.MsgHomeActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_YuYueSheZhiActivity;
import com.evnorix.guochuang.gcadapter.GAPersonGeRenFuWuAdapter;
import com.evnorix.guochuang.gcbean.PersonGeRenFuWuM;
import com.evnorix.guochuang.gcbean.YiShengMainM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.quan.QuanActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.yisheng.GuaHaoSheZhiActivity;
import com.evnorix.guochuang.yisheng.YiAnGuanActivity;
import com.evnorix.guochuang.yisheng.YiSheng_MySuiFangActivity;
import com.evnorix.guochuang.yisheng.YiSheng_ShangChengOrderActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_YiShengShouYe extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onViewCreated and read by getData for the token and by showData to cache the
     * doctor name, so it is null before onViewCreated.
     */
    private SharedPreferences sp;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and must not be used before it
     * runs.
     */
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.gv_gongneng)
    GridView gvGongneng;
    /**
     * The five star images, left to right, are updated by the score thresholds in showData.
     */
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
    @BindView(R.id.img_msg)
    ImageView imgMsg;

    /**
     * Takes no arguments and sets no Bundle, so the fragment carries no state of its own.
     */
    public static Fragment_YiShengShouYe instantiation() {
        return new Fragment_YiShengShouYe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_yishengshouye, container, false);
        // The returned Unbinder is not kept, so nothing in this class calls unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs only the bound views, but getData reads sp, so the preferences must be opened
        // between init and getData.
        init();
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        getData();
    }

    private void init() {
        imgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MsgHomeActivity.class));
            }
        });
        // The position of each entry here is the position the click switch below relies on, so
        // reordering the list also requires reordering the cases.
        List<PersonGeRenFuWuM> fuWuList = new ArrayList<>();
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon01, "我的预约"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon02, "我的随访"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon03, "医案馆"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon04, "药店订单"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon05, "预约设置"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon06, "我的账户"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon07, "挂号设置"));
        fuWuList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon07, "医家言"));

        // The adapter is kept in a field so that showData can later push the pending count into
        // it.
        adapter = new GAPersonGeRenFuWuAdapter(fuWuList, getActivity());
        gvGongneng.setAdapter(adapter);
        gvGongneng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = null;
                // Positions 0 to 7 match the eight entries added above in the same order; any
                // other position leaves intent null, so nothing starts.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), YiSheng_MyYuYueOrderActivity.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), YiSheng_MySuiFangActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), YiAnGuanActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), YiSheng_ShangChengOrderActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), YiSheng_YuYueSheZhiActivity.class);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), YiSheng_ZhangHuActivity.class);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), GuaHaoSheZhiActivity.class);
                        break;
                    case 7:
                        intent = new Intent(getActivity(), QuanActivity.class);
                        break;
                }
                if (intent != null)
                    startActivity(intent);
            }
        });
    }

    /**
     * This field is null until init runs; showData relies on it being set, and a null here is
     * caught by showData's try block.
     */
    private GAPersonGeRenFuWuAdapter adapter;

    /**
     * Used as the fragment's visibility hook: when the fragment becomes hidden its root view is
     * set to GONE, and each time it becomes visible with a view present the profile is requested
     * again. Before the view exists, only the superclass call happens.
     */
    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisibility ? View.VISIBLE : View.GONE);
        }
        if (this.getView() != null && menuVisibility) {
            getData();
        }
    }

    /**
     * Only the ids lay_shezhi and lay_shimingrenzheng open a screen; any other view id leaves
     * intent null and the click does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.lay_shezhi:
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.lay_shimingrenzheng:
                intent = new Intent(getActivity(), ShiMinRenZhengActivity.class);
                break;

        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Holds the latest parsed response; the request callback writes it and showData reads it.
     */
    private YiShengMainM infoM;
    /**
     * Replaced by a new request object on each getData call.
     */
    public Request<String> mRequest;

    /**
     * 获取用户信息
     */
    private void getData() {
        // Posts to the doctor workbench endpoint. The saved token goes in a header, and an empty
        // string is sent when no token has been stored.
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengGongZuoTaiIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The listener parses the response body into YiShengMainM before doWork receives it; 0 is
        // the request's what code.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<YiShengMainM>(getActivity(), true, YiShengMainM.class) {
            @Override
            public void doWork(YiShengMainM jb, String json, String resultFlag) {
                System.out.print(resultFlag);
                try {
                    // The response is stored before rendering because showData reads infoM rather
                    // than taking a parameter; the exception from a failed render is swallowed, so
                    // the views keep their previous contents.
                    infoM = jb;

                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String resultNote, boolean isSuccess) {
                super.onFinally(jo, resultNote, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }

    private void showData() {
        try {
            // The pending count goes to the adapter, and notifyDataSetChanged makes the grid
            // redraw its cells with it.
            adapter.setNum(infoM.getObject().getPendingCount());
            adapter.notifyDataSetChanged();

            // The doctor name is cached under "renzhengname"; commit writes it synchronously on
            // this thread.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("renzhengname", infoM.getObject().getDoctor().getDoctorName());
            editor.commit();

            tvName.setText(infoM.getObject().getDoctor().getDoctorName());
            tvShi.setText(infoM.getObject().getDoctor().getCity());
            tvQu.setText(infoM.getObject().getDoctor().getDistrict());
            tvYiyuan.setText(infoM.getObject().getDoctor().getHospitalName());
            tvKeshi.setText(infoM.getObject().getDoctor().getDepartmentName());
            tvJibie.setText(infoM.getObject().getDoctor().getDoctorLevel());
            // The image URL is BaseImgPath followed by the doctor head path from the response; the
            // launcher icon shows while loading and on failure.
            Glide.with(getActivity()).load(HttpIp.BaseImgPath + infoM.getObject().getDoctor().getDoctorHead()).
                    error(R.mipmap.ic_launcher).
                    placeholder(R.mipmap.ic_launcher).into(imgHead);
        } catch (Exception e) {
        }

        // This is a separate try block, so a failure in the profile fields above does not stop the
        // stars. The thresholds are checked in ascending order and each later match overwrites
        // earlier images. For a score of 3.7: 1 sets star 1 full; 1.5 sets star 2 half; 2 sets
        // star 2 full; 2.5 sets star 3 half; 3 sets star 3 full; 3.5 sets star 4 half; 4 fails.
        // The result is three full stars, a half fourth star and an untouched fifth. Stars above
        // the score are never set here, so they keep whatever image they already show.
        try {
            // A null anywhere in the getter chain, or a score string that Float cannot parse,
            // throws into the catch below and skips the remaining thresholds.
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 1)
                imgXing1.setImageResource(R.mipmap.index_xx01);
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 1.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 2) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 2.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 3) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 3.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 4) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) >= 4.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx0ban);
            }
            // The fifth star turns full only on exact equality with 5, so a score of 4.9 ends with
            // four full stars and a half fifth.
            if (Float.valueOf(infoM.getObject().getDoctor().getScore()) == 5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx01);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Adds nothing beyond the superclass, so the profile is not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only delegates; the bound view fields are not cleared when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
