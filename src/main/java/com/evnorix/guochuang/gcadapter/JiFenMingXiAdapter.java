/*
 * Backs a recycler list of points history entries. Each row shows the entry's description,
 * creation date and raw points type, plus the credits with a sign derived from that type.
 * ItemHolder binds its four text views in onInitializeView and fills them in setData. Tapping a
 * row does nothing beyond the base class.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.JiFenMingXiM;

public class JiFenMingXiAdapter extends RecyclerAdapter<JiFenMingXiM.ObjectBean.PointsDetailsListBean> {

    private boolean isfirst = true;

    private Context context;

    public JiFenMingXiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<JiFenMingXiM.ObjectBean.PointsDetailsListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<JiFenMingXiM.ObjectBean.PointsDetailsListBean> {
        TextView tv_jine, tv_name,tv_date,tv_type;
        public ItemHolder(JiFenMingXiAdapter jiFenMingXiAdapter, ViewGroup parent) {
            super(parent, R.layout.kclay_jifenmingxi_item);
        }

        @Override
        public void setData(final JiFenMingXiM.ObjectBean.PointsDetailsListBean object) {
            super.setData(object);
            tv_name.setText(object.getDescription());
            tv_date.setText(object.getCreateDate());
            // Type "1" gets a "+" prefix and every other type gets "-". Credits "20" with type "2"
            // show as "-20". A null type throws, since equals is called on it.
            if (object.getPointsType().equals("1")){
                tv_jine.setText("+"+object.getCredits());
            }else {
                tv_jine.setText("-"+object.getCredits());
            }

            // The raw type code is shown as is, not translated into a label.
            tv_type.setText(object.getPointsType());
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_jine = (TextView) findViewById(R.id.tv_jine);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_type = (TextView) findViewById(R.id.tv_type);
        }

        @Override
        public void onItemViewClick(JiFenMingXiM.ObjectBean.PointsDetailsListBean object) {
            super.onItemViewClick(object);

        }
    }
}
