/*
 * Builds the home tab. onViewCreated reads the token from the "info" preferences, wires the click
 * and refresh listeners, looks up a location, and posts one request. showData spreads the IndexM
 * reply into the banner, marquee, special-service grid and hot-nursing list. The location fix is
 * written to static Params fields (latitude, longitude and city), which the quick-pharmacy entry
 * forwards. Each tap opens another screen, except the drug-mall tile, which switches the
 * MainActivity tab instead. Pull to refresh repeats the same request and rebuilds each section.
 */
package com.evnorix.guochuang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuLiLeiXingDetailActivity;
import com.evnorix.guochuang.gcactivity.HuShiShangMenActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.MsgHomeActivity;
import com.evnorix.guochuang.gcactivity.SearchMenDianActivity;
import com.evnorix.guochuang.gcactivity.YiShengShangMenActivity;
import com.evnorix.guochuang.gcactivity.YiYuanYiShengLieBiaoActivity;
import com.evnorix.guochuang.gcactivity.ZhaoHuShiLieBiaoActivity;
import com.evnorix.guochuang.gcadapter.GAReMenHuLiListAdapter;
import com.evnorix.guochuang.gcbean.GAJianKangChaoShiM;
import com.evnorix.guochuang.gcbean.GAJianKangZiXunIndexM;
import com.evnorix.guochuang.gcbean.GAReMenHuLiM;
import com.evnorix.guochuang.gcbean.GATeSeFuWuTypeM;
import com.evnorix.guochuang.gcbean.IndexM;
import com.evnorix.guochuang.hushijisushangmen.JiSu_HuShiHuLiLeiXingActivity;
import com.evnorix.guochuang.jiankangzixun.JianKangZiXunHomeActivity;
import com.evnorix.guochuang.jisuyaopin.JiSuYaoDianListActivity;
import com.evnorix.guochuang.lunboadapter.LoopAdapter2;
import com.evnorix.guochuang.lunboadapter.SliderInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.tesefuwu.TeSeFuWuListActivity;
import com.evnorix.guochuang.tesefuwu.TeSeFuWuTypeListActivity;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.yishengjishushangmen.JiSu_YuYueLeiXingActivity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页: banner, health headlines, the entries to home visits, the drug mall and the quick bookings,
 * special services and hot nursing services, all from HttpIp.IndexData. It also takes the
 * location that the lists of doctors, nurses and hospitals send (Params.Temp_Lat / Temp_Lng).
 */
public class Fragment_ShouYe extends Fragment implements View.OnClickListener {

    ImageView imgDingwei;
    TextView tvDingweiname;
    EditText etSearch;
    ImageView imgEttag;
    ImageView imgMsg;
    LinearLayout layHead;
    RollPagerView rpView;
    LinearLayout indicator;
    TextView tvHeng;
    LinearLayout layLunbo;
    MarqueeView marqueeview;
    TextView tvMore;
    ImageView imgNmore;
    LinearLayout layPaomadeng;
    ImageView layYisheng;
    ImageView layHushi;
    ImageView layYaopin;
    LinearLayout layTese;
    MyGridView lvTese;
    LinearLayout layRemen;
    MyListView lvRemen;
    NestedScrollView nesc;
    SwipeRefreshLayout swipeContain;
    TextView tvYisheng;
    TextView tvHushi;
    TextView tvYishengjisu;
    TextView layHushijisu;
    TextView layYaopinjisu;
    TextView tvMsg;

    /**
     * The private "info" preferences, read only for the "token" header.
     */
    private SharedPreferences sp;
    /**
     * Replaced by each getData call, so only the newest request is kept here.
     */
    public Request<String> mRequest;
    /**
     * The latest reply. doWork sets it before showData reads it.
     */
    private IndexM indexM;
    /**
     * Set only when a location update request is registered, so that onDestroyView can unregister
     * it.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Returns a fresh instance on each call, with no arguments set.
     */
    public static Fragment_ShouYe instantiation() {
        return new Fragment_ShouYe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the view itself.
        View view = inflater.inflate(R.layout.fragment_shouye, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before getData runs, since getData reads the token from it.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        getLocation();
        getData();
    }

    private void init() {
        // The search box only opens the search screen.
        etSearch.setFocusable(false);
        // The field cannot take focus, so a tap reaches onClick and opens SearchMenDianActivity,
        // the same as the tag icon.
        etSearch.setOnClickListener(this);
        imgEttag.setOnClickListener(this);
        imgMsg.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        layYisheng.setOnClickListener(this);
        layHushi.setOnClickListener(this);
        layYaopin.setOnClickListener(this);
        tvYisheng.setOnClickListener(this);
        tvHushi.setOnClickListener(this);
        tvYishengjisu.setOnClickListener(this);
        layHushijisu.setOnClickListener(this);
        layYaopinjisu.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        layTese.setOnClickListener(this);
        swipeContain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-sends the whole home request. The spinner is stopped in onFinally.
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stays null for the drug-mall tile, which switches tabs instead, and for any unlisted id,
        // so nothing is started in those cases.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.et_search:
            case R.id.img_ettag:
                intent = new Intent(getActivity(), SearchMenDianActivity.class);
                break;
            case R.id.img_msg:
            case R.id.tv_msg:
                intent = new Intent(getActivity(), MsgHomeActivity.class);
                break;
            case R.id.lay_yisheng:
                intent = new Intent(getActivity(), YiShengShangMenActivity.class);
                break;
            case R.id.lay_hushi:
                intent = new Intent(getActivity(), HuShiShangMenActivity.class);
                break;
            case R.id.lay_yaopin:
                // The drug mall is a tab of the main screen.
                ((MainActivity) getActivity()).initYaoDian();
                break;
            case R.id.tv_yisheng:
                intent = new Intent(getActivity(), YiYuanYiShengLieBiaoActivity.class);
                break;
            case R.id.tv_hushi:
                intent = new Intent(getActivity(), ZhaoHuShiLieBiaoActivity.class);
                break;
            case R.id.tv_yishengjisu:
                intent = new Intent(getActivity(), JiSu_YuYueLeiXingActivity.class);
                break;
            case R.id.lay_hushijisu:
                intent = new Intent(getActivity(), JiSu_HuShiHuLiLeiXingActivity.class);
                break;
            case R.id.lay_yaopinjisu:
                // "1": only the pharmacies that offer the quick service.
                intent = new Intent(getActivity(), JiSuYaoDianListActivity.class);
                intent.putExtra("status", "1");
                // Passes the coordinates as strings, as last stored in Params by setLocation or
                // another screen.
                intent.putExtra("lat", Params.Temp_Lat);
                intent.putExtra("lng", Params.Temp_Lng);
                break;
            case R.id.tv_more:
                intent = new Intent(getActivity(), JianKangZiXunHomeActivity.class);
                break;
            case R.id.lay_tese:
                intent = new Intent(getActivity(), TeSeFuWuTypeListActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Takes the last known position of any enabled provider, else asks for one update. Without
     * the permission or a provider the location stays empty.
     */
    private void getLocation() {
        try {
            final LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers, and the first one with a cached fix
            // wins without any update request. For example, if the first provider has no fix but
            // the second has one, the second provider's fix is used at once.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    setLocation(location);
                    return;
                }
            }
            // Reached only when no provider had a cached fix. It registers on the first enabled
            // provider and returns, so at most one listener is live. With no enabled provider the
            // loop body never runs and nothing is registered.
            for (String provider : lm.getProviders(true)) {
                locationManager = lm;
                // A minTime and minDistance of 0 take the first fix as soon as it arrives.
                lm.requestLocationUpdates(provider, 0, 0, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Unregisters itself so that only one fix is taken.
                        lm.removeUpdates(this);
                        setLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                });
                return;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // locationListener is non-null only when an update request was registered, so a cached fix
        // skips this step. Removing the listener stops a late fix from writing into a destroyed
        // view.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    private void setLocation(Location location) {
        // Coordinates become strings by concatenation, e.g. 31.23 becomes "31.23". They are stored
        // before geocoding, so they stay set even if the city lookup fails.
        Params.Temp_Lat = location.getLatitude() + "";
        Params.Temp_Lng = location.getLongitude() + "";
        try {
            // Asks for at most one address. An empty result makes get(0) throw, which is caught,
            // so the city text and Params.Temp_CityName keep their old values.
            List<Address> addresses = new Geocoder(getActivity()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Params.Temp_CityName = addresses.get(0).getLocality();
            tvDingweiname.setText(Params.Temp_CityName);
        } catch (Exception e) {
        }
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.IndexData, HttpIp.POST);
        // Sends the saved token, or an empty string when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        // The reply is parsed into IndexM before doWork runs.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<IndexM>(getActivity(), true, IndexM.class) {
            @Override
            public void doWork(IndexM data, String info, String result) {
                // Stored in the field because showData reads indexM rather than a parameter.
                indexM = data;
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
                // Stopped here, in the callback that receives isSuccess, rather than in doWork, so
                // the pull-to-refresh spinner also ends when the request does not succeed.
                swipeContain.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /**
     * Each section has its own try, so a missing list leaves only that section empty.
     */
    private void showData() {
        try {
            // A new adapter is created each time, so a refresh drops the old slides. If the slider
            // list is missing, the freshly set adapter stays empty.
            LoopAdapter2 adapter = new LoopAdapter2(getActivity(), rpView);
            rpView.setAdapter(adapter);
            ArrayList<SliderInfoM> temp = new ArrayList<>();
            for (GAJianKangChaoShiM.ObjectBean.SliderListBean slider : indexM.getObject().getSliderList()) {
                SliderInfoM sliderInfo = new SliderInfoM();
                sliderInfo.setSliderImg(slider.getSliderImg());
                sliderInfo.setSliderId(slider.getSliderId());
                sliderInfo.setType(slider.getModuleType());
                sliderInfo.setUrl(slider.getHref());
                sliderInfo.setTitle(slider.getSliderTitle());
                temp.add(sliderInfo);
            }
            adapter.setImgs(temp);
        } catch (Exception e) {
        }
        try {
            List<String> titles = new ArrayList<>();
            // Titles keep the order of hotHealthInfos. A missing list leaves the marquee as it
            // was.
            for (GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean info : indexM.getObject().getHotHealthInfos()) {
                titles.add(info.getTitle());
            }
            marqueeview.startWithList(titles);
        } catch (Exception e) {
        }
        try {
            // Declared final so the click listener can index it. names is built in the same order,
            // so a grid position maps to the same type.
            final List<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> types = indexM.getObject().getSpecialTypeList();
            List<String> names = new ArrayList<>();
            for (GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean type : types) {
                names.add(type.getSpecialTypeName());
            }
            lvTese.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            lvTese.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), TeSeFuWuListActivity.class);
                    // Sends specialTypeId as "id" to the service list of that type.
                    intent.putExtra("id", types.get(position).getSpecialTypeId());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
        try {
            final List<GAReMenHuLiM.ObjectBean.HotNursingListBean> hot = indexM.getObject().getHotNursingList();
            // The adapter and the click listener share the same hot list, so position indexes the
            // tapped row's data.
            lvRemen.setAdapter(new GAReMenHuLiListAdapter(hot, getActivity()));
            lvRemen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HuLiLeiXingDetailActivity.class);
                    intent.putExtra("id", hot.get(position).getNursingServiceId());
                    intent.putExtra("name", hot.get(position).getNursingServiceName());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView and after onDestroyView. Hiding the root keeps a tab
        // that is not current from showing.
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }
}
