/*
 * Shows a nurse's home screen. After the view is bound, a three-entry function grid and a message
 * icon are wired to open other activities, and a POST request carrying the saved token and nurse
 * id fetches the nurse's profile. The parsed response is kept in infoM, and showData copies its
 * fields into the text views, the head image, the five star images and two SharedPreferences
 * entries. The request runs once from onViewCreated and again each time setMenuVisibility reports
 * the fragment visible. The Unbinder obtained in onCreateView is released in onDestroyView.
 */
package com.evnorix.guochuang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShi_HuLiSheZhiActivity;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.HuShi_ZhangHuActivity;
import com.evnorix.guochuang.gcactivity.MsgHomeActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcadapter.GAPersonGeRenFuWuAdapter;
import com.evnorix.guochuang.gcbean.HuShiMainInfoM;
import com.evnorix.guochuang.gcbean.PersonGeRenFuWuM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_HuShiShouYe extends Fragment implements View.OnClickListener {
    /**
     * Returns a new instance on each call, with no arguments bundle set.
     */
    public static Fragment_HuShiShouYe instantiation() {
        return new Fragment_HuShiShouYe();
    }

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
     * Opened in onViewCreated on the private "info" file. getData reads the token and nurse id
     * from it and showData writes the level and name back, so it must be set before either runs.
     */
    private SharedPreferences sp;
    public Request mRequest;
    /**
     * Latest parsed profile response; it is replaced on every successful request and read only by
     * showData.
     */
    private HuShiMainInfoM infoM;
    private GAPersonGeRenFuWuAdapter adapter;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hushishouye, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init only touches bound views, but sp must be assigned before getData, which reads the
        // token and nurse id from it.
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
        // Grid positions follow the insertion order here: entry 0 opens
        // HuShi_MyYuYueOrderActivity, 1 opens HuShi_HuLiSheZhiActivity and 2 opens
        // HuShi_ZhangHuActivity, as matched by the switch in the click listener below.
        List<PersonGeRenFuWuM> tempList = new ArrayList<>();
        tempList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon01,"我的护理"));
        tempList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon05,"护理设置"));
        tempList.add(new PersonGeRenFuWuM(R.mipmap.doc_icon06,"我的账户"));
        adapter = new GAPersonGeRenFuWuAdapter(tempList, getActivity());
        gvGongneng.setAdapter(adapter);
        gvGongneng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), HuShi_MyYuYueOrderActivity.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), HuShi_HuLiSheZhiActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), HuShi_ZhangHuActivity.class);
                        break;
                }
                // A position outside 0 to 2 leaves intent null, so the click starts nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the root view while the host reports the fragment hidden and shows it when
        // visible. Each switch to visible also refetches the profile, so returning to the page
        // refreshes the data. Both null checks skip the work until onCreateView has produced a
        // view.
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE
                    : View.GONE);
        if (getView() != null && menuVisible) {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Maps the settings and real-name layout ids to their activities; any other id leaves
        // intent null and nothing starts.
        switch (v.getId()) {
            case R.id.lay_shezhi:
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.lay_shimingrenzheng:
                intent = new Intent(getActivity(), ShiMinRenZhengActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void getData() {
        // Each call builds a new request and replaces mRequest. A missing prefs key falls back to
        // an empty token or nurse id.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiGongZuoTaiIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nurseId", sp.getString("hushiId", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<HuShiMainInfoM>(getActivity(), true, HuShiMainInfoM.class) {
            @Override
            public void doWork(HuShiMainInfoM jo, String method, String resultStr) {
                System.out.print(resultStr);
                try {
                    // showData catches its own exceptions, so this catch only guards the
                    // assignment and call; nothing is reported on failure.
                    infoM = jo;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String lessonMsg, boolean isResponseSuccess) {
                super.onFinally(jo, lessonMsg, isResponseSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showData() {
        try {
            // The nursing number goes to the grid adapter before any text field is set. Every
            // getter chain here can throw on a missing part, and the catch then skips the rest of
            // this block, so fields after the failing step keep their old text while the star
            // block below still runs.
            adapter.setNum(infoM.getObject().getNurseDetails().getNursingNumber());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("nlevel", infoM.getObject().getNurseDetails().getNurseLevelName());
            editor.putString("renzhengname", infoM.getObject().getNurseDetails().getNurseName());
            // commit writes synchronously, so the level and name are stored in the "info" file
            // before the views are updated.
            editor.commit();
            tvName.setText(infoM.getObject().getNurseDetails().getNurseName());
            tvShi.setText(infoM.getObject().getNurseDetails().getCity());
            tvQu.setText(infoM.getObject().getNurseDetails().getDistrict());
            tvYiyuan.setText(infoM.getObject().getNurseDetails().getHospitalName());
            tvKeshi.setText(infoM.getObject().getNurseDetails().getDepartmentName());
            tvJibie.setText(infoM.getObject().getNurseDetails().getNurseLevelName());
            // The image URL is BaseImgPath followed by the head path. The launcher icon shows
            // while loading and also when loading fails.
            Glide.with(getActivity()).load(HttpIp.BaseImgPath + infoM.getObject().getNurseDetails().getNurseHead()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imgHead);
        } catch (Exception e) {
        }
        // Star rating: a full star per whole point, a half star at each .5 step
        try {
            // Thresholds are checked from low to high, and a later match overwrites earlier
            // images, so a star set to half at one step becomes full at the next. Example: score
            // "3.7" sets star 1 full, star 2 half then full, star 3 half then full and star 4
            // half, then fails the 4f check, ending with three full stars and a half fourth. Stars
            // above the reached step are not touched here. A score that Float.valueOf cannot parse
            // throws into the catch below before any star changes.
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 1f) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 1.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 2f) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 2.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 3f) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 3.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 4f) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) >= 4.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx0ban);
            }
            // Only an exact 5 fills the fifth star; a score such as 4.8 stops at the 4.5 step and
            // leaves it half.
            if (Float.valueOf(infoM.getObject().getNurseDetails().getScore()) == 5f) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx01);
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
        // unbind throws once bindings are cleared, so the null check and reset keep a second
        // onDestroyView from calling it again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
