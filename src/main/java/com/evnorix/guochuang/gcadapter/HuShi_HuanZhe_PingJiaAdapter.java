/*
 * Backs a list of evaluation entries. Each row shows the reviewer's name, the evaluation text, an
 * avatar and a five-icon rating built from the entry's grade string. getView reuses the row view
 * if it can, resets all five rating icons, and then applies grade thresholds in rising order, so
 * later checks overwrite earlier ones. getCount reports 0 when the list reference is null, because
 * the exception is caught. getItem and getItemId return fixed placeholders.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.HuShiXiangQingM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class HuShi_HuanZhe_PingJiaAdapter extends BaseAdapter {

    private Context context;
    private List<HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean> list;

    public HuShi_HuanZhe_PingJiaAdapter(List<HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean> appListBeanList, Context context){

        this.list = appListBeanList;
        this.context = context;
    }

    /**
     * Returns 0 for a null list: the NullPointerException from size() is caught.
     */
    @Override
    public int getCount() {
        try {
            return list.size();
        }catch (Exception e){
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row keeps the views and icons of whatever entry it showed before, so
        // everything below must be set again for this position.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.galay_yishenghuanzhe_pingjia_item, null);
        }

        RoundImageView img_head = view.findViewById(R.id.img_head);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_type = view.findViewById(R.id.tv_type);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_content = view.findViewById(R.id.tv_content);

        ImageView img_xing1 = view.findViewById(R.id.img_xing1);
        ImageView img_xing2 = view.findViewById(R.id.img_xing2);
        ImageView img_xing3 = view.findViewById(R.id.img_xing3);
        ImageView img_xing4 = view.findViewById(R.id.img_xing4);
        ImageView img_xing5 = view.findViewById(R.id.img_xing5);

        // Resetting to index_xx02 first matters: without it, a reused row that last showed a
        // higher grade would keep its extra filled icons.
        img_xing1.setImageResource(R.mipmap.index_xx02);
        img_xing2.setImageResource(R.mipmap.index_xx02);
        img_xing3.setImageResource(R.mipmap.index_xx02);
        img_xing4.setImageResource(R.mipmap.index_xx02);
        img_xing5.setImageResource(R.mipmap.index_xx02);
        //判断星星



        if (Float.valueOf(list.get(position).getGrade()) >=1){
            img_xing1.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade())>=1.5){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >=2){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade())>=2.5){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >=3){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade())>=3.5){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >=4){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade())>=4.5){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx0ban);
        }
        // Only an exact 5.0 fills the fifth icon. For 4.8, the 4.5 check leaves star 5 as
        // index_xx0ban. For 5.0, that half icon is replaced here.
        if (Float.valueOf(list.get(position).getGrade())==5.0){
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx01);
        }


        tv_name.setText(list.get(position).getUserName());
        tv_content.setText(list.get(position).getContent());

        // The image URL is the shared image base path followed by the entry's head path. The
        // launcher icon shows while loading and when the load fails.
        Glide.with(context)
                .load(HttpIp.BaseImgPath+list.get(position).getUserHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);

        return view;
    }
}
