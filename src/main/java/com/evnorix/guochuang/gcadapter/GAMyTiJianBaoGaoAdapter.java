/*
 * Binds physical-exam report beans to recycler rows through the lemon RecyclerAdapter.
 * onCreateBaseViewHolder makes an ItemHolder for each row. onInitializeView finds its three text
 * views and its round image in the item layout, and setData fills them with the bean's creation
 * date, hospital name and title and loads its image with Glide. Tapping a row starts
 * TiJianBaoGaoDetailActivity with the bean's physical id, using the Context kept by the
 * constructor.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMyTiJianBaoGaoListN;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.TiJianBaoGaoDetailActivity;
import com.yolanda.nohttp.rest.Request;

public class GAMyTiJianBaoGaoAdapter extends RecyclerAdapter<GAMyTiJianBaoGaoListN.ObjectBean.PhysicalListBean> {
    private boolean isfirst = true;
    private Context context;
    public SharedPreferences sp;
    public Request<String> mRequest;
    public GAMyTiJianBaoGaoAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }
    @Override
    public BaseViewHolder<GAMyTiJianBaoGaoListN.ObjectBean.PhysicalListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<GAMyTiJianBaoGaoListN.ObjectBean.PhysicalListBean> {
        TextView tvDate;
        TextView tvName;
        TextView tvType;
        RoundImageView imgHead;
        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_mytijiaobaogao_item);
        }
        @Override
        public void setData(GAMyTiJianBaoGaoListN.ObjectBean.PhysicalListBean object) {
            super.setData(object);
            // Any exception while binding, such as a null bean, is swallowed. The row then keeps
            // whatever its views held before the failing line, possibly values from an earlier
            // bean, since holders are reused.
            try {
                tvDate.setText(object.getCreateDate());
                tvType.setText(object.getHospitalName());
                // The image URL is HttpIp.BaseImgPath followed by the bean's image path; the
                // launcher icon shows while loading and when the load fails.
                Glide.with(context).load(HttpIp.BaseImgPath + object.getImgs()).placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getPhysicalTitle());
            } catch (Exception e) {

            }
        }
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvType = (TextView) findViewById(R.id.tv_type);
        }
        @Override
        public void onItemViewClick(GAMyTiJianBaoGaoListN.ObjectBean.PhysicalListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, TiJianBaoGaoDetailActivity.class);
            // The detail screen gets only the physical id, under the key "id".
            intent.putExtra("id", object.getPhysicalId());
            context.startActivity(intent);
        }
    }
}
