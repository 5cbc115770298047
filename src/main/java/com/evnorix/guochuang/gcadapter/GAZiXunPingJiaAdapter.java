/*
 * Shows health evaluation entries in a list. Each row has the user's name, the evaluation text and
 * the user's head image, loaded through Glide from the shared image base path. Rows are for
 * display only.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAZiXunPingJiaListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GAZiXunPingJiaAdapter extends RecyclerAdapter<GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean> {
    private boolean isfirst = true;
    private Context context;

    public GAZiXunPingJiaAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so each row uses galay_zixunpingjia_item.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean> {
        RoundImageView img_head;
        TextView tv_name, tv_content;

        public ItemHolder(RecyclerAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_zixunpingjia_item);
        }

        @Override
        public void setData(GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean data) {
            super.setData(data);
            tv_name.setText(data.getUserName());
            tv_content.setText(data.getContent());
            // The URL is the base path joined to getUserHead. The launcher icon shows while the
            // image loads and stays if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + data.getUserHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_content = findViewById(R.id.tv_content);
        }

        @Override
        public void onItemViewClick(GAZiXunPingJiaListM.ObjectBean.HealthEvaluatesBean data) {
            // Only the base class's tap handling runs. No screen opens and no state changes.
            super.onItemViewClick(data);
        }
    }
}
