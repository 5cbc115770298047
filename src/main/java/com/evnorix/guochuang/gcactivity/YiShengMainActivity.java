/*
 * Runs the doctor's main screen: a bottom bar of four tabs, each tab showing its own fragment in
 * one container, plus a text view that copies a fixed login address to the clipboard. A tap on a
 * tab resets every tab icon and label to grey, highlights the chosen one, records its index, and
 * swaps the fragment shown. The fragment adapter is driven by hand rather than through a pager,
 * with each tab's layout id serving as the adapter position. The appointments tab opens a separate
 * order screen, and coming back from it returns to the home tab.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.fragment.Fragment_YiShengMingFangGe;
import com.evnorix.guochuang.fragment.Fragment_YiShengShouYe;
import com.evnorix.guochuang.fragment.Fragment_YiShengYuYue;
import com.evnorix.guochuang.fragment.Fragment_YiShengZhangHu;
import com.evnorix.guochuang.utils.Utils;

//网站使用(医生)
public class YiShengMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by ButterKnife.bind in onCreate; all of these stay null until then.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.img_shouye)
    ImageView imgShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.lay_shouye)
    LinearLayout layShouye;
    @BindView(R.id.img_mingfangge)
    ImageView imgMingfangge;
    @BindView(R.id.tv_mingfangge)
    TextView tvMingfangge;
    @BindView(R.id.lay_mingfangge)
    LinearLayout layMingfangge;
    @BindView(R.id.img_yuyue)
    ImageView imgYuyue;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.lay_yuyue)
    LinearLayout layYuyue;
    @BindView(R.id.img_wode)
    ImageView imgWode;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.lay_wode)
    LinearLayout layWode;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_fuzhi)
    TextView tvFuzhi;

    private Fragment_YiShengShouYe fragment_shouYe;
    private Fragment_YiShengMingFangGe fragment_yiShengMingFangGe;
    private Fragment_YiShengYuYue fragment_yiShengYuYue;
    private Fragment_YiShengZhangHu fragment_yiShengZhangHu;

    //fragment的适配器
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment tagged with this position
            // exists yet, so each tab's fragment is built once and reused after that.
            switch (position) {
                case R.id.lay_shouye:
                    fragment_shouYe = Fragment_YiShengShouYe.instantiation();
                    return fragment_shouYe;
                case R.id.lay_mingfangge:
                    fragment_yiShengMingFangGe = Fragment_YiShengMingFangGe.instantiation();
                    return fragment_yiShengMingFangGe;
                case R.id.lay_yuyue:
                    fragment_yiShengYuYue = Fragment_YiShengYuYue.instantiation();
                    return fragment_yiShengYuYue;
                case R.id.lay_wode:
                    fragment_yiShengZhangHu = Fragment_YiShengZhangHu.instantiation();
                    return fragment_yiShengZhangHu;
            }
            // Reached for any id not matched above; it returns whatever home fragment was last
            // created.
            return fragment_shouYe;
        }

        @Override
        public int getCount() {
            // Not consulted by the manual instantiateItem/destroyItem calls in onClick.
            return 4;
        }
    };

    /**
     * Index of the last tapped tab, from 1 (home) to 4 (account); onResume checks for 3.
     */
    private int IndexTag = 1;

    /**
     * Fragment now attached in the container, compared against the next tab's fragment so the old
     * one can be detached.
     */
    private Fragment currentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yishengmain);
        ButterKnife.bind(this);
        // Runs after binding because init uses the bound views.
        init();
    }

    private void init() {
        layShouye.setOnClickListener(this);
        layMingfangge.setOnClickListener(this);
        layYuyue.setOnClickListener(this);
        layWode.setOnClickListener(this);
        // Listeners are set first so this click goes through onClick and selects home as the
        // starting tab.
        layShouye.performClick();

        tvFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cbm.setText("http://203.0.113.10:9999/admin/login.do");
                Utils.showToast(YiShengMainActivity.this, "复制完成");
            }
        });


    }


    @Override
    public void onClick(View view) {
        // Resets all four tabs first, so only the case below stays highlighted.
        initFoot();
        switch (view.getId()) {
            case R.id.lay_shouye:
                IndexTag = 1;
                imgShouye.setImageResource(R.mipmap.index_bottom02);
                tvShouye.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_mingfangge:
                IndexTag = 2;
                imgMingfangge.setImageResource(R.mipmap.index_bottom04);
                tvMingfangge.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_yuyue:
                IndexTag = 3;
                // The appointments tab is not highlighted here; it opens the order screen, and
                // onResume later switches back to home.
                startActivity(new Intent(this, YiSheng_MyYuYueOrderActivity.class));
                break;
            case R.id.lay_wode:
                IndexTag = 4;
                imgWode.setImageResource(R.mipmap.index_bottom08);
                tvWode.setTextColor(getResources().getColor(R.color.APP_P));
                break;
        }

        // Looks up the fragment stored under this tab's id, or creates it through getItem; for
        // example, tapping the home tab looks up lay_shouye and reuses the fragment created at
        // startup.
        Fragment oneFragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, (view.getId()));
        if (currentFragment != null && currentFragment != oneFragment) {
            // FragmentPagerAdapter detaches rather than removes, so the old tab's fragment can be
            // attached again later.
            mFragmentPagerAdapter.destroyItem(container, 0, currentFragment);
        }
        currentFragment = oneFragment;
        mFragmentPagerAdapter.setPrimaryItem(container, 0, oneFragment);
        // Commits the pending attach and detach together.
        mFragmentPagerAdapter.finishUpdate(container);

    }

    /*
    清空导航栏的选中状态
     */

    private void initFoot() {

        // Puts every tab back to its grey icon and label before one is highlighted.
        imgShouye.setImageResource(R.mipmap.index_bottom01);
        imgMingfangge.setImageResource(R.mipmap.index_bottom03);
        imgYuyue.setImageResource(R.mipmap.index_bottom05);
        imgWode.setImageResource(R.mipmap.index_bottom09);

        tvShouye.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvMingfangge.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvYuyue.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvWode.setTextColor(getResources().getColor(R.color.Foot_Gray));

    }

    /**
     * Walks the adapter through four ids in turn, making each the primary item and committing
     * after each one.
     */
    private void checkAll() {
        Fragment oneFragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, (R.id.lay_shouye));
        mFragmentPagerAdapter.setPrimaryItem(container, 0, oneFragment);
        mFragmentPagerAdapter.finishUpdate(container);

        oneFragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, (R.id.lay_ziyuan));
        mFragmentPagerAdapter.setPrimaryItem(container, 0, oneFragment);
        mFragmentPagerAdapter.finishUpdate(container);

        oneFragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, (R.id.lay_quan));
        mFragmentPagerAdapter.setPrimaryItem(container, 0, oneFragment);
        mFragmentPagerAdapter.finishUpdate(container);

        oneFragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, (R.id.lay_wode));
        mFragmentPagerAdapter.setPrimaryItem(container, 0, oneFragment);
        mFragmentPagerAdapter.finishUpdate(container);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An index of 3 means the order screen was opened from the appointments tab, so returning
        // selects home.
        if (IndexTag == 3) {
            layShouye.performClick();
        }
    }
}
