/*
 * Binds special-service entries to rows of the galay_yihushangmen_yisheng_item layout and opens a
 * detail screen when a row is tapped. Each bound row shows a title, a remark and a per-visit
 * price. The same "ms" test on the entry's type picks both the row icon in setData and the
 * activity started in onItemViewClick, so the icon and the destination are chosen by one rule. The
 * holder finds its views in onInitializeView and reuses them on every bind.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuLiLeiXingDetailActivity;
import com.evnorix.guochuang.gcactivity.YuYueLeiXingDetailActivity;
import com.evnorix.guochuang.gcbean.GATeSeFuWuListM;
import com.yolanda.nohttp.rest.Request;

public class GATeSeFuWuListAdapter extends RecyclerAdapter<GATeSeFuWuListM.ObjectBean.SpecialServiceListBean> {
    private Context context;

    private boolean isfirst = true;
    public SharedPreferences sp;
    public Request<String> mRequest;

    public GATeSeFuWuListAdapter(Context context) {
        super(context);
        this.context = context;
        // Opens the private "info" preferences file once, when the adapter is built, rather than
        // on each bind.
        sp = context.getSharedPreferences("info", context.MODE_PRIVATE);
    }


    @Override
    public BaseViewHolder<GATeSeFuWuListM.ObjectBean.SpecialServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GATeSeFuWuListM.ObjectBean.SpecialServiceListBean> {
        ImageView img_head;
        TextView tv_name, tv_type, tv_price;


        public ItemHolder(GATeSeFuWuListAdapter adapter, ViewGroup parent) {
            // The base constructor inflates galay_yihushangmen_yisheng_item into parent; the
            // adapter argument is not kept.
            super(parent, R.layout.galay_yihushangmen_yisheng_item);
        }

        @Override
        public void setData(GATeSeFuWuListM.ObjectBean.SpecialServiceListBean object) {
            super.setData(object);
            // The price is joined into a per-visit label, so a price of 80 shows as "￥80/次".
            tv_price.setText("￥" + object.getPrice() + "/次");
            tv_name.setText(object.getTitle());
            tv_type.setText(object.getRemark());
            // getType() must not return null, because equals is called on it. Any value other than
            // exactly "ms", including a different letter case, gets the second icon.
            if (object.getType().equals("ms")) {
                img_head.setImageResource(R.mipmap.pharmacy_icon12);
            } else {
                img_head.setImageResource(R.mipmap.pharmacy_icon13);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_price = (TextView) findViewById(R.id.tv_price);

        }

        @Override
        public void onItemViewClick(GATeSeFuWuListM.ObjectBean.SpecialServiceListBean object) {
            super.onItemViewClick(object);
            Intent intent;
            // type "ms" opens the appointment detail, everything else the care detail
            if (object.getType().equals("ms")) {
                intent = new Intent(context, YuYueLeiXingDetailActivity.class);

                // Both branches attach the same extras, with the title under "name" and the id
                // under "id", so only the target activity depends on the type.
                intent.putExtra("name", object.getTitle());
                intent.putExtra("id", object.getId());

            } else {
                intent = new Intent(context, HuLiLeiXingDetailActivity.class);

                intent.putExtra("name", object.getTitle());
                intent.putExtra("id", object.getId());
            }
            // The activity is started from the adapter's context, so the new screen opens on top
            // of whatever screen built this adapter.
            context.startActivity(intent);


        }
    }

}
