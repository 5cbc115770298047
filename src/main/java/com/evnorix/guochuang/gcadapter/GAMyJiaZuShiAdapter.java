/*
 * Lists family-history records, one row per relative's illness, showing the creation date,
 * relationship, disease name and onset period. ItemHolder binds its four TextViews in
 * onInitializeView, and setData writes each bean's values into them. Tapping a row runs only the
 * base click handling.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAJiaZuShiListM;
import com.yolanda.nohttp.rest.Request;

public class GAMyJiaZuShiAdapter extends RecyclerAdapter<GAJiaZuShiListM.ObjectBean.FamilyHistoryListBean> {
    public Request<String> mRequest;
    private boolean isfirst = true;
    private Context context;
    public SharedPreferences sp;

    public GAMyJiaZuShiAdapter(Context _context) {
        super(_context);
        context = _context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAJiaZuShiListM.ObjectBean.FamilyHistoryListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAJiaZuShiListM.ObjectBean.FamilyHistoryListBean> {
        TextView tvDate, tvName,tvJiBing,tvNianXian;

        public ItemHolder(GAMyJiaZuShiAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_jiazushi_item);
        }

        @Override
        public void onItemViewClick(GAJiaZuShiListM.ObjectBean.FamilyHistoryListBean object) {
            super.onItemViewClick(object);
        }

        @Override
        public void setData(GAJiaZuShiListM.ObjectBean.FamilyHistoryListBean object) {
            super.setData(object);
            // Fields are set in order, so an exception partway through leaves the later fields
            // showing their old text; the exception itself is ignored.
            try {
                tvDate.setText(object.getCreateDate());
                tvName.setText(object.getRelationshipName());
                // The onset period is shown after a fixed label, and its value comes from
                // getDiseaseDate.
                tvNianXian.setText("发病年限："+object.getDiseaseDate());
                tvJiBing.setText(object.getDiseaseName());
            } catch (Exception e) {
            }
        }


        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvJiBing = (TextView) findViewById(R.id.tv_jibing);
            // tvNianXian is bound to the view whose id is tv_nianfen.
            tvNianXian = (TextView) findViewById(R.id.tv_nianfen);

        }

    }

}
