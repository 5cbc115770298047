/*
 * Lists a pharmacy's drugs in a recycler list with a name, image, price and a plus/minus quantity
 * control that writes to a cart through the hosting activity. Each row's count is kept in the bean
 * as a string. setData shows or hides the minus button and the count based on that value. The
 * click handlers send the new count to addCar on the host and then store it in the bean. Tapping
 * the row itself opens the drug detail screen with the drug id.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YaoPinDetailActivity;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.jisuyaopin.YaoDianDetailActivity;
import com.evnorix.guochuang.jisuyaopin.YaoDianYaoPinSearchActivity;
import com.evnorix.guochuang.share.HttpIp;

/**
 * 商品列表
 */
public class YaoDianYaoPinListAdapter extends RecyclerAdapter<YaoDianIndexM.ObjectBean.DrugsBean> {
    private boolean isfirst = true;
    /**
     * Used for image loading and for starting the detail screen, and cast to the host activity to
     * reach addCar.
     */
    private Context context;

    public YaoDianYaoPinListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<YaoDianIndexM.ObjectBean.DrugsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<YaoDianIndexM.ObjectBean.DrugsBean> {
        ImageView img_head;
        TextView tv_name, tv_xianjia;
        Button btn_jia, btn_jian;
        TextView tv_num;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yaodianyaopin_item);
        }

        @Override
        public void setData(final YaoDianIndexM.ObjectBean.DrugsBean object) {
            super.setData(object);
            tv_name.setText(object.getDrugName());

            Glide.with(context).load(HttpIp.BaseImgPath + object.getImgs())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);

            tv_xianjia.setText("￥" + object.getAmount());

            // A count of "0" hides the minus button and the number; any other value shows both of
            // them along with the plus button.
            tv_num.setText(object.getUserDrugCount());
            if (object.getUserDrugCount().equals("0")) {
                btn_jian.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
            } else {
                btn_jian.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                btn_jia.setVisibility(View.VISIBLE);
            }
            // The host is first cast to YaoDianDetailActivity. If that throws, as when the list
            // sits in YaoDianYaoPinSearchActivity, the same call goes to that activity instead. A
            // count of "2" sends "3", then the bean is set to "3". The row's text and visibility
            // change only when setData runs again.
            btn_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ((YaoDianDetailActivity) context).addCar(object.getDrugId(), "" + (Integer.valueOf(object.getUserDrugCount()) + 1));

                    } catch (Exception e) {
                        ((YaoDianYaoPinSearchActivity) context).addCar(object.getDrugId(), "" + (Integer.valueOf(object.getUserDrugCount()) + 1));
                    }
                    object.setUserDrugCount("" + (Integer.valueOf(object.getUserDrugCount()) + 1));

                }
            });
            // Going from "1" sends and stores "0", and going from "4" sends and stores "3". The
            // same two-step cast as the plus button decides which activity receives the new count.
            btn_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.valueOf(object.getUserDrugCount()) - 1 == 0) {
                        try {
                            ((YaoDianDetailActivity) context).addCar(object.getDrugId(), "0");

                        } catch (Exception e) {
                            ((YaoDianYaoPinSearchActivity) context).addCar(object.getDrugId(), "0");
                        }
                        object.setUserDrugCount("0");
                    } else {
                        try {
                            ((YaoDianDetailActivity) context).addCar(object.getDrugId(), "" + (Integer.valueOf(object.getUserDrugCount()) - 1));
                        } catch (Exception e) {
                            ((YaoDianYaoPinSearchActivity) context).addCar(object.getDrugId(), "" + (Integer.valueOf(object.getUserDrugCount()) - 1));

                        }
                        object.setUserDrugCount("" + (Integer.valueOf(object.getUserDrugCount()) - 1));
                    }

                }
            });

        }


        /**
         * The price field tv_xianjia is bound to the view with id tv_price.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_xianjia = (TextView) findViewById(R.id.tv_price);

            tv_num = (TextView) findViewById(R.id.tv_num);
            btn_jia = (Button) findViewById(R.id.btn_jia);
            btn_jian = (Button) findViewById(R.id.btn_jian);

        }


        /**
         * Opens YaoPinDetailActivity with the drug id under "id"; the plus and minus buttons have
         * their own listeners, set in setData.
         */
        @Override
        public void onItemViewClick(YaoDianIndexM.ObjectBean.DrugsBean object) {
            super.onItemViewClick(object);

            Intent intent = new Intent(context, YaoPinDetailActivity.class);
            intent.putExtra("id", object.getDrugId());
            context.startActivity(intent);
        }
    }
}
