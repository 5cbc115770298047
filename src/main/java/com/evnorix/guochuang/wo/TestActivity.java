/*
 * Screen with three buttons that each post one record to a fixed upload endpoint. onCreate binds
 * the buttons and gives each a listener that calls getData with its own type string. getData fills
 * a MyJsonM with fixed device numbers, the current time and status fields chosen by that string,
 * then serializes it with Gson and queues it through CallServer. A reply that reaches doWork shows
 * a toast.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.btn_zhengchang)
    Button btnZhengchang;
    @BindView(R.id.btn_yichang)
    Button btnYichang;
    @BindView(R.id.btn_kongche)
    Button btnKongche;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        // Binding searches the content view, so it must follow setContentView, and before it the
        // lookups would throw.
        ButterKnife.bind(this);
        btnKongche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("0");
            }
        });
        btnYichang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("2");
            }
        });
        btnZhengchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string contains none of "0", "2" or "-1", so this button takes the last
                // branch of getData.
                getData("");
            }
        });
    }

    /**
     * The branches test type with contains, in order, and the first match wins. "0" picks the
     * first branch, "2" the second, "-1" the third and anything else the last. A value such as
     * "20" holds both digits and still takes the first branch.
     */
    private void getData(String type) {
        String url = "http://203.0.113.10:9286/api/upload_monitor_info.rm";
        Request mRequest = NoHttp.createStringRequest(url, HttpIp.POST);

        Date date = new Date();
        // The send time is formatted in the device's default time zone, with a 24-hour clock and
        // no zone marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        MyJsonM myJsonM = new MyJsonM();

        if (type.contains("0")) {//空车
            myJsonM.setDeviceNo("100010");
            myJsonM.setPdeviceNo("100010");
            myJsonM.setCarType("");
            myJsonM.setCarNo("");
            myJsonM.setSendTime(simpleDateFormat.format(date));
            myJsonM.setpStatus("0");
            myJsonM.setMonitorStatus("0");
        } else if (type.contains("2")) {//异常
            myJsonM.setDeviceNo("100010");
            myJsonM.setPdeviceNo("100010");
            myJsonM.setCarType("");
            myJsonM.setCarNo("");
            myJsonM.setSendTime(simpleDateFormat.format(date));
            myJsonM.setpStatus("2");
            myJsonM.setMonitorStatus("1");
        } else if (type.contains("-1")) {
            myJsonM.setDeviceNo("100010");
            myJsonM.setPdeviceNo("100010");
            myJsonM.setCarType("");
            myJsonM.setCarNo("");
            myJsonM.setSendTime(simpleDateFormat.format(date));
            myJsonM.setpStatus("2");
            myJsonM.setMonitorStatus("2");
        } else {//正常
            myJsonM.setMonitorStatus("0");
            myJsonM.setpStatus("1");
            myJsonM.setCarNo("豫A88888");
            myJsonM.setCarType("2");
            myJsonM.setDeviceNo("100010");
            myJsonM.setPdeviceNo("100010");
            myJsonM.setSendTime(simpleDateFormat.format(date));
        }
        // The whole record goes as one form field named "info" that holds the Gson JSON text, not
        // as separate parameters.
        mRequest.add("info", new Gson().toJson(myJsonM));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM reasonInfo, String baseMsg, String json) {
                // The raw reply is printed without a newline. The toast depends only on doWork
                // being reached, not on the contents of the reply.
                System.out.print(json);
                try {
                    Utils.showToast(TestActivity.this, "发送成功");
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String what, boolean one) {
                super.onFinally(jsonObject, what, one);

            }

            @Override
            public void onFailed(int what, String url, Object tag,
                                 Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, true);


    }

}
