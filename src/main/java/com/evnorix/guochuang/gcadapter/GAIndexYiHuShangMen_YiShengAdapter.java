/*
 * Lists medical services with a price, a name and an HTML remark. The static tag chooses both the
 * row icon and which detail screen a tap opens. Because tag is static, changing it affects every
 * instance of this adapter. Rows that are already bound keep their icon until they are bound
 * again.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuLiLeiXingDetailActivity;
import com.evnorix.guochuang.gcactivity.YuYueLeiXingDetailActivity;
import com.evnorix.guochuang.gcbean.IndexYiHuShangMenM;

public class GAIndexYiHuShangMen_YiShengAdapter extends RecyclerAdapter<IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean> {
    private Context context;
    private boolean isfirst = true;
    /**
     * Any value other than 1 takes the else branches. For example, 2 and 0 both pick
     * pharmacy_icon13 and open HuLiLeiXingDetailActivity.
     */
    public static int tag = 1;//1就诊  2.护理

    public GAIndexYiHuShangMen_YiShengAdapter(Context _act) {
        super(_act);
        this.context = _act;
    }

    @Override
    public BaseViewHolder<IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean> {
        ImageView img_head;
        TextView tv_name, tv_type, tv_price;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yihushangmen_yisheng_item);
        }

        @Override
        public void setData(final IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean object) {

            super.setData(object);
            try {
                // String concatenation builds the price text. A price of 50 gives "￥50/次", and a
                // null price gives "￥null/次".
                tv_price.setText("￥" + object.getPrimaryPrice() + "/次");
                tv_name.setText(object.getMedicalServiceName());
                // A null remark shows as empty text. Otherwise Html.fromHtml turns the markup into
                // styled text instead of showing the raw tags.
                tv_type.setText(object.getRemark() == null ? "" : Html.fromHtml(object.getRemark()));
            } catch (Exception e) {

            }
            // A separate try keeps the icon being set even when the text binding above threw.
            try {
                if (tag == 1) {
                    img_head.setImageResource(R.mipmap.pharmacy_icon12);
                } else {
                    img_head.setImageResource(R.mipmap.pharmacy_icon13);
                }

            } catch (Exception e) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_price = (TextView) findViewById(R.id.tv_price);
        }

        @Override
        public void onItemViewClick(IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean object) {
            // Both branches pass the same two extras, the service name and its id. Only the target
            // screen depends on tag.
            super.onItemViewClick(object);
            Intent i;
            if (tag == 1) {
                i = new Intent(context, YuYueLeiXingDetailActivity.class);
            } else {
                i = new Intent(context, HuLiLeiXingDetailActivity.class);
            }
            i.putExtra("name", object.getMedicalServiceName());
            i.putExtra("id", object.getMedicalServiceId());
            context.startActivity(i);
        }

    }


}
