/*
 * Binds nursing-service entries into list rows and sends a tapped row to one of two screens. Each
 * row shows the price per visit, the service name, a remark rendered as HTML, the sales count and
 * an image that Glide loads from HttpIp.BaseImgPath plus the entry's image path. The owner sets
 * the isjisu flag through setIsjisu, and it decides which screen a tap opens. The flag is read
 * when the tap happens, so changing it takes effect without binding the rows again.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuLiLeiXingDetailActivity;
import com.evnorix.guochuang.gcbean.HuShiHuLiLeiXingM;
import com.evnorix.guochuang.hushijisushangmen.HuShiDengJiActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GAHuShiHuLiLeiXingAdapter  extends RecyclerAdapter<HuShiHuLiLeiXingM.ObjectBean.ServiceListBean> {

    private Context context;
    public GAHuShiHuLiLeiXingAdapter(Context _context) {
        super(_context);
        this.context=_context;
    }

    @Override
    public BaseViewHolder<HuShiHuLiLeiXingM.ObjectBean.ServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new GAHuShiHuLiLeiXingAdapter.ItemHolder(parent);
    }
    private boolean isfirst = true;
    private boolean isjisu=false;

    public boolean isIsjisu() {
        return isjisu;
    }

    public void setIsjisu(boolean isjisu) {
        this.isjisu = isjisu;
    }

    class ItemHolder extends BaseViewHolder<HuShiHuLiLeiXingM.ObjectBean.ServiceListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_count;
        TextView tv_price;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.gclay_remen_item);
        }
        @Override
        public void setData(HuShiHuLiLeiXingM.ObjectBean.ServiceListBean object) {
            super.setData(object);
            // The price is shown as currency per visit, so a price of 120 appears as "￥120/次".
            tv_price.setText("￥"+object.getPrice()+"/次");
            tv_name.setText(object.getNursingServiceName());
            // The remark is parsed as HTML, so tags in it format the text instead of showing
            // literally. A null remark shows as empty.
            tv_desc.setText(object.getRemark() == null ? "" : Html.fromHtml(object.getRemark()));
            tv_count.setText("已售："+object.getSaleCount());
            // The launcher icon shows while the image loads and again if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getImgs())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to these fields, so they must be found here before any row is bound.
            img_head=findViewById(R.id.img_head);
            tv_name=findViewById(R.id.tv_name);
            tv_desc=findViewById(R.id.tv_desc);
            tv_count=findViewById(R.id.tv_count);
            tv_price=findViewById(R.id.tv_price);
        }

        @Override
        public void onItemViewClick(HuShiHuLiLeiXingM.ObjectBean.ServiceListBean object) {
            super.onItemViewClick(object);
            // True opens the registration screen and false opens the detail screen. Both branches
            // pass the same "name" and "id" extras, so the two screens read the service by the
            // same keys.
            if (isjisu){
                Intent intent=new Intent(context, HuShiDengJiActivity.class);
                intent.putExtra("name",object.getNursingServiceName());
                intent.putExtra("id",object.getNursingServiceId());
                context.startActivity(intent);
            }else {
                Intent intent=new Intent(context, HuLiLeiXingDetailActivity.class);
                intent.putExtra("id",object.getNursingServiceId());
                intent.putExtra("name",object.getNursingServiceName());
                context.startActivity(intent);
            }

        }
    }

}
