/*
 * Shows the second level of a disease list. Tapping a row records the chosen disease id and name
 * in static Params fields, then closes both list screens. The first-level screen is closed through
 * the reference GAJiBing1Adapter stored, and the current one through this adapter's context. Other
 * code reads the result from Params, not from an activity result.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAJiBingListM;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.JiBingFenLei2Activity;

public class GAJiBing2Adapter extends RecyclerAdapter<GAJiBingListM.ObjectBean.DiseaseListBean> {
    private Context context;
    private boolean isfirst = true;

    public GAJiBing2Adapter(Context _act) {
        super(_act);
        // The context must be a JiBingFenLei2Activity, because the click handler casts it to
        // finish the screen.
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
            // Both the id and the name are written before either screen closes, so the choice is
            // in place by the time the earlier screen resumes.
            Params.Temp_JIBINGID = object.getDiseaseId();
            Params.Temp_JIBINGName = object.getDiseaseName();
            // The stored first-level screen is finished only when one was stored. If this list was
            // reached without a click in GAJiBing1Adapter, only the current screen closes.
            if (Params.Temp_JiBingFenLei1Activity != null) {
                Params.Temp_JiBingFenLei1Activity.finish();
            }
            ((JiBingFenLei2Activity) context).finish();
        }

    }


}
