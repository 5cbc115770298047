/*
 * Fills a list through a plain BaseAdapter, using the bank card beans passed to the constructor.
 * getView inflates a new row or reuses an old one. It then shows the bank name, a fixed card-type
 * label and a masked card number, and loads the card's icon through Glide into the row background.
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
import com.evnorix.guochuang.gcbean.GAYinHangKaListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class GAYinHangKaListAdapter extends BaseAdapter {
    private List<GAYinHangKaListM.ObjectBean.BankCardListBean> list;
    private Context context;

    public GAYinHangKaListAdapter(List<GAYinHangKaListM.ObjectBean.BankCardListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw. The catch leaves i at 0, so the list shows as empty.
        int i = 0;
        try {
            i = list.size();
        } catch (Exception e) {

        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        // Returns null here, and getItemId returns 0 for every position. Callers must read cards
        // from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no convertView is given. A recycled row is reused and
            // every field below is set again. The findViewById lookups are not cached, so they run
            // on each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yinhangka_item, null);
        }
        RoundImageView lay_bg = convertView.findViewById(R.id.lay_bg);
        TextView tv_yinhangname = convertView.findViewById(R.id.tv_yinhangname);
        TextView tv_katype = convertView.findViewById(R.id.tv_katype);
        TextView tv_num = convertView.findViewById(R.id.tv_num);
        RoundImageView img_head = convertView.findViewById(R.id.img_head);
        tv_yinhangname.setText(list.get(position).getBankName());
        tv_katype.setText("储蓄卡");
        try {
            // Shows the last four characters. For "6222001234567890" that is "7890". A number
            // shorter than four characters throws here, is swallowed, and the field keeps
            // whatever text it had.
            tv_num.setText( "****" + "    " + "****" + "    " + "****" + "    " + list.get(position).getCardNo().substring(list.get(position).getCardNo().length() - 4));
        } catch (Exception e) {

        }
        Glide.with(context).load(HttpIp.BaseImgPath+list.get(position).getIconUrl()).into(lay_bg);
        return convertView;
    }
}
