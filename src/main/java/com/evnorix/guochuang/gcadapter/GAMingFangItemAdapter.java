/*
 * Lists prescription entries, with each row showing four text fields of one bean, and opens the
 * prescription detail screen for the tapped row. onCreateBaseViewHolder builds an ItemHolder. Its
 * onInitializeView finds the four text views, setData fills them, and onItemViewClick sends the
 * prescription id to the detail activity through the adapter's context.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMingFangItemM;
import com.evnorix.guochuang.yisheng.YaoFangDetailActivity;

public class GAMingFangItemAdapter extends RecyclerAdapter<GAMingFangItemM.ObjectBean.PrescriptionListBean> {
    private boolean isjisu = false;

    public boolean isIsjisu() {
        return isjisu;
    }

    public void setIsjisu(boolean isjisu) {
        this.isjisu = isjisu;
    }

    private boolean isfirst = true;
    private Context context;

    public GAMingFangItemAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<GAMingFangItemM.ObjectBean.PrescriptionListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAMingFangItemM.ObjectBean.PrescriptionListBean> {
        TextView tv_name, tv_zhize, tv_yongfa, tv_info;

        public ItemHolder(GAMingFangItemAdapter adapter, ViewGroup parent) {
            // Each holder inflates the row layout once, and later setData calls reuse those views
            // as rows scroll.
            super(parent, R.layout.galay_mingfangitem_item);
        }

        @Override
        public void setData(GAMingFangItemM.ObjectBean.PrescriptionListBean content) {
            // The four text views are assigned in onInitializeView; running this before that would
            // hit null fields.
            super.setData(content);
            // Each text goes in exactly as its getter returns it, with no prefix or formatting,
            // unlike the price rows that add a currency sign.
            tv_name.setText(content.getEfficacyName());
            tv_zhize.setText(content.getDiagnosis());
            tv_yongfa.setText(content.getPrescriptionUsage());

            tv_info.setText(content.getPrescriptionContent());


        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = findViewById(R.id.tv_name);
            tv_zhize = findViewById(R.id.tv_zhize);
            tv_yongfa = findViewById(R.id.tv_yongfa);
            tv_info = findViewById(R.id.tv_info);

        }

        @Override
        public void onItemViewClick(GAMingFangItemM.ObjectBean.PrescriptionListBean content) {
            super.onItemViewClick(content);

            Intent intent = new Intent(context, YaoFangDetailActivity.class);
            // Only the prescription id is passed, keyed as id, so the detail screen receives
            // nothing else from the row.
            intent.putExtra("id", content.getPrescriptionId());
            context.startActivity(intent);


        }
    }

}
