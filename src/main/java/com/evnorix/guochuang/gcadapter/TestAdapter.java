/*
 * Shows a single row holding a WebView that renders the HTML string given to the constructor.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.share.HttpIp;

public class TestAdapter extends BaseAdapter {
    private Context context;
    private String content;

    public TestAdapter(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * A new view is inflated on every call, and convertView is not reused. JavaScript is turned
     * on. The HTML is loaded with the shared image base path as its base URL, so relative image
     * and link paths inside it resolve against that path.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.kclay_web, null);
        WebView web_content = (WebView) convertView.findViewById(R.id.web_content);
        web_content.getSettings().setJavaScriptEnabled(true);
        web_content.loadDataWithBaseURL(HttpIp.BaseImgPath, content, "text/html", "utf-8", "");

        return convertView;
    }


}
