/*
 * Runs a three-tab footer that swaps fragments inside the container FrameLayout by calling a
 * FragmentPagerAdapter directly, without a ViewPager. onCreate binds the views, and init registers
 * this activity as the click listener for every tab, then clicks the home tab so a fragment is
 * showing from the start. onClick first resets every footer icon and text colour, then highlights
 * the chosen tab. It then asks the adapter for the fragment keyed by the clicked view's id and
 * detaches the previous one. The appointment tab also opens HuShi_MyYuYueOrderActivity and sets
 * IndexTag to 2, so onResume falls back to the home tab when the user returns.
 */
package com.evnorix.guochuang.gcactivity;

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
import com.evnorix.guochuang.fragment.Fragment_HuShiShouYe;
import com.evnorix.guochuang.fragment.Fragment_HuShiYuYue;
import com.evnorix.guochuang.fragment.Fragment_HuShiZhangHu;

public class HuShiMainActivity extends BaseActivity implements View.OnClickListener {
     @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.img_shouye)
    ImageView imgShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.lay_shouye)
    LinearLayout layShouye;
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
    private Fragment_HuShiShouYe fragment_shouYe ;
    private Fragment_HuShiYuYue fragment_yiShengYuYue ;
    private Fragment_HuShiZhangHu fragment_yiShengZhangHu ;
    /**
     * The fragment attached last. onClick compares it with the newly instantiated one to decide
     * whether anything must be detached.
     */
    private Fragment mCurrentFragment;
    // Items are keyed by the id of the clicked footer tab
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override

        public int getCount() {

            // Fixed at three, one for each footer tab. The positions passed to this adapter are
            // view ids, not 0 to 2.
            return 3 ;

        }

        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment tagged
        // for the given id. After that, the same id reattaches the stored instance instead of
        // creating a new one.
        @Override

        public Fragment getItem(int arg0) {

            switch (arg0) {

                case R.id.lay_shouye:

                    fragment_shouYe = Fragment_HuShiShouYe.instantiation();

                    return fragment_shouYe;

                case R.id.lay_yuyue:

                    fragment_yiShengYuYue = Fragment_HuShiYuYue.instantiation();

                    return fragment_yiShengYuYue;

                case R.id.lay_wode:

                    fragment_yiShengZhangHu = Fragment_HuShiZhangHu.instantiation();

                    return fragment_yiShengZhangHu;

                // An id outside the three tabs gets whatever home fragment was created last, not a
                // new instance.
                default:

                    return fragment_shouYe;

            }

        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hushimain);
        // Must run after setContentView so the ids resolve, and before init, which uses the bound
        // layouts.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        layShouye.setOnClickListener(this);
        layYuyue.setOnClickListener(this);
        layWode.setOnClickListener(this);
        // Calls onClick at once, so at startup the home tab is highlighted and its fragment is
        // attached.
        layShouye.performClick();


    }

    /**
     * 1 means home, 2 means appointment and 3 means mine. Only the value 2 is acted on, in
     * onResume.
     */
    private int IndexTag = 1;
    @Override
    public void onClick(View view) {

        // Clearing all three tabs first lets each case below highlight just its own tab.
        initFoot();

        switch (view.getId()) {

            case R.id.lay_shouye:

                IndexTag = 1;
                imgShouye.setImageResource(R.mipmap.index_bottom02);
                tvShouye.setTextColor(getResources().getColor(R.color.APP_P));

                break;

            case R.id.lay_yuyue:

                // This tab leaves its icon grey and opens a separate screen, but the code below
                // still attaches the fragment for lay_yuyue. For example, tapping it sets IndexTag
                // to 2, the order screen opens, and on return onResume clicks home, which sets
                // IndexTag back to 1.
                startActivity(new Intent(HuShiMainActivity.this, HuShi_MyYuYueOrderActivity.class));
                IndexTag = 2;
                break;

            case R.id.lay_wode:
                IndexTag = 3;
                imgWode.setImageResource(R.mipmap.index_bottom08);
                tvWode.setTextColor(getResources().getColor(R.color.APP_P));

                break;

        }
        Fragment fragment2;

        // The view id is passed as the position, so each tab gets its own fragment tag, and
        // re-clicking a tab reuses its fragment.
        fragment2 = (Fragment) mFragmentPagerAdapter.instantiateItem(container, view.getId());

        // Skipping the detach when the same tab is clicked again keeps the fragment that was just
        // attached from being removed.
        if (mCurrentFragment != null && mCurrentFragment != fragment2) {
            // Detaches rather than removes, so the old fragment stays in the FragmentManager to be
            // reattached later.
            mFragmentPagerAdapter.destroyItem(container, 0, mCurrentFragment);
        }
        mCurrentFragment = fragment2;

        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment2);

        // Commits the attach and detach queued above. Until this runs, neither takes effect.
        mFragmentPagerAdapter.finishUpdate(container);

    }

    private void initFoot() {

        imgShouye.setImageResource(R.mipmap.index_bottom01);
        imgYuyue.setImageResource(R.mipmap.index_bottom05);
        imgWode.setImageResource(R.mipmap.index_bottom09);

        tvShouye.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvYuyue.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvWode.setTextColor(getResources().getColor(R.color.Foot_Gray));

    }
    /**
     * Instantiates and commits three ids in turn. lay_ziyuan is not a case in getItem, so a new
     * tag for it falls to the default branch.
     */
    private void checkAll() {

        Fragment fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_shouye);

        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment);

        mFragmentPagerAdapter.finishUpdate(container);

        Fragment fragment2 = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_ziyuan);

        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment2);

        mFragmentPagerAdapter.finishUpdate(container);

        Fragment fragment3 = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_wode);

        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragment3);

        mFragmentPagerAdapter.finishUpdate(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after the appointment tab was tapped, so returning from the order screen
        // switches back to home.
        if (IndexTag==2){
                layShouye.performClick();
        }
    }
}
