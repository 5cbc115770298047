/*
 * Backs a grid or list of drug categories. Each cell shows the category name and its icon, loaded
 * through Glide from the image base path, on a background picked from the item's tag. getView
 * reuses the cell view if it can and sets every field again for the current position. getCount
 * reports 0 for a null list. getItem and getItemId return fixed placeholders.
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
import com.evnorix.guochuang.gcbean.GAYaoDianTypeM;
import com.evnorix.guochuang.share.HttpIp;

import java.util.List;

public class IndexYaoDianTypeAdapter extends BaseAdapter {
    private List<GAYaoDianTypeM.ObjectBean.DrugTypeListBean> list;

    private Context context;

    public IndexYaoDianTypeAdapter(List<GAYaoDianTypeM.ObjectBean.DrugTypeListBean> list, Context context) {
        try {
            this.list = list;
            this.context = context;
        } catch (Exception e) {

        }
    }

    /**
     * A null list yields 0, because the exception is caught.
     */
    @Override
    public int getCount() {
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

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yaotype_item, null);
        }

        LinearLayout lay_bg = (LinearLayout) convertView.findViewById(R.id.lay_bg);

        ImageView img_bg = (ImageView) convertView.findViewById(R.id.img_head);

        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).getDrugTypeName());
        // The icon goes into the view with id img_head. The launcher icon is used as both
        // placeholder and error image.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_bg);

        // Tag "0" gets the bg_round_kongbai_bg drawable and any other tag gets the green one. Both
        // branches set a background, so a recycled cell never keeps the previous item's
        // background. A null tag throws.
        if (list.get(position).getTag().equals("0")) {
            lay_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_round_kongbai_bg));
        } else {
            lay_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_round_green_bg));
        }

        return convertView;
    }
}
