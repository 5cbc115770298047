/*
 * Loads one goods item once, in onCreate, by posting the "id" extra as goodsId with the stored
 * token. The reply's goods bean goes to showData, which fills the picture, name, price, sales
 * count and HTML description.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ShangPinDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

/**
 * One goods item, by the "id" extra that ShangPinListAdapter passes: picture, name, price in money,
 * points or both (payType "1", "2", "3", as the list shows it), sales and description.
 */
public class ShangPinDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_pin_detail);
        changTitle("商品详情");
        mRequest = NoHttp.createStringRequest(HttpIp.ShangPinDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("goodsId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangPinDetailM>(this, true, ShangPinDetailM.class) {
            @Override
            public void doWork(ShangPinDetailM data, String code, String msg) {
                showData(data.getObject().getGoods());
            }
        }, true, false);
    }

    /**
     * A null content is shown as empty text rather than passed to Html.fromHtml.
     */
    private void showData(ShangPinDetailM.ObjectBean.GoodsBean goods) {
        // The picture path is BaseImgPath followed by goodsHead; the launcher icon stands in while
        // loading and when loading fails.
        Glide.with(this).load(HttpIp.BaseImgPath + goods.getGoodsHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img_head));
        ((TextView) findViewById(R.id.tv_name)).setText(goods.getGoodsName());
        // Money price by default. With price 50 and point 100, payType "2" gives "100积分", "3"
        // gives "￥50+100积分", and any other value, null included, gives "￥50".
        String price = "￥" + goods.getPrice();
        if ("2".equals(goods.getPayType())) {
            price = goods.getPoint() + "积分";
        } else if ("3".equals(goods.getPayType())) {
            price = "￥" + goods.getPrice() + "+" + goods.getPoint() + "积分";
        }
        ((TextView) findViewById(R.id.tv_price)).setText(price);
        ((TextView) findViewById(R.id.tv_count)).setText("销量：" + goods.getSalesCount());
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(goods.getContent() == null ? "" : goods.getContent()));
    }
}
