/*
 * Shows the first level of a disease list, one name per row. Tapping a row opens
 * JiBingFenLei2Activity for that disease id. Before launching, it stores the hosting activity in
 * Params.Temp_JiBingFenLei1Activity so the second-level list can close this screen after a choice
 * is made.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAJiBingListM;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.JiBingFenLei1Activity;
import com.evnorix.guochuang.wo.JiBingFenLei2Activity;

public class GAJiBing1Adapter extends RecyclerAdapter<GAJiBingListM.ObjectBean.DiseaseListBean> {
    private Context context;
    private boolean isfirst = true;

    public GAJiBing1Adapter(Context _act) {
        super(_act);
        // The context must be a JiBingFenLei1Activity, because the click handler casts it.
        this.context = _act;
    }

    @Override
    public BaseViewHolder<GAJiBingListM.ObjectBean.DiseaseListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAJiBingListM.ObjectBean.DiseaseListBean> {
        RoundImageView img_head;
        TextView tv_name;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_jibing_item);
        }

        @Override
        public void setData(final GAJiBingListM.ObjectBean.DiseaseListBean object) {

            super.setData(object);
            // Unlike the other adapters, there is no try, so an exception here reaches the caller.
            tv_name.setText(object.getDiseaseName());
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = (TextView) findViewById(R.id.tv_name);
        }

        @Override
        public void onItemViewClick(GAJiBingListM.ObjectBean.DiseaseListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, JiBingFenLei2Activity.class);
            // The second-level screen receives only the disease id, under the key "id".
            intent.putExtra("id",object.getDiseaseId());
            // Stored before startActivity so GAJiBing2Adapter can call finish on it. A context
            // that is not a JiBingFenLei1Activity throws ClassCastException here, and the screen
            // never opens.
            Params.Temp_JiBingFenLei1Activity= (JiBingFenLei1Activity)context;
            context.startActivity(intent);
        }

    }


}
