/*
 * Fills a ListView with a doctor's medical services, one row per entry in the given list, showing
 * the name, a per-visit price, the number sold and an icon. The price column depends on the doctor
 * level that JiBieUtils.getYiShengJiBie derives from type, which the caller supplies through
 * setType. A missing or failing level keeps the deputy-senior price.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YiShengXiangQingDetailM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class YiShengFuWuAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in; a null list makes getCount report zero rows.
     */
    private List<YiShengXiangQingDetailM.ObjectBean.MedicalServiceListBean> list;
    private Context context;
    /**
     * Read on every getView call, so a new value only affects rows drawn after it is set.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public YiShengFuWuAdapter(List<YiShengXiangQingDetailM.ObjectBean.MedicalServiceListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // If the list is null, size() throws, the catch returns 0, and the ListView draws nothing.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a new row is inflated, with no parent, from the
        // item layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.galay_yishengfuwu_item, null);

        }
        // Child views are looked up on every call, whether the row is new or recycled.
        RoundImageView img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);

        tv_name.setText(list.get(position).getMedicalServiceName());
        // Sets the deputy-senior price first as the default, which stays if the level lookup
        // throws or returns anything other than 1 to 4.
        tv_price.setText("￥" + list.get(position).getDeputySeniorPrice()+"/次");
        try {
            // price depends on the doctor's level
            switch (JiBieUtils.getYiShengJiBie(type)) {


                case 1:
                    tv_price.setText("￥" + list.get(position).getPrimaryPrice()+"/次");
                    break;
                case 2:
                    tv_price.setText("￥" + list.get(position).getIntermediatePrice()+"/次");
                    break;
                case 3:
                    tv_price.setText("￥" + list.get(position).getDeputySeniorPrice()+"/次");
                    break;
                case 4:
                    tv_price.setText("￥" + list.get(position).getPositiveAdvancedPrice()+"/次");
                    break;


            }
        }catch (Exception e){

        }
      // The sales count is shown after a fixed label even when the price lookup failed.
      tv_count.setText("已售："+list.get(position).getSaleCount());

        // The icon URL is BaseImgPath joined to the service's icon path; the launcher icon shows
        // while loading and on failure.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


        return convertView;
    }



}
