/*
 * Lists records in a RecyclerView, one ItemHolder per row, and opens a detail screen when a row is
 * tapped. onInitializeView finds the six text views, setData fills them from the bean, and
 * onItemViewClick starts YiAnDetailActivity with the record's ID.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAYiAnListM;
import com.evnorix.guochuang.yisheng.YiAnDetailActivity;

public class GAYiAnListAdapter extends RecyclerAdapter<GAYiAnListM.ObjectBean.ConsiliaListBean> {


    private Context context;

    private boolean isShowPrice = true;

    private boolean isfirst = true;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public GAYiAnListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GAYiAnListM.ObjectBean.ConsiliaListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAYiAnListM.ObjectBean.ConsiliaListBean> {
        TextView tv_name, tv_scdate, tv_age, tv_yianname, tv_zldate, tv_sex;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yian_item);
        }

        @Override
        public void setData(GAYiAnListM.ObjectBean.ConsiliaListBean object) {
            super.setData(object);
            tv_yianname.setText(object.getConsiliaName());
            tv_name.setText(object.getPatientName());
            // Only the exact string "1" shows 男, and any other value, including an empty one,
            // shows 女. A null sex throws out of setData before the dates and the age are set.
            if(object.getSex().equals("1")){
                tv_sex.setText("男");
            }else {
                tv_sex.setText("女");
            }
            tv_zldate.setText(object.getVisitDate());
            tv_scdate.setText(object.getCreateDate());
            // The age gets the 岁 suffix, so an age of 30 shows as "30岁".
            tv_age.setText(object.getAge() + "岁");
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_scdate = (TextView) findViewById(R.id.tv_scdate);
            tv_age = (TextView) findViewById(R.id.tv_age);
            tv_yianname = (TextView) findViewById(R.id.tv_yianname);
            tv_zldate = (TextView) findViewById(R.id.tv_zldate);
            tv_sex = (TextView) findViewById(R.id.tv_sex);
        }

        @Override
        public void onItemViewClick(GAYiAnListM.ObjectBean.ConsiliaListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, YiAnDetailActivity.class);
            // The detail screen receives the record's ID under the "id" extra.
            intent.putExtra("id", object.getConsiliaId());
            context.startActivity(intent);
        }
    }

}
