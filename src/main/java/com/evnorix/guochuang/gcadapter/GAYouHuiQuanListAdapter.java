/*
 * Lists the user's coupons. Once a price is set, one coupon can be picked and returned to the
 * calling screen. setData fills in the amount, threshold, name and dates, then picks a background
 * from the status and from whether the threshold is above the price. A tap runs that threshold
 * test again. For a usable coupon it sets result Params.N101 on the hosting MyYouHuiQuanActivity
 * and finishes that activity.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYouHuiQuanActivity;
import com.evnorix.guochuang.gcbean.GAMyYouHuiQuanM;
import com.evnorix.guochuang.share.Params;

public class GAYouHuiQuanListAdapter extends RecyclerAdapter<GAMyYouHuiQuanM.ObjectBean.CouponListBean> {
    private boolean isfirst = true;
    private Context context;
    /**
     * Stays null until setPrice is called. While it is null or empty, tapping a coupon returns
     * nothing.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public GAYouHuiQuanListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GAMyYouHuiQuanM.ObjectBean.CouponListBean> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(this, viewGroup);
    }

    class ItemHolder extends BaseViewHolder<GAMyYouHuiQuanM.ObjectBean.CouponListBean> {
        TextView tv_di, tv_man, tv_type, tv_date;
        LinearLayout lay_bg;

        ItemHolder(RecyclerAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_youhuiquan_item);
        }

        @Override
        public void setData(GAMyYouHuiQuanM.ObjectBean.CouponListBean data) {
            super.setData(data);
            tv_di.setText("￥" + data.getCouponPrice());
            tv_man.setText("满" + data.getTargetPrice() + "可用");
            tv_type.setText(data.getCouponName());
            tv_date.setText(data.getCreateDate() + "~" + data.getExpireDate());
            // getStatus must not be null, because equals is called on it. Status "1" gives
            // personal_bj01, and any other value gives personal_bj02.
            if (data.getStatus().equals("1")) {
                lay_bg.setBackgroundResource(R.mipmap.personal_bj01);
            } else {
                lay_bg.setBackgroundResource(R.mipmap.personal_bj02);
            }
            try {
                // Replaces the status background when the threshold is above the price. Target
                // "100" with price "80" gets personal_bj00. If a value fails to parse, the
                // exception is swallowed and the status background stays.
                if (Float.valueOf(data.getTargetPrice())>Float.valueOf(price)){
                    lay_bg.setBackgroundResource(R.mipmap.personal_bj00);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_di = findViewById(R.id.tv_di);
            tv_man = findViewById(R.id.tv_man);
            tv_type = findViewById(R.id.tv_type);
            tv_date = findViewById(R.id.tv_date);
            lay_bg = findViewById(R.id.lay_bg);
        }

        @Override
        public void onItemViewClick(GAMyYouHuiQuanM.ObjectBean.CouponListBean data) {
            super.onItemViewClick(data);
            try {
                // Repeats the threshold test from setData, so a coupon needing 100 against a price
                // of 80 ignores the tap. A parse failure falls through to the empty-price check
                // below.
                if (Float.valueOf(data.getTargetPrice())>Float.valueOf(price)){
                    return;
                }
            } catch (Exception e) {

            }
            if (TextUtils.isEmpty(price)) {
                return;
            }
            // The result carries the coupon id, its threshold and its amount. The context must be
            // a MyYouHuiQuanActivity, or the casts below throw.
            Intent i = new Intent();
            i.putExtra("id", data.getUcouponId());
            i.putExtra("priceman", data.getTargetPrice());
            i.putExtra("price", data.getCouponPrice());
            ((MyYouHuiQuanActivity) context).setResult(Params.N101, i);
            ((MyYouHuiQuanActivity) context).finish();
        }
    }
}
