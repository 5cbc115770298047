/*
 * Lists medical service entries. Each row shows a name, a remark, a sales count and an icon loaded
 * through Glide. A tap opens one of two screens, chosen by the isjisu flag at the moment of the
 * tap, and passes the service's name and id to whichever screen opens.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YuYueLeiXingDetailActivity;
import com.evnorix.guochuang.gcbean.YuYueLeiXingListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.yishengjishushangmen.YiShengDengJiActivity;

public class GAYuYueLeiXingAdapter extends RecyclerAdapter<YuYueLeiXingListM.ObjectBean.MedicalServiceListBean> {
    private boolean isfirst = true;
    /**
     * False by default, so taps open YuYueLeiXingDetailActivity until setIsjisu(true) is called.
     * The flag is read on each tap, so changing it affects later taps without rebinding the rows.
     */
    private boolean isjisu = false;
    private Context context;

    public boolean isIsjisu() {
        return isjisu;
    }

    public void setIsjisu(boolean isjisu) {
        this.isjisu = isjisu;
    }

    public GAYuYueLeiXingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<YuYueLeiXingListM.ObjectBean.MedicalServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YuYueLeiXingListM.ObjectBean.MedicalServiceListBean> {
        RoundImageView img_head;
        TextView tv_name, tv_desc, tv_count, tv_price;

        public ItemHolder(RecyclerAdapter adapter, ViewGroup parent) {
            // Uses the gclay_remen_item row layout. The adapter argument is ignored.
            super(parent, R.layout.gclay_remen_item);
        }

        @Override
        public void setData(YuYueLeiXingListM.ObjectBean.MedicalServiceListBean data) {
            super.setData(data);
            tv_name.setText(data.getMedicalServiceName());
            tv_desc.setText(data.getRemark());
            // Puts a fixed label before the count, so a saleCount of 35 shows as "已售：35".
            tv_count.setText("已售：" + data.getSaleCount());
            // The image URL is the shared base path plus the icon's relative path. The launcher
            // icon is used as both the placeholder and the error image.
            Glide.with(context).load(HttpIp.BaseImgPath + data.getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_desc = findViewById(R.id.tv_desc);
            tv_count = findViewById(R.id.tv_count);
            tv_price = findViewById(R.id.tv_price);
        }

        @Override
        public void onItemViewClick(YuYueLeiXingListM.ObjectBean.MedicalServiceListBean data) {
            super.onItemViewClick(data);
            // Both branches put the same "name" and "id" extras. Only the target activity differs.
            if (isjisu) {
                Intent i = new Intent(context, YiShengDengJiActivity.class);
                i.putExtra("name", data.getMedicalServiceName());
                i.putExtra("id", data.getMedicalServiceId());
                context.startActivity(i);
            } else {
                Intent i = new Intent(context, YuYueLeiXingDetailActivity.class);
                i.putExtra("name", data.getMedicalServiceName());
                i.putExtra("id", data.getMedicalServiceId());
                context.startActivity(i);
            }
        }
    }
}
