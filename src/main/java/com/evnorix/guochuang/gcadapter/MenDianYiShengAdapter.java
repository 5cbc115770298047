/*
 * Lists a store's doctors as rows from kclay_mendianyisheng_item, each with a photo, a name and a
 * title, and marks guaranteed doctors with an extra label. Tapping a row opens
 * MenDianYiShengDetailActivity. The owning screen passes the store id through setStoreId, and the
 * detail screen receives it together with the doctor id. Each holder finds its views once in
 * onInitializeView and refills them in setData whenever a row is bound.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MenDianYiShengDetailActivity;
import com.evnorix.guochuang.gcbean.MenDianYiShengListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class MenDianYiShengAdapter extends RecyclerAdapter<MenDianYiShengListM.ObjectBean> {

    private boolean isfirst = true;
    private Context context;
    /**
     * Sent as "sid" on every tap; it stays null until setStoreId is called.
     */
    private String storeId;
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public MenDianYiShengAdapter(Context _context) {
        super(_context);

        this.context = _context;

    }

    @Override
    public BaseViewHolder<MenDianYiShengListM.ObjectBean> onCreateBaseViewHolder(final ViewGroup parent, int viewType) {

        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<MenDianYiShengListM.ObjectBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_zhicheng;
        TextView tv_yisheng;
        TextView tv_keshi;

        public ItemHolder(MenDianYiShengAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.kclay_mendianyisheng_item);
        }

        @Override
        public void setData(MenDianYiShengListM.ObjectBean mhosNews) {
            super.setData(mhosNews);

            tv_name.setText(mhosNews.getDoctorName());
            // getLevel() fills the title text. getDoctorHead() is joined to HttpIp.BaseImgPath for
            // the photo, and the launcher icon covers both loading and failure.
            tv_zhicheng.setText(mhosNews.getLevel());

            Glide.with(context).load(HttpIp.BaseImgPath + mhosNews.getDoctorHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);

            // Only the exact string "1" shows the label, and any other value hides it. Both
            // branches are needed because a recycled row would otherwise keep the label from an
            // earlier doctor.
            if(mhosNews.getIsGuarantee().equals("1"))
            {
                tv_yisheng.setVisibility(View.VISIBLE);
            }else{
                tv_yisheng.setVisibility(View.GONE);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            // setData uses these fields, so they must be looked up before any bind.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_zhicheng=(TextView) findViewById(R.id.tv_zhicheng);
            tv_yisheng=(TextView) findViewById(R.id.tv_yisheng);
            tv_keshi=(TextView) findViewById(R.id.tv_keshi);

        }

        @Override
        public void onItemViewClick(MenDianYiShengListM.ObjectBean mhosNews) {
            super.onItemViewClick(mhosNews);
            Intent intent = new Intent(context, MenDianYiShengDetailActivity.class);
            // The doctor id and the store id together tell the detail screen which doctor to show
            // and in which store.
            intent.putExtra("id", mhosNews.getDoctorId());
            intent.putExtra("sid", storeId);
            context.startActivity(intent);
        }
    }


}
