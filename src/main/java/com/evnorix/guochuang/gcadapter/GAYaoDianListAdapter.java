/*
 * Lists pharmacies as rows of the galay_yaodianlist_item layout, each with a name, address,
 * distance, head image and five-star score, and opens the pharmacy detail screen when a row is
 * tapped. Ascending threshold checks map the score string to full, half and empty star images.
 * These checks sit inside a try block, so a score that cannot be parsed leaves the stars empty
 * instead of failing the bind. The holder finds its views once in onInitializeView, and the
 * adapter's context serves Glide and the detail Intent.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAYaoDianListM;
import com.evnorix.guochuang.jisuyaopin.YaoDianDetailActivity;
import com.evnorix.guochuang.share.HttpIp;

public class GAYaoDianListAdapter extends RecyclerAdapter<GAYaoDianListM.ObjectBean.PharmacysBean> {

    /**
     * Used by the holders for Glide requests and for starting the detail activity.
     */
    private Context context;
    private boolean isfirst = true;

    public GAYaoDianListAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<GAYaoDianListM.ObjectBean.PharmacysBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAYaoDianListM.ObjectBean.PharmacysBean> {


        ImageView img_head, img_xing1, img_xing2, img_xing3, img_xing4, img_xing5;
        TextView tv_name, tv_address;
        private TextView tv_juli;

        public ItemHolder(GAYaoDianListAdapter adapter, ViewGroup parent) {
            // The base constructor inflates galay_yaodianlist_item into parent; the adapter
            // argument is not kept.
            super(parent, R.layout.galay_yaodianlist_item);
        }

        @Override
        public void setData(GAYaoDianListM.ObjectBean.PharmacysBean object) {
            super.setData(object);
            tv_name.setText(object.getPharmacyName());
            tv_address.setText(object.getPharmacyAddress());
            // The image URL is HttpIp.BaseImgPath plus the pharmacy's image path; the launcher
            // icon is shown while loading and on failure.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getPharmacyHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);
            // The distance string is shown exactly as the bean gives it; no unit or formatting is
            // added here.
            tv_juli.setText(object.getDistance());
            // score shown as five stars: full, half or empty
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // If the score is null or not a number, the first Float.valueOf throws before any star
            // changes. The catch ignores it, and all five stars stay empty from the reset above.
            try {
                // The checks must stay in ascending order because each later block overwrites
                // earlier ones. A score of 2.7 gives two full stars, a half third and two empty. A
                // score below 1.0 leaves all five empty.
                if (Float.valueOf(object.getScore()) >= 1) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                }

                // A score from 1.5 up to just under 2 ends with one full star and a half second,
                // since the next block needs 2.
                if (Float.valueOf(object.getScore()) >= 1.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx0ban);
                }
                if (Float.valueOf(object.getScore()) >= 2) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                }
                if (Float.valueOf(object.getScore()) >= 2.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx0ban);
                }
                if (Float.valueOf(object.getScore()) >= 3) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                }

                if (Float.valueOf(object.getScore()) >= 3.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx0ban);
                }
                if (Float.valueOf(object.getScore()) >= 4) {

                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);

                }

                if (Float.valueOf(object.getScore()) >= 4.5) {

                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx0ban);

                }
                // An exact 5 is the only value that fills the fifth star. A score of 4.75 ends
                // with four full stars and a half fifth.
                if (Float.valueOf(object.getScore()) == 5) {

                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx01);

                }
            } catch (Exception ex) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to these fields without checks, so each id must exist in
            // galay_yaodianlist_item. Here img_head is a plain ImageView.
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_address = (TextView) findViewById(R.id.tv_address);
            tv_juli = (TextView) findViewById(R.id.tv_juli);
            img_xing1 = (ImageView) findViewById(R.id.img_xing1);
            img_xing2 = (ImageView) findViewById(R.id.img_xing2);
            img_xing3 = (ImageView) findViewById(R.id.img_xing3);
            img_xing4 = (ImageView) findViewById(R.id.img_xing4);
            img_xing5 = (ImageView) findViewById(R.id.img_xing5);

        }

        @Override
        public void onItemViewClick(GAYaoDianListM.ObjectBean.PharmacysBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, YaoDianDetailActivity.class);
            // The pharmacy id is the only extra, passed under "id".
            intent.putExtra("id", object.getPharmacyId());
            context.startActivity(intent);

        }
    }

}
