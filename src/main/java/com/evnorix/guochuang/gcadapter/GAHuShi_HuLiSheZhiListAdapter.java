/*
 * Lists nursing services with an owned or not-owned icon and toggles a service when its row is
 * tapped. A tap asks HuShi_HuLiSheZhiActivity to add or remove the service by id and position. It
 * then flips the entry's owned flag itself and redraws the list, so the icon changes without
 * waiting for fresh data.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShi_HuLiSheZhiActivity;
import com.evnorix.guochuang.gcbean.GAHuShiHuLiSheZhiM;

/**
 * 护理服务列表，用于选择护士护理服务设置
 */
public class GAHuShi_HuLiSheZhiListAdapter extends RecyclerAdapter<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> {

    private Context context;

    public GAHuShi_HuLiSheZhiListAdapter(Context _context) {
        super(_context);
        this.context = _context;
    }

    private boolean isfirst = true;

    @Override
    public BaseViewHolder<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new GAHuShi_HuLiSheZhiListAdapter.ItemHolder(parent);
    }








    class ItemHolder extends BaseViewHolder<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> {
        TextView tv_name,tv_price;
        ImageView img_status;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_huli_shezhi_item);
        }

        @Override
        public void setData(GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean object) {
            super.setData(object);
            tv_price.setVisibility(View.GONE);
            tv_name.setText(object.getNursingServiceName());
            // ownedStatus must be non-null here, because equals is called on it outside any try. A
            // value of "1" means owned and any other value means not owned.
            if (object.getOwnedStatus().equals("1")){
                img_status.setImageResource(R.mipmap.personal_icon13);
            }else {
                img_status.setImageResource(R.mipmap.personal_icon14);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name=findViewById(R.id.tv_name);
            tv_price=findViewById(R.id.tv_price);
            img_status=findViewById(R.id.img_status);
        }

        @Override
        public void onItemViewClick(GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean object) {
            super.onItemViewClick(object);
            // The cast, the activity call and the status comparison all sit in this try. Any
            // failure, including a null status, skips both the flip and the redraw, so the row
            // keeps its old icon.
            try {
                if (object.getOwnedStatus().equals("1")) {//已有删除
                    ((HuShi_HuLiSheZhiActivity) context).removeSheZhi(object.getNursingServiceId(), getAdapterPosition());
                    object.setOwnedStatus("0");
                } else {//没有添加

                    ((HuShi_HuLiSheZhiActivity) context).addSheZhi(object.getNursingServiceId(), getAdapterPosition());
                    object.setOwnedStatus("1");
                }
                // This rebinds every row, which runs setData again and shows the flipped icon.
                notifyDataSetChanged();
            }catch (Exception e){

            }

        }



    }

}
