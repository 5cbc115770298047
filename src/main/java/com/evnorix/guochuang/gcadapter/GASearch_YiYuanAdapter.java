/*
 * Feeds a ListView-style widget with hospital search results from the caller's list. getView
 * inflates or reuses galay_yiyuanliebiao_item and fills the name, address, consult count, photo
 * and distance. It then maps the score onto five star images: it resets all five to index_xx02,
 * then lets each passed threshold overwrite them. Score parsing catches only NumberFormatException
 * and NullPointerException. The list is held by reference and read on every call.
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
import com.evnorix.guochuang.gcbean.GAIndexSearchM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class GASearch_YiYuanAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference. A null list gives zero rows through getCount.
     */
    private List<GAIndexSearchM.ObjectBean.HospitalListBean> list;

    public GASearch_YiYuanAdapter(Context context, List<GAIndexSearchM.ObjectBean.HospitalListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A null list is caught and counted as 0 rows.
     */
    @Override
    public int getCount() {
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Returns null for every position, so beans must be read from the list passed to the
     * constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * All rows share id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Views are looked up again on each call because no holder is kept. Every shown field is
     * rewritten, so a recycled row shows only this position's data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_address;
        TextView tv_zixun;
        TextView tv_juli;
        ImageView img_xing1;
        ImageView img_xing2;
        ImageView img_xing3;
        ImageView img_xing4;
        ImageView img_xing5;
        // Inflates only when the widget offers no recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yiyuanliebiao_item, null);
        }
        img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_address = (TextView) convertView.findViewById(R.id.tv_address);
        tv_zixun = (TextView) convertView.findViewById(R.id.tv_zixun);
        tv_juli = (TextView) convertView.findViewById(R.id.tv_juli);
        img_xing1 = (ImageView) convertView.findViewById(R.id.img_xing1);
        img_xing2 = (ImageView) convertView.findViewById(R.id.img_xing2);
        img_xing3 = (ImageView) convertView.findViewById(R.id.img_xing3);
        img_xing4 = (ImageView) convertView.findViewById(R.id.img_xing4);
        img_xing5 = (ImageView) convertView.findViewById(R.id.img_xing5);
        tv_name.setText(list.get(position).getHospitalName());
        tv_address.setText(list.get(position).getHospitalAddress());
        // Appends a fixed suffix to the service count. If getServiceTimes returns null, string
        // concatenation shows the text "null".
        tv_zixun.setText(list.get(position).getServiceTimes() + "人咨询");
        // The URL is HttpIp.BaseImgPath followed by the hospital's image path. Glide shows
        // ic_launcher while loading and again on failure.
        Glide.with(context)
                .load(HttpIp.BaseImgPath + list.get(position).getHospitalHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);
        tv_juli.setText(list.get(position).getDistance());
        // Reset before scoring, so a reused row does not keep the previous hospital's stars when
        // this score is below 1 or fails to parse.
        img_xing1.setImageResource(R.mipmap.index_xx02);
        img_xing2.setImageResource(R.mipmap.index_xx02);
        img_xing3.setImageResource(R.mipmap.index_xx02);
        img_xing4.setImageResource(R.mipmap.index_xx02);
        img_xing5.setImageResource(R.mipmap.index_xx02);
        // A null score makes Float.valueOf throw NullPointerException, and a non-numeric one
        // throws NumberFormatException. Either one is caught below and leaves all stars empty. Valid scores
        // follow the ascending, last-match rule: 4.6 gives four full stars and a half fifth, and
        // below 1 gives none.
        try {
        if (Float.valueOf(list.get(position).getScore()) >= 1) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
        }
        // For 1.5 to 1.99 this gives a full first star and a half second star, and the >=2 test
        // below turns the half into a full star.
        if (Float.valueOf(list.get(position).getScore()) >= 1.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getScore()) >= 2) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getScore()) >= 2.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getScore()) >= 3) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getScore()) >= 3.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getScore()) >= 4) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getScore()) >= 4.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx0ban);
        }
        // Only exactly 5 fills all five. Anything from 4.5 up but not 5 keeps the fifth star half.
        if (Float.valueOf(list.get(position).getScore()) == 5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx01);
        }
        } catch (NumberFormatException | NullPointerException e) {
            // The stars stay empty.
        }
        // Returned with its texts set even when the catch left all stars empty.
        return convertView;
    }
}
