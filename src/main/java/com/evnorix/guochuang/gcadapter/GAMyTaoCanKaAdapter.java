/*
 * Lists a user's purchased package cards and offers either payment or booking on each row,
 * depending on the order's status and the uses left. setData fills a row from one order and sets
 * the remaining count to "package name + 还剩 N 次". It shows the pay button for any status other
 * than "1", and the book button when the status is "1" and uses remain. The book button routes by
 * the order type. Physical-exam orders go to a hospital picker, or to a confirmation that calls
 * save on the hosting MyTaoCanKaActivity. Doctor and nurse orders go to their own service lists.
 * The pay button opens AddTaoCanYuYueActivity with the order's name, amount and id.
 */
package com.evnorix.guochuang.gcadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMyTaoCanKaOrderListM;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.jiankangchaoshi.MyTaoCanKaActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_HuShiLieBiaoActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_YiShengLieBiaoActivity;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_YiYuanLieBiaoActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.rest.Request;

/**
 * Description:  套餐卡
 */

public class GAMyTaoCanKaAdapter extends RecyclerAdapter<GAMyTaoCanKaOrderListM.ObjectBean.PackagesOrderListBean> {

    private boolean isfirst = true;
    private Context context;
    public Request<String> mRequest;
    public SharedPreferences sp;


    public GAMyTaoCanKaAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", context.MODE_PRIVATE);

    }


    @Override
    public BaseViewHolder<GAMyTaoCanKaOrderListM.ObjectBean.PackagesOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    /**
     * Row holder inflated from galay_mytaocankao_item; onInitializeView must fill its fields
     * before setData writes to them.
     */
    class ItemHolder extends BaseViewHolder<GAMyTaoCanKaOrderListM.ObjectBean.PackagesOrderListBean> {
        RoundImageView imgHead;
        TextView tvOrdernum;
        TextView tvName;
        TextView tvType;
        TextView tvStatus;
        Button btn_zhifu;
        Button btn_yuyue;
        TextView tvPrice;
        LinearLayout lay_caozuo;
        TextView tvJibie;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_mytaocankao_item);
        }

        public void setData(final GAMyTaoCanKaOrderListM.ObjectBean.PackagesOrderListBean object) {
            super.setData(object);
            // Any exception while binding, such as a null type or status, or a count that is not
            // an integer, is caught and dropped. Binding stops at that point, and the rest of the
            // row keeps what it showed before.
            try {

                tvOrdernum.setText(object.getPackagesName());
                // Only doctor and nurse orders carry a level name. Other types hide the level
                // label with INVISIBLE rather than GONE, so the row layout keeps its space.
                if (object.getType().equals("doctor")) {
                    tvJibie.setVisibility(View.VISIBLE);
                    tvJibie.setText(object.getDoctorLevelName());
                } else if (object.getType().equals("nurser")) {
                    tvJibie.setVisibility(View.VISIBLE);
                    tvJibie.setText(object.getNurseLevelName());
                } else {
                    tvJibie.setVisibility(View.INVISIBLE);
                }


                Glide.with(context).load(HttpIp.BaseImgPath + object.getPackagesName()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getServiceName());
                // The remaining uses are count minus useCount, both parsed from strings. With
                // count "10" and useCount "3", the text is the package name followed by "还剩7次".
                tvType.setText(object.getPackagesName() + "还剩" + (Integer.valueOf(object.getCount()) - Integer.valueOf(object.getUseCount())) + "次");
                tvPrice.setText("￥" + object.getAmount());
                // The action area and both buttons start hidden on every bind, so a recycled row
                // never keeps a button from its previous order; the status branch below turns on
                // only what applies.
                lay_caozuo.setVisibility(View.GONE);
                btn_yuyue.setVisibility(View.GONE);
                btn_zhifu.setVisibility(View.GONE);
                // Status "1" marks a paid order. Every other value, including null-safe unknown
                // strings, falls to the unpaid branch.
                if (object.getStatus().equals("1")) {//已支付
                    lay_caozuo.setVisibility(View.VISIBLE);
                    tvStatus.setText("已支付");
                    btn_yuyue.setVisibility(View.VISIBLE);
                    // A paid card with no uses left hides the booking controls and replaces the
                    // remaining-count text with "套餐卡已用完". For example, count "5" and useCount "5"
                    // gives 0 and takes this path.
                    if ((Integer.valueOf(object.getCount()) - Integer.valueOf(object.getUseCount())) == 0) {
                        btn_yuyue.setVisibility(View.GONE);
                        lay_caozuo.setVisibility(View.GONE);
                        tvType.setText("套餐卡已用完");
                    }
                    btn_yuyue.setText("立即预约");
                    btn_yuyue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A physical-exam order without a hospital id sends the user to pick a
                            // hospital, carrying the exam id and the package order id. If a
                            // hospital is already set, the user only confirms, and booking happens
                            // directly.
                            if (object.getType().equals("physical")) {
                                if (TextUtils.isEmpty(object.getHospitalId())) {
                                    Intent intent = new Intent(context, TaoCan_YiYuanLieBiaoActivity.class);
                                    intent.putExtra("id", object.getPhysicalExaminationId());
                                    intent.putExtra("oid", object.getPackagesOrderId());
                                    context.startActivity(intent);
                                } else {
                                    // In this dialog the positive button is labelled "取消" and only
                                    // dismisses. The negative button, labelled "确认", triggers the
                                    // booking.
                                    new AlertDialog.Builder(context).setTitle("提示").setMessage("确认预约该体检吗？")
                                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The booking call needs the hosting context to be a
                                            // MyTaoCanKaActivity. With any other context, the cast
                                            // fails, the exception is swallowed, and the dialog
                                            // just closes.
                                            try {
                                                ((MyTaoCanKaActivity) context).save(object.getHospitalId(), object.getPackagesOrderId());
                                            } catch (Exception e) {
                                                System.out.print("");
                                            }
                                            dialog.dismiss();
                                        }
                                    }).show();
                                }
                            }
                            // Doctor and nurse orders pass the same extra keys, "id", "name",
                            // "doctorLevel" and "poid". For nurse orders, "doctorLevel" carries
                            // the nurse level, so the receiving list reads the same key for both.
                            if (object.getType().equals("doctor")) {
                                Intent intent = new Intent(context, TaoCan_YiShengLieBiaoActivity.class);
                                intent.putExtra("id", object.getMedicalServiceId());
                                intent.putExtra("name", object.getServiceName());
                                intent.putExtra("doctorLevel", object.getDoctorLevel());
                                intent.putExtra("poid", object.getPackagesOrderId());
                                context.startActivity(intent);
                            }
                            if (object.getType().equals("nurser")) {
                                Intent intent = new Intent(context, TaoCan_HuShiLieBiaoActivity.class);
                                intent.putExtra("id", object.getNursingServiceId());
                                intent.putExtra("name", object.getServiceName());
                                intent.putExtra("doctorLevel", object.getNurseLevel());
                                intent.putExtra("poid", object.getPackagesOrderId());
                                context.startActivity(intent);
                            }


                        }
                    });
                } else {
                    lay_caozuo.setVisibility(View.VISIBLE);
                    tvStatus.setText("未支付");
                    btn_zhifu.setVisibility(View.VISIBLE);
                }
                // The pay listener is attached on every bind, whatever the status. It is only
                // reachable when the unpaid branch has made btn_zhifu visible.
                btn_zhifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, AddTaoCanYuYueActivity.class);
                        intent.putExtra("name", object.getPackagesName());
                        intent.putExtra("price", object.getAmount());
                        intent.putExtra("oid", object.getPackagesOrderId());
                        context.startActivity(intent);

                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvJibie = (TextView) findViewById(R.id.tv_jibie);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            tvPrice = (TextView) findViewById(R.id.tv_price);
            btn_zhifu = (Button) findViewById(R.id.btn_zhifu);
            btn_yuyue = (Button) findViewById(R.id.btn_yuyue);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
        }


        @Override
        public void onItemViewClick(final GAMyTaoCanKaOrderListM.ObjectBean.PackagesOrderListBean object) {
            super.onItemViewClick(object);


        }


    }
}
