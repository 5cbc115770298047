/*
 * Shows the nursing services a nurse can offer, with an icon that marks whether each is already
 * owned, and passes taps to the settings screen. A tap calls removeSheZhi for an owned service and
 * addSheZhi otherwise, passing the service id and the row's adapter position. This adapter neither
 * changes the owned flag nor redraws the list, so the activity must update the data. The context
 * must be a HuShi_HuLiSheZhiActivity, because the click casts it with no catch around the cast.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShi_HuLiSheZhiActivity;
import com.evnorix.guochuang.gcbean.GAHuShiHuLiSheZhiM;
import com.yolanda.nohttp.rest.Request;

public class GAHuShi_HuLiSheZhiAdapter  extends RecyclerAdapter<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> {
    public SharedPreferences sp;
    public Request<String> mRequest;
    private Context context;

    public GAHuShi_HuLiSheZhiAdapter(Context _context) {
        super(_context);
        this.context = _context;
        sp = context.getSharedPreferences("info",
                Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new GAHuShi_HuLiSheZhiAdapter.ItemHolder(parent);
    }

    private boolean isfirst = true;

    class ItemHolder extends BaseViewHolder<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> {
        TextView tv_name, tv_price;
        ImageView img_status;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_huli_shezhi_item);
        }

        @Override
        public void setData(GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean object) {
            super.setData(object);
            // Any exception while binding is swallowed, and the row keeps whatever the holder
            // showed before.
            try{
                tv_name.setText(object.getNursingServiceName());
                // The shared row layout has a price field, and this list always hides it.
                tv_price.setVisibility(View.GONE);
                // Comparing from the literal makes a null status count as not owned instead of
                // throwing.
                if ("1".equals(object.getOwnedStatus())){
                    img_status.setImageResource(R.mipmap.personal_icon13);
                }else {
                    img_status.setImageResource(R.mipmap.personal_icon14);
                }
            }catch (Exception e){

            }

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = findViewById(R.id.tv_name);
            tv_price = findViewById(R.id.tv_price);
            img_status = findViewById(R.id.img_status);

        }

        @Override
        public void onItemViewClick(GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean object) {
            super.onItemViewClick(object);
            // The position is the holder's current adapter position, read at tap time.
            if ("1".equals(object.getOwnedStatus())){//已有删除
                ((HuShi_HuLiSheZhiActivity)context).removeSheZhi(object.getNursingServiceId(),getAdapterPosition());
            }else {//没有添加

                ((HuShi_HuLiSheZhiActivity)context).addSheZhi(object.getNursingServiceId(),getAdapterPosition());
            }
        }


    }

}
