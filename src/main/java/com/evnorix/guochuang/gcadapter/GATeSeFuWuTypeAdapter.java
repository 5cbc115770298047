/*
 * Shows special-service categories as tiles from the galay_tese_fuwu_item layout and opens that
 * category's service list when a tile is tapped. Each bound tile gets the category name and
 * remark. Glide fetches its picture as a bitmap from HttpIp.BaseImgPath plus the category's image
 * path. The holder's view fields are filled in onInitializeView, and the adapter's context serves
 * both the image request and the start of TeSeFuWuListActivity with the category id.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GATeSeFuWuTypeM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.tesefuwu.TeSeFuWuListActivity;
import com.yolanda.nohttp.rest.Request;

public class GATeSeFuWuTypeAdapter extends RecyclerAdapter<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> {
    private Context context;

    private boolean isfirst = true;
    public SharedPreferences sp;
    public Request<String> mRequest;

    public GATeSeFuWuTypeAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", context.MODE_PRIVATE);
    }


    @Override
    public BaseViewHolder<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> {
        ImageView img_head;
        TextView tv_name, tv_type;

        public ItemHolder(GATeSeFuWuTypeAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_tese_fuwu_item);
        }

        @Override
        public void setData(GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean object) {
            super.setData(object);
            // Any exception thrown while filling the tile is caught and ignored, so a failure part
            // way through leaves the row with whatever was set before it.
            try {

                tv_name.setText(object.getSpecialTypeName());
                tv_type.setText(object.getRemark());
                Glide.with(context).load(HttpIp.BaseImgPath + object.getImgs())
                        .asBitmap().listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false hands the failure back to Glide's own handling, which
                        // leaves the placeholder in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The loaded bitmap is also set as the view's background. Because this
                        // returns false, Glide still delivers the same bitmap into img_head as its
                        // image.
                        img_head.setBackgroundDrawable(new BitmapDrawable(resource));
                        return false;
                    }
                })
                        .placeholder(R.mipmap.ic_launcher).into(img_head);
            } catch (Exception ex) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // img_head is bound to the view with id lay_bg, so both the background and the image
            // set in setData land on that one view.
            img_head = (ImageView) findViewById(R.id.lay_bg);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_type = (TextView) findViewById(R.id.tv_type);

        }

        @Override
        public void onItemViewClick(GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, TeSeFuWuListActivity.class);
            // Only the tapped category's id is passed, under "id"; no name extra is sent to the
            // list screen.
            intent.putExtra("id", object.getSpecialTypeId());
            context.startActivity(intent);

        }

    }

}
