/*
 * Shows a fragment from the fragment_yishengyuyue layout that requests the current user's info
 * each time it becomes visible with a view present. onViewCreated opens the "info" preferences
 * that getData reads for the token. setMenuVisibility is the only caller of getData, and it also
 * hides or shows the root view. The parsed response is stored in infoM and passed on to showData.
 * onClick maps four layout ids to account, settings and identity screens.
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

import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyZhangHuActivity;
import com.evnorix.guochuang.gcactivity.SettingsActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcbean.UserInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class Fragment_YiShengYuYue extends Fragment implements View.OnClickListener {

    private SharedPreferences sp;
    /**
     * Replaced on each getData call and kept in a public field.
     */
    public Request<String> mRequest;


    public static Fragment_YiShengYuYue instantiation() {
        return new Fragment_YiShengYuYue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yishengyuyue, container, false);
        // This class declares no @BindView fields, so the bind attaches no views here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // The preferences are opened after init; getData reads sp for the token.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
    }


    private void init() {

    }

    /**
     * When the fragment becomes hidden its root view turns GONE. Each time it becomes visible with
     * a view present, the user info is fetched again; before the view exists, only the superclass
     * call runs.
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

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Both lay_yue and lay_jifen lead to the same MyZhangHuActivity; ids not listed leave
            // intent null and nothing starts.
            case R.id.lay_yue:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
            case R.id.lay_jifen:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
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
     * Holds the latest UserInfoM from the request callback.
     */
    private UserInfoM infoM;

    /**
     * 获取用户信息
     */
    private void getData() {
        // Posts to HttpIp.UserIofo with the saved token in a header, using an empty string when
        // none is stored.
        mRequest = NoHttp.createStringRequest(HttpIp.UserIofo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<UserInfoM>(getActivity(), true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM jb, String json, String resultFlag) {
                System.out.print(resultFlag);
                try {
                    // The response is stored first because showData reads infoM; any exception
                    // thrown while rendering is swallowed.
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

    /**
     * The body is empty, so the fetched infoM is never shown in any view.
     */
    private void showData() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
