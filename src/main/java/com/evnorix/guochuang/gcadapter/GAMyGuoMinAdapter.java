/*
 * Lists allergy-history rows, each with a creation date and a title. When built, the adapter opens
 * the SharedPreferences file info in private mode and creates an ItemHolder per row.
 * onInitializeView finds the two text views, and setData fills them from one bean. A tap reaches
 * onItemViewClick, which only calls the base implementation and starts no screen.
 */
package com.evnorix.guochuang.gcadapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAGuoMinShiListM;
import com.yolanda.nohttp.rest.Request;

public class GAMyGuoMinAdapter extends RecyclerAdapter<GAGuoMinShiListM.ObjectBean.AllergyHistoryListBean> {

    private boolean isfirst = true;
    private Context context;
    public Request<String> mRequest;
    public SharedPreferences sp;

    public GAMyGuoMinAdapter(Context context) {
        super(context);
        this.context = context;
        // The file is fetched once per adapter from the constructor's context in private mode, so
        // it is limited to this app.
        sp = context.getSharedPreferences("info", Activity.MODE_PRIVATE);

    }

    @Override
    public BaseViewHolder<GAGuoMinShiListM.ObjectBean.AllergyHistoryListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAGuoMinShiListM.ObjectBean.AllergyHistoryListBean> {
        TextView tvDate, tvName;

        public ItemHolder(GAMyGuoMinAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_guominshi_item);
        }

        @Override
        public void setData(GAGuoMinShiListM.ObjectBean.AllergyHistoryListBean content) {
            super.setData(content);
            // The date is set before the title inside one try. If setting the date throws, the
            // exception is dropped and a recycled row keeps the title from its previous binding.
            try {
                tvDate.setText(content.getCreateDate());
                tvName.setText(content.getAllergyHistoryTitle());
            } catch (Exception e) {

            }

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData assigns to exactly these two fields, so both lookups must have run before
            // it.
            tvDate = findViewById(R.id.tv_date);
            tvName = findViewById(R.id.tv_name);
        }

        @Override
        public void onItemViewClick(GAGuoMinShiListM.ObjectBean.AllergyHistoryListBean content) {
            super.onItemViewClick(content);

        }
    }

}
