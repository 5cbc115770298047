/*
 * Feeds a ListView-style widget with doctor search results, one row per bean in the caller's list.
 * getView inflates or reuses galay_yishengliebiao_item and hides its action area (lay_caozuo). It
 * then fills the photo, distance, name, level, department, hospital and specialty, and turns the
 * bean's score into five star images. For the stars, all five are first set to index_xx02, and
 * then ascending score thresholds overwrite them, so the last threshold passed decides. The list
 * is held by reference and read again on every getView call.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAIndexSearchM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class GASearch_YiShengAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference. A null list gives zero rows through getCount.
     */
    private List<GAIndexSearchM.ObjectBean.DoctorListBean> list;

    public GASearch_YiShengAdapter(Context context, List<GAIndexSearchM.ObjectBean.DoctorListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The NullPointerException from a null list is caught and shown as 0 rows.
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
     * Null for every position, so callers must take the bean from their own list by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row shares id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Looks up every view on each call, because no holder is cached on the row. Each shown field
     * is rewritten, and the stars are reset to index_xx02 before scoring, so a recycled row cannot
     * keep the previous doctor's stars when this score is below 1 or fails to parse.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout lay_caozuo;
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_jibie;
        TextView tv_yiyuan;
        TextView tv_kehsi;
        TextView tv_price;
        ImageView img_xing1;
        ImageView img_xing2;
        ImageView img_xing3;
        ImageView img_xing4;
        ImageView img_xing5;
        TextView tv_zixun;
        TextView tv_yuyue;
        TextView tv_juli;
        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yishengliebiao_item, null);
        }
        lay_caozuo = (LinearLayout) convertView.findViewById(R.id.lay_caozuo);
        img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        tv_jibie = (TextView) convertView.findViewById(R.id.tv_jibie);
        tv_yiyuan = (TextView) convertView.findViewById(R.id.tv_yiyuan);
        tv_kehsi = (TextView) convertView.findViewById(R.id.tv_keshi);
        tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        tv_juli = (TextView) convertView.findViewById(R.id.tv_juli);
        img_xing1 = (ImageView) convertView.findViewById(R.id.img_xing1);
        img_xing2 = (ImageView) convertView.findViewById(R.id.img_xing2);
        img_xing3 = (ImageView) convertView.findViewById(R.id.img_xing3);
        img_xing4 = (ImageView) convertView.findViewById(R.id.img_xing4);
        img_xing5 = (ImageView) convertView.findViewById(R.id.img_xing5);
        tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);
        tv_zixun = (TextView) convertView.findViewById(R.id.tv_zixun);
        // Hidden on every bind, including reused rows, so the action area stays hidden in these
        // results.
        lay_caozuo.setVisibility(View.GONE);
        //图片
        Glide.with(context)
                .load(HttpIp.BaseImgPath + list.get(position).getDoctorHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);
        //距离
        tv_juli.setText(list.get(position).getDistance());
        //名字
        tv_name.setText(list.get(position).getDoctorName());
        //级别
        tv_jibie.setText(list.get(position).getDoctorLevel());
        //科室
        tv_kehsi.setText(list.get(position).getDepartmentName());
        //医院
        tv_yiyuan.setText(list.get(position).getHospitalName());
        //擅长
        tv_desc.setText("擅长：" + list.get(position).getDoctorAdept());
        //星星
        img_xing1.setImageResource(R.mipmap.index_xx02);
        img_xing2.setImageResource(R.mipmap.index_xx02);
        img_xing3.setImageResource(R.mipmap.index_xx02);
        img_xing4.setImageResource(R.mipmap.index_xx02);
        img_xing5.setImageResource(R.mipmap.index_xx02);
        // The checks run in ascending order and each one overwrites the stars set before it, so
        // the last threshold passed decides. The bounds are inclusive. For example, 3.7 gives
        // three index_xx01 and a fourth index_xx0ban, and 2.0 passes >=2, giving two full. A
        // score below 1 leaves all five empty.
        try {
            // Each test parses the score again. If the first parse throws, the empty catch ends
            // the block and all five stars stay at index_xx02 from the reset above. A value that
            // passes the first parse parses the same way in every later test, so a row never ends
            // up with its stars only partly updated.
            if (Float.valueOf(list.get(position).getScore()) >= 1) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
            }
            // Half steps use index_xx0ban. For example, 1.5 to 1.99 gives one full star and a half
            // second star, and the >=2 test below then replaces that half with a full one.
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
            // From 4.5 the fifth star turns half, so 4.9 ends with four full stars and a half
            // fifth.
            if (Float.valueOf(list.get(position).getScore()) >= 4.5) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx0ban);
            }
            // Only exactly 5 fills the fifth star. A value above 5, such as 5.5, stops at the >=4.5
            // step and keeps the fifth star half.
            if (Float.valueOf(list.get(position).getScore()) == 5) {
                // Both "5" and "5.0" parse to exactly 5 and reach this step, which fills all five
                // stars.
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx01);
            }
        } catch (Exception e) {

        }
        // The row is returned with its texts and photo set even when the stars stayed empty.
        return convertView;
    }
}
