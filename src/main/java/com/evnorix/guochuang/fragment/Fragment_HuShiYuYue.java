/*
 * Hosts a second page whose view is bound with ButterKnife and whose data request runs only when
 * the host marks the fragment visible. getData posts to the user-info endpoint with the saved
 * token, stores the parsed UserInfoM in infoM and calls showData. onClick maps the settings and
 * real-name layout ids to their activities, and maps two further ids that both open
 * MyZhangHuActivity.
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

public class Fragment_HuShiYuYue extends Fragment implements View.OnClickListener{
    public static Fragment_HuShiYuYue instantiation() {
        return new Fragment_HuShiYuYue();
    }
    /**
     * Assigned in onViewCreated; getData reads the token from it, so a fetch needs onViewCreated
     * to have run first.
     */
    private SharedPreferences sp;
    public Request mRequest;
    private UserInfoM infoM;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hushiyuyue, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // No request is made here; the first fetch comes from setMenuVisibility once the view
        // exists.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    private void init() {

    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the root view while the fragment is not visible and fetches user info on each
        // switch to visible. Both steps are skipped until onCreateView has returned a view.
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE
                    : View.GONE);
        if (this.getView() != null && menuVisible) {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // lay_yue and lay_jifen open the same MyZhangHuActivity; unlisted ids leave intent null
        // and start nothing.
        switch (v.getId()) {
            case R.id.lay_shezhi:
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.lay_shimingrenzheng:
                intent = new Intent(getActivity(), ShiMinRenZhengActivity.class);
                break;
            case R.id.lay_yue:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;
            case R.id.lay_jifen:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void getData() {
        // Only the token header is sent, with an empty string when the key is absent. mRequest is
        // replaced on every call.
        mRequest = NoHttp.createStringRequest(HttpIp.UserIofo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<UserInfoM>(getActivity(), true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM jo, String method, String resultStr) {
                System.out.print(resultStr);
                // Any exception from showData is caught here, so the listener returns normally
                // without reporting it.
                try {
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
