/*
 * Binds a toggle list of medical services, each row showing the service name and one of two status
 * icons chosen by whether the status is "1". A row tap tells the host YiSheng_YuYueSheZhiActivity
 * to add or remove the service by id and adapter position. It then flips the item's status between
 * "1" and "0" and redraws the list. The context passed in must be that activity, because the click
 * handler casts it.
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
import com.evnorix.guochuang.gcactivity.YiSheng_YuYueSheZhiActivity;
import com.evnorix.guochuang.gcbean.GAYiSheng_YuYueSheZhiM;
import com.yolanda.nohttp.rest.Request;

public class GAYiSheng_YuYueSheZhiAdapter extends RecyclerAdapter<GAYiSheng_YuYueSheZhiM.ObjectBean.MedicalServiceListBean> {


    public  Request<String> mRequest;
    private boolean isfirst=true;
    public SharedPreferences sp;
    private Context context;

    public GAYiSheng_YuYueSheZhiAdapter(Context _context) {
        super(_context);
        this.context = _context;
        sp = context.getSharedPreferences("info",Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAYiSheng_YuYueSheZhiM.ObjectBean.MedicalServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this,parent);
    }

    class ItemHolder extends BaseViewHolder<GAYiSheng_YuYueSheZhiM.ObjectBean.MedicalServiceListBean>
    {
        TextView tv_name,tv_price;
        ImageView img_status;

        public ItemHolder(GAYiSheng_YuYueSheZhiAdapter adapter,ViewGroup parent) {
            super(parent, R.layout.galay_huli_shezhi_item);
        }

        @Override
        public void setData(GAYiSheng_YuYueSheZhiM.ObjectBean.MedicalServiceListBean object) {
            super.setData(object);
            // Exceptions while binding are ignored, which can leave the row partly filled.
            try{
                tv_name.setText(object.getMedicalServiceName());
                // Hidden on every bind, so this list never shows a price.
                tv_price.setVisibility(View.GONE);
                // A null status is not "1" and shows personal_icon14.
                if("1".equals(object.getStatus()))
                {
                    img_status.setImageResource(R.mipmap.personal_icon13);
                }
                else
                {
                    img_status.setImageResource(R.mipmap.personal_icon14);
                }
            }catch (Exception e){

            }
        }



        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name=(TextView) findViewById(R.id.tv_name);
            tv_price=(TextView) findViewById(R.id.tv_price);
            img_status=(ImageView) findViewById(R.id.img_status);
        }

        @Override
        public void onItemViewClick(GAYiSheng_YuYueSheZhiM.ObjectBean.MedicalServiceListBean object) {
            super.onItemViewClick(object);
            try{
                // The host is called before the local status flips, so if the cast or the host
                // call throws, the status stays as it was and nothing is redrawn. Example: a tap
                // on status "1" calls removeSheZhi, then sets "0", and the redraw shows
                // personal_icon14.
                if("1".equals(object.getStatus()))
                {
                    //remove
                    ((YiSheng_YuYueSheZhiActivity)context).removeSheZhi(object.getMedicalServiceId(),getAdapterPosition());
                    object.setStatus("0");
                }
                else
                {
                    //add
                    ((YiSheng_YuYueSheZhiActivity)context).addSheZhi(object.getMedicalServiceId(),getAdapterPosition());
                    object.setStatus("1");
                }
                // Redraws every row rather than only this position, so the flipped icon appears
                // right away.
                notifyDataSetChanged();
            }catch (Exception e){

            }

        }
    }


}
