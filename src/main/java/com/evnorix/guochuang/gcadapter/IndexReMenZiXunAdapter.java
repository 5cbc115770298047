/*
 * Renders HotHealthInfosBean entries as rows with a picture, a title and HTML content. The content
 * goes through Html.fromHtml, so markup from the server shows as styled text. The picture comes
 * through Glide from HttpIp.BaseImgPath plus the bean's image path.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAJianKangZiXunIndexM;
import com.evnorix.guochuang.share.HttpIp;

import java.util.List;

/**
 * The hot health articles on JianKangZiXunHomeActivity: picture, title and text.
 */
public class IndexReMenZiXunAdapter extends BaseAdapter {
    private List<GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean> list;
    private Context context;

    public IndexReMenZiXunAdapter(List<GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are reused, and the title and content are rebound each time. A null content is
        // passed to Html.fromHtml as an empty string, so such a row shows an empty body.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galay_zixunpingjia_item, null);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(list.get(position).getTitle());
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml(list.get(position).getContent() == null ? "" : list.get(position).getContent()));
        // The launcher icon fills the picture while loading and if the load fails.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getImgs()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into((ImageView) view.findViewById(R.id.img_head));
        return view;
    }
}
