/*
 * Backs a list of brands in which one row is highlighted as selected. Each row shows the brand
 * name and an image that Glide loads from HttpIp.BaseImgPath plus the brand's image path. getView
 * styles the row at position index differently from the rest.
 */
package com.evnorix.guochuang.adapter;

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
import com.evnorix.guochuang.bean.ShangChengListM;
import com.evnorix.guochuang.share.HttpIp;

import java.util.List;

public class FenLeiAdapter extends BaseAdapter {

    private Context context;
    private List<ShangChengListM.BrandShowBean> list;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setIndex is called.
     */
    private int index;

    public FenLeiAdapter(Context context, List<ShangChengListM.BrandShowBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setIndex(int i){
        // Only stores the position. The highlight moves when the list redraws, for example after
        // notifyDataSetChanged.
        index=i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lay_fenlei_item, null);
        }
        View vTag = view.findViewById(R.id.v_tag);
        LinearLayout layBg=view.findViewById(R.id.lay_bg);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(list.get(i).getBrandName());
        ImageView imgHead = view.findViewById(R.id.img_head);
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(i).getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
        // Both branches set the tag visibility, the background and the text colour, so a recycled
        // view never keeps another row's highlight. INVISIBLE keeps the tag's space, so unselected
        // rows keep the same layout as the selected one.
        if(i==index){
            vTag.setVisibility(View.VISIBLE);
            layBg.setBackgroundColor(0xFFFFFFFF);
            tvName.setTextColor(context.getResources().getColor(R.color.APP_P));
        }else {
            vTag.setVisibility(View.INVISIBLE);
            tvName.setTextColor(0xFF000000);
            layBg.setBackgroundColor(context.getResources().getColor(R.color.APP_LP));
        }

        return view;
    }


}
