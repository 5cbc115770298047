/*
 * Shows a map centred on the coordinates in Params at zoom 18. Whenever the user finishes moving
 * it, it requests page 1 of entries near the new centre and drops a labelled marker at each
 * returned position. Each marker's icon is a bitmap drawn from an inflated layout holding the
 * entry's name, and its title carries the entry's id, which a marker tap passes to
 * YaoDianDetailActivity. The current centre is kept as strings in lat and lng, so the list-mode
 * button opens JiSuYaoDianListActivity at wherever the map last stopped.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAYaoDianListM;
import com.evnorix.guochuang.jisuyaopin.JiSuYaoDianListActivity;
import com.evnorix.guochuang.jisuyaopin.YaoDianDetailActivity;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 附近药店
 */

public class FuJinYaoDianActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    /**
     * Map controller taken from mapView in initDiTu and used to add markers and listeners.
     */
    private BaiduMap mBaidumap;
    /**
     * Centre of the map as strings. They start from Params right after initDiTu and are replaced
     * each time a map move finishes, and the list button reads them at click time.
     */
    String lat = "";
    String lng = "";
    /**
     * Page requested for the current map centre. Every map move asks for page 1 around the new
     * centre.
     */
    private int ye = 0;
    /**
     * Entries of the latest response only; getData clears it before each request, so showData
     * draws markers just for that response.
     */
    private List<GAYaoDianListM.ObjectBean.PharmacysBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_jin_yao_dian);
        ButterKnife.bind(this);
        changTitle("附近药店");
        // initDiTu reads Params directly for the map centre, so lat and lng need not be set before
        // it; they are filled right after.
        initDiTu();
        lat = Params.Temp_Lat;
        lng = Params.Temp_Lng;
    }


    private void initDiTu() {
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("列表模式");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuJinYaoDianActivity.this, JiSuYaoDianListActivity.class);
                intent.putExtra("status", "");
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivity(intent);
            }
        });
        mBaidumap = mapView.getMap();
        // Float.valueOf parses the stored strings at float precision before they widen to double
        // for LatLng; a string that is not a number throws NumberFormatException here, during
        // onCreate.
        LatLng mapCenterPoint = new LatLng(Float.valueOf(Params.Temp_Lat), Float.valueOf(Params.Temp_Lng));
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mapCenterPoint).zoom(18)
                .build());
        mBaidumap.setMapStatus(status);
        mBaidumap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Only the end of a move triggers a request, since the start and in-progress callbacks
            // are empty, so a drag sends one request when it stops rather than one per change.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The new centre is stored as strings by concatenation, which is the form the
                // request parameters and the list button's extras take.
                lat = mapStatus.target.latitude + "";
                lng = mapStatus.target.longitude + "";
                getData(lng, lat);
            }
        });
    }

    private void getData(String lng, String lat) {
        ye = 1;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("search", "");
        mRequest.add("lng", lng);
        mRequest.add("lat", lat);
        mRequest.add("order", "");
        // search, order and quickServiceStatus are sent empty, and isOpen and type are fixed, so
        // only the coordinates vary between calls.
        mRequest.add("isOpen", 1);
        mRequest.add("page", ye);
        mRequest.add("type", 0);
        mRequest.add("quickServiceStatus", "");
        CallServer.getRequestInstance().add(FuJinYaoDianActivity.this, 0, mRequest,
                new CustomHttpListener<GAYaoDianListM>(this, true,
                        GAYaoDianListM.class) {

                    @Override
                    public void doWork(GAYaoDianListM result, String method, String url) {
                        try {
                            // If reading the result throws, the catch swallows it and no markers
                            // are drawn for this response.
                            Temp_List.addAll(result.getObject().getPharmacys());
                            showData();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }

                    @Override
                    public void onFinally(JSONObject jo, String method, boolean isSuccess) {
                        super.onFinally(jo, method, isSuccess);
                        isfirst = false;
                    }
                }, true, isfirst);
    }

    private void showData() {
        try {
            // A lat or lng that does not parse as a double throws and ends the loop through the
            // catch, so later entries get no marker, and the listener below is not set in that
            // call.
            for (int i = 0; i < Temp_List.size(); i++) {
                LatLng mapCenterPoint = new LatLng(Double.valueOf(Temp_List.get(i).getLat()), Double.valueOf(Temp_List.get(i).getLng()));
                BitmapDescriptor bitmapAir = BitmapDescriptorFactory.fromBitmap(getViewBitmap(Temp_List.get(i).getPharmacyName()));
                OverlayOptions option1 = new MarkerOptions()
                        .position(mapCenterPoint)
                        .icon(bitmapAir)
                        .title((Temp_List.get(i).getPharmacyId()));
                Marker marker = (Marker) mBaidumap.addOverlay(option1);
            }
            // The listener is set again on each response; it reads the id back from the tapped
            // marker's title and opens the detail screen with it as the extra "id".
            mBaidumap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent(FuJinYaoDianActivity.this, YaoDianDetailActivity.class);
                    intent.putExtra("id", marker.getTitle());
                    startActivity(intent);
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }

    private Bitmap getViewBitmap(String name) {
        // The inflated view is never attached to a window, so it is measured with UNSPECIFIED
        // specs to take its natural size and then laid out at that size by hand; without this it
        // would have no size to draw into the cache.
        View cannelView = LayoutInflater.from(this).inflate(R.layout.galay_baidumarker, null);
        ((TextView) cannelView.findViewById(R.id.camera_name)).setText(name);
        cannelView.setDrawingCacheEnabled(true);
        cannelView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cannelView
                .layout(0, 0, cannelView.getMeasuredWidth(), cannelView.getMeasuredHeight());
        cannelView.buildDrawingCache();
        // The drawing cache built just above is the source of the bitmap returned for the marker
        // icon.
        Bitmap bitmap = Bitmap.createBitmap(cannelView.getDrawingCache());
        return bitmap;

    }
}
