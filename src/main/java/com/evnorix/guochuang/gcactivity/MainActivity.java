/*
 * Hosts a five-tab bottom bar that swaps fragments inside one FrameLayout. At start it also
 * registers a push alias, connects to the RongIM chat service and asks the server whether a newer
 * app version exists. A tab click runs through onClick, which greys every footer item in initFoot,
 * highlights the chosen one, then asks the inline FragmentPagerAdapter for the fragment keyed by
 * the clicked view's id and commits it into the container. The version check can open a dialog
 * that enqueues a DownloadManager download; the completion receiver installs the file only if its
 * package name and signatures match this app. The versionName field carries the file name from
 * downloadAPK to installApk, so installApk looks for "apk.apk" unless downloadAPK ran first.
 */
package com.evnorix.guochuang.gcactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.BanBenM;
import com.evnorix.guochuang.fragment.Fragment_JianKangChaoShi;
import com.evnorix.guochuang.fragment.Fragment_ShangCheng;
import com.evnorix.guochuang.fragment.Fragment_ShouYe;
import com.evnorix.guochuang.fragment.Fragment_Wo;
import com.evnorix.guochuang.fragment.Fragment_YiHuShangMen;
import com.evnorix.guochuang.gcbean.IndexM;
import com.evnorix.guochuang.gcbean.UserInfoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.img_shouye)
    ImageView imgShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.lay_shouye)
    LinearLayout layShouye;
    @BindView(R.id.img_ziyuan)
    ImageView imgZiyuan;
    @BindView(R.id.tv_ziyuan)
    TextView tvZiyuan;
    @BindView(R.id.lay_ziyuan)
    LinearLayout layZiyuan;
    @BindView(R.id.img_quan)
    ImageView imgQuan;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.lay_quan)
    LinearLayout layQuan;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.lay_car)
    LinearLayout layCar;
    @BindView(R.id.img_wode)
    ImageView imgWode;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.lay_wode)
    LinearLayout layWode;

    private IndexM indexM;
    /**
     * Filled by getData's success callback before showData runs.
     */
    private UserInfoM infoM;
    public Fragment_ShouYe fragment_shouYe;
    public Fragment_YiHuShangMen fragment_ziYuan;
    private Fragment_ShangCheng fragment_quan;
    private Fragment_JianKangChaoShi fragment_car;
    public Fragment_Wo fragment_wo;
    /**
     * Fragment lookup for the tabs; callers pass a footer layout id as the position, and the
     * adapter reuses a fragment already added under the tag it builds from that value instead of
     * calling getItem again.
     */
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            // The position here is a view id such as R.id.lay_quan, not 0 to 4, so each case
            // matches one footer layout; any other value returns fragment_shouYe.
            switch (position) {
                case R.id.lay_shouye:
                    fragment_shouYe = fragment_shouYe.instantiation();
                    return fragment_shouYe;

                case R.id.lay_quan:
                    fragment_quan = fragment_quan.instantiation();
                    return fragment_quan;
                case R.id.lay_ziyuan:
                    fragment_ziYuan = fragment_ziYuan.instantiation();
                    return fragment_ziYuan;
                case R.id.lay_wode:
                    fragment_wo = fragment_wo.instantiation();
                    return fragment_wo;
                case R.id.lay_car:
                    fragment_car = fragment_car.instantiation();
                    return fragment_car;
            }

            return fragment_shouYe;
        }
    };
    /**
     * Number of the selected tab, set in onClick: 1 for shouye, 2 ziyuan, 3 quan, 4 car, 5 wode.
     */
    private int IndexTag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, because init adds listeners to the bound layouts and its
        // performClick builds the first fragment into the bound container.
        ButterKnife.bind(this);
        init();
        JPushInterface.init(getApplicationContext());
        setAlias(sp.getString("token", ""));
        conn(sp.getString("rongtoken", ""));
        getBanBenData();
    }

    private void init() {
        layShouye.setOnClickListener(this);
        layZiyuan.setOnClickListener(this);
        layQuan.setOnClickListener(this);
        layCar.setOnClickListener(this);
        layWode.setOnClickListener(this);

        // A "type" extra of "gouwu" opens the quan tab; a missing extra or any other value opens
        // the home tab. The null check keeps equals from being called on null.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("gouwu")) {
            layQuan.performClick();
        } else {
            layShouye.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Runs first so exactly one footer item ends highlighted after the switch below.
        initFoot();
        switch (v.getId()) {
            case R.id.lay_shouye:
                IndexTag = 1;
                imgShouye.setImageResource(R.mipmap.index_bottom02);
                tvShouye.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_ziyuan:
                IndexTag = 2;
                imgZiyuan.setImageResource(R.mipmap.index_bottom04);
                tvZiyuan.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_quan:
                IndexTag = 3;
                imgQuan.setImageResource(R.mipmap.index_bottom06);
                tvQuan.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_car:
                IndexTag = 4;
                imgCar.setImageResource(R.mipmap.index_bottom08);
                tvCar.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_wode:
                // With an empty token the wode tab opens LoginActivity and returns before the
                // fragment switch; initFoot has already greyed every item, so no tab is
                // highlighted while the previous fragment stays shown.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                IndexTag = 5;
                imgWode.setImageResource(R.mipmap.index_bottom10);
                tvWode.setTextColor(getResources().getColor(R.color.APP_P));
                break;
        }
        // Passing v.getId() as the position makes getItem pick the fragment by view id;
        // finishUpdate then commits the pending fragment transaction so the change shows in the
        // container.
        Fragment fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, v.getId());
        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment);
        mFragmentPagerAdapter.finishUpdate(container);
    }

    private void initFoot() {
        imgShouye.setImageResource(R.mipmap.index_bottom01);
        imgZiyuan.setImageResource(R.mipmap.index_bottom03);
        imgQuan.setImageResource(R.mipmap.index_bottom05);
        imgCar.setImageResource(R.mipmap.index_bottom07);
        imgWode.setImageResource(R.mipmap.index_bottom09);

        tvShouye.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvZiyuan.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvQuan.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvCar.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvWode.setTextColor(getResources().getColor(R.color.Foot_Gray));
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. A press at t shows the toast and stores t; a
            // press at t+1500 finishes the activity, while one at t+2500 shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds the shouye, ziyuan, quan and wode fragments in that order, committing after each, so
     * they exist before their tabs are opened; the car fragment is not included.
     */
    private void checkAll() {
        Fragment fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_shouye);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment);
        mFragmentPagerAdapter.finishUpdate(container);
        Fragment fragment1 = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_ziyuan);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment1);
        mFragmentPagerAdapter.finishUpdate(container);
        Fragment fragment2 = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_quan);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment2);
        mFragmentPagerAdapter.finishUpdate(container);
        Fragment fragment3 = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_wode);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment3);
        mFragmentPagerAdapter.finishUpdate(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
        }
    };

    /**
     * Code 0 ends the attempt; 6002 posts the same alias again after 60000 ms, so this retries
     * once a minute for as long as 6002 comes back; any other code only builds a message string.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
            }
        }
    };


    private void setAlias(String sid) {
        // String.valueOf turns a null sid into the text "null" instead of throwing.
        String alias = String.valueOf(sid);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private void getData() {
        // Posts with the "token" header; on success the parsed UserInfoM is stored in infoM and
        // showData is called, and any exception from those steps is caught and dropped.
        mRequest = NoHttp.createStringRequest(HttpIp.UserIofo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UserInfoM>(this, true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM data, String info, String result) {
                System.out.print(result);
                try {
                    infoM = data;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showData() {

    }

    private void conn(String token) {
        // Connects the chat client with the "rongtoken" string; all three callbacks only print an
        // empty string, so a failed or rejected connection is not retried here.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                System.out.print("");

            }

            @Override
            public void onSuccess(String s) {
                System.out.print("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                System.out.print("");
            }
        });
    }

    //获取最新版本
    private void getBanBenData() {
        // Sends the platform name and the fixed version string "1.0.1"; the dialog below compares
        // the server's answer with the installed version name, not with that string.
        mRequest = NoHttp.createStringRequest(HttpIp.BanBen, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("type", "Android");
        mRequest.add("versionNo", "1.0.1");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BanBenM>(this, true, BanBenM.class) {
            @Override
            public void doWork(BanBenM data, String info, String result) {
                System.out.print(result);
                try {
                    String localVersion = CommonUtil.getVersion(MainActivity.this);
                    String h = localVersion.replace(".", "");
                    // Versions compare as integers after the dots are removed: server "1.0.2"
                    // gives 102 and local "1.0.1" gives 101, so 102 > 101 opens the dialog. A
                    // missing field or non-digit text throws and ends in the catch below.
                    int versionCode = Integer.valueOf(data.getObject().getVersionNo().replace(".", ""));
                    int localVersionCode = Integer.valueOf(CommonUtil.getVersion(MainActivity.this).replace(".", ""));

                    if (versionCode > localVersionCode) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                        dialog.setTitle("版本更新");
                        // The negative button, labelled 确定, starts the download; the positive
                        // button, labelled 取消, only closes the dialog.
                        dialog.setMessage("本次版本" + data.getObject().getVersionNo()).setNegativeButton(
                                "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadAPK(data.getObject().getUrl(), data.getObject().getVersionNo());
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } catch (Exception e) {
                    // Parse or lookup errors are printed, and no dialog is shown.
                    System.out.print(e);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private DownloadManager downloadManager;
    private String versionName = "apk";

    private void downloadAPK(String url, String versionNo) {
        // getName keeps only the text after the last separator, so a versionNo containing '/'
        // cannot add directories. "1.0.2" becomes Download/1.0.2.apk.
        versionName = new File(String.valueOf(versionNo)).getName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Downloads are not allowed over roaming networks.
        request.setAllowedOverRoaming(false);
        MimeTypeMap mine = MimeTypeMap.getSingleton();
        // The MIME type comes from the extension in the URL.
        String mimeString = mine.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, versionName + ".apk");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        // The receiver is registered at each call, after the download is queued.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any download-complete broadcast starts installApk; the download id in the intent is
            // not compared with the enqueued one.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                installApk();
            }
        }
    };

    private void installApk() {
        try {
            // 核心是下面几句代码
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), versionName + ".apk");
            // A file that cannot be parsed, or that belongs to another package or has different
            // signatures, is left unopened.
            if (!hasOwnSignature(file)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //改兼容android 7.0 出现的问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//设置7.0以上共享文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(
                        this, "com.evnorix.guochuang.fileprovider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // Before 7.0 a plain file URI works; NEW_TASK is set here instead of the
                // read-grant flag, since setFlags replaces all flags.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * Reads the package name and signing certificates from the downloaded file and compares them
     * with this installed app.
     */
    private boolean hasOwnSignature(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        // Returns false when the archive cannot be read, carries no signatures, or names a
        // different package.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        // Arrays.equals needs the same count and each Signature equal in the same order, so a file
        // signed with any other key is rejected.
        return Arrays.equals(archive.signatures, installed.signatures);
    }

    public void initYaoDian(){
        // Public entry that switches to the quan tab by simulating a click, so the same footer and
        // fragment logic in onClick runs.
        layQuan.performClick();
    }

}
