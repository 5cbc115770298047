/*
 * Displays medical-record rows, each with a creation date, a title and a round head image, and
 * opens the record's detail screen when a row is tapped. At construction the adapter opens the
 * SharedPreferences file info in private mode. It then creates an ItemHolder per row. The holder
 * finds its views in onInitializeView, fills them in setData and, on click, passes the record id
 * to the detail activity using the adapter's context.
 */
package com.evnorix.guochuang.gcadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMyBingLiListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.MyBingLiDetailActivity;
import com.yolanda.nohttp.rest.Request;

public class GAMyBingLiAdapter extends RecyclerAdapter<GAMyBingLiListM.ObjectBean.PhysicalListBean> {

    private boolean isfirst = true;
    private Context context;
    public Request<String> mRequest;
    public SharedPreferences sp;

    public GAMyBingLiAdapter(Context context) {
        super(context);
        this.context = context;
        // The file is opened once per adapter from the context given at construction, and
        // MODE_PRIVATE limits it to this app.
        sp = context.getSharedPreferences("info", Activity.MODE_PRIVATE);

    }

    @Override
    public BaseViewHolder<GAMyBingLiListM.ObjectBean.PhysicalListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAMyBingLiListM.ObjectBean.PhysicalListBean> {
        TextView tvDate, tvName;
        RoundImageView imgHead;

        public ItemHolder(GAMyBingLiAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_mybingli_item);
        }

        @Override
        public void setData(GAMyBingLiListM.ObjectBean.PhysicalListBean content) {
            super.setData(content);
            // The three steps run in order inside one try, so if one throws, the later ones are
            // skipped and the exception is dropped. For example, a failure in the image step
            // leaves the title unset while the date is already shown.
            try {
                tvDate.setText(content.getCreateDate());
                // The head image address is the base path plus the bean's head value, with the
                // launcher icon as both the placeholder and the error image.
                Glide.with(context).load(HttpIp.BaseImgPath+content.getHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(content.getTitle());

            } catch (Exception e) {

            }

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvDate = findViewById(R.id.tv_date);
            tvName = findViewById(R.id.tv_name);
            imgHead = findViewById(R.id.img_head);
        }

        @Override
        public void onItemViewClick(GAMyBingLiListM.ObjectBean.PhysicalListBean content) {
            super.onItemViewClick(content);
            Intent intent =new Intent(context, MyBingLiDetailActivity.class);
            // The record is identified to the detail screen only by its medical-record id, under
            // the key id.
            intent.putExtra("id",content.getMedicalRecordId());
            context.startActivity(intent);

        }
    }

}
