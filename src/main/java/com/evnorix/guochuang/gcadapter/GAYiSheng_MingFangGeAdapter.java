/*
 * Binds a list of efficacy entries to RecyclerView rows. Each row shows the entry's efficacy name,
 * and tapping it opens MingFangListActivity with that entry's efficacy id as the extra "id". The
 * adapter creates one ItemHolder per row. The holder finds its TextView in onInitializeView, and
 * setData depends on that lookup having already happened.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMingFangGe_GongXiaoMingFangM;
import com.evnorix.guochuang.yisheng.MingFangListActivity;
import com.yolanda.nohttp.rest.Request;

public class GAYiSheng_MingFangGeAdapter extends RecyclerAdapter<GAMingFangGe_GongXiaoMingFangM.ObjectBean.EfficacyListBean> {


    private Context context;
    public SharedPreferences sp;

    private boolean isfirst=true;

    public Request<String> mRequest;

    public GAYiSheng_MingFangGeAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAMingFangGe_GongXiaoMingFangM.ObjectBean.EfficacyListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAMingFangGe_GongXiaoMingFangM.ObjectBean.EfficacyListBean> {
        TextView tvName;

        public ItemHolder(ViewGroup itemView) {
            super(itemView, R.layout.galay_mingfeng_item);
        }

        @Override
        public void setData(GAMingFangGe_GongXiaoMingFangM.ObjectBean.EfficacyListBean object) {
            super.setData(object);
            // Any exception while setting the label is swallowed, so one bad row keeps its old
            // text instead of crashing the list. A null tvName or a getter that throws would both
            // land here.
            try {
                tvName.setText(object.getEfficacyName());
            } catch (Exception e) {
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvName = (TextView) findViewById(R.id.tv_name);
        }

        @Override
        public void onItemViewClick(GAMingFangGe_GongXiaoMingFangM.ObjectBean.EfficacyListBean object) {
            super.onItemViewClick(object);
            // The intent is built from the adapter's stored context, not from the row view. The
            // hosting screen therefore launches the activity, and every tap starts a new one.
            Intent intent = new Intent(context, MingFangListActivity.class);
            intent.putExtra("id", object.getEfficacyId());
            context.startActivity(intent);
        }
    }

}
