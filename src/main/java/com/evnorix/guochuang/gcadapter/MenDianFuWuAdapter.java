/*
 * Shows a store's service products as rows from kclay_mendianfuwu_item, each with a name and a
 * round image. Tapping a row opens FuWuChanPinDetailActivity. The owning screen supplies the store
 * id through setStoreId. That value is read only when a row is clicked, so it can be set at any
 * time before the first tap. Each ItemHolder finds its views in onInitializeView and refills them
 * in setData.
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
import com.evnorix.guochuang.gcactivity.FuWuChanPinDetailActivity;
import com.evnorix.guochuang.gcbean.MenDianFuWuListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class MenDianFuWuAdapter extends RecyclerAdapter<MenDianFuWuListM.ObjectBean> {

    private boolean isfirst = true;
    private Context context;
    /**
     * The store the listed products belong to. It is sent as "sid" with every row tap and stays
     * null until setStoreId is called.
     */
    private String storeId;
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public MenDianFuWuAdapter(Context _context) {
        super(_context);

        this.context = _context;

    }

    @Override
    public BaseViewHolder<MenDianFuWuListM.ObjectBean> onCreateBaseViewHolder(final ViewGroup parent, int viewType) {

        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<MenDianFuWuListM.ObjectBean> {
        RoundImageView img_head;
        TextView tv_name;

        public ItemHolder(MenDianFuWuAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.kclay_mendianfuwu_item);
        }

        @Override
        public void setData(MenDianFuWuListM.ObjectBean mhosNews) {
            super.setData(mhosNews);

            tv_name.setText(mhosNews.getProductName());
            // getProductHead() is joined to HttpIp.BaseImgPath to form the URL. The launcher icon
            // appears while the image loads and remains if loading fails.
            Glide.with(context).load(HttpIp.BaseImgPath + mhosNews.getProductHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            // setData writes to these fields, so the lookups have to come first.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);

        }

        @Override
        public void onItemViewClick(MenDianFuWuListM.ObjectBean mhosNews) {
            super.onItemViewClick(mhosNews);
            Intent intent = new Intent(context, FuWuChanPinDetailActivity.class);
            // One tap sends the product id, the product name and the store id, so the detail
            // screen gets both the product and its store.
            intent.putExtra("id", mhosNews.getStoreProductId());
            intent.putExtra("name", mhosNews.getProductName());
            intent.putExtra("sid", storeId);
            context.startActivity(intent);
        }
    }


}
