/*
 * Binds a list of service entries to rows of the galay_taocan_item layout, showing a nurse's name,
 * level and hospital next to a round head image. The adapter creates one ItemHolder per row. The
 * holder looks up its views in onInitializeView and then refills them in setData each time a row
 * is bound, using the adapter's context to load the image. Tapping a row runs only the base click
 * behaviour.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.HuShiLieBiaoM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GATaoCanKaListAdapter extends RecyclerAdapter<HuShiLieBiaoM.ObjectBean.ServiceListBean> {

    /**
     * Kept so the inner holders can hand it to Glide; Glide.with ties each image request to this
     * context's lifecycle.
     */
    private Context context;
    private boolean isfirst = true;

    public GATaoCanKaListAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<HuShiLieBiaoM.ObjectBean.ServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<HuShiLieBiaoM.ObjectBean.ServiceListBean> {

        RoundImageView img_head;
        TextView tv_name, tv_title, tv_jibie, tv_price, tv_type, btn_yuyue, btn_zhifu;

        public ItemHolder(GATaoCanKaListAdapter adapter, ViewGroup parent) {
            // The base constructor inflates galay_taocan_item into parent; the adapter argument is
            // not stored.
            super(parent, R.layout.galay_taocan_item);
        }

        @Override
        public void setData(HuShiLieBiaoM.ObjectBean.ServiceListBean object) {
            super.setData(object);
            tv_price.setText("￥100");
            tv_name.setText(object.getNurseName());
            tv_jibie.setText(object.getNurseLevel());
            tv_price.setText(object.getNurseAdept());
            tv_title.setText(object.getHospitalName());
            // The bean's image path is appended to HttpIp.BaseImgPath to form the URL; the
            // launcher icon shows while loading and stays in place if the load fails.
            Glide.with(context).load( HttpIp.BaseImgPath + object.getNurseHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to these fields without checks, so it relies on these lookups having
            // run first and on each id existing in the layout.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_jibie = (TextView) findViewById(R.id.tv_jibie);
            tv_price = (TextView) findViewById(R.id.tv_price);
            btn_yuyue = (TextView) findViewById(R.id.btn_yuyue);
            btn_zhifu = (TextView) findViewById(R.id.btn_zhifu);

        }

        @Override
        public void onItemViewClick(HuShiLieBiaoM.ObjectBean.ServiceListBean object) {
            super.onItemViewClick(object);

        }
    }

}
