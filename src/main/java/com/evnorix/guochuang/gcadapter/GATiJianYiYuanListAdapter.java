/*
 * Lists hospitals that offer physical examinations as rows of the galay_tijian_yiyuan_item layout.
 * Each row shows a name, address, distance, consultation count, head image and a five-star score.
 * A chain of threshold checks turns the score string into star images. Each row's booking button
 * calls save on the hosting activity with that row's hospital id, so the adapter must be built
 * with a TaoCan_YiYuanLieBiaoActivity as its context. Tapping the row itself adds nothing beyond
 * the base behaviour.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GATiJianYiYuanListM;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_YiYuanLieBiaoActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GATiJianYiYuanListAdapter extends RecyclerAdapter<GATiJianYiYuanListM.ObjectBean.HospitalPhysicalExaminationListBean> {

    /**
     * Used for Glide requests and, cast to the hosting activity, as the target of the booking
     * button.
     */
    private Context context;
    private boolean isfirst = true;

    public GATiJianYiYuanListAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<GATiJianYiYuanListM.ObjectBean.HospitalPhysicalExaminationListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GATiJianYiYuanListM.ObjectBean.HospitalPhysicalExaminationListBean> {


        RoundImageView img_head;
        TextView tv_name, tv_address, tv_zixun;
        private TextView tv_juli;
        ImageView img_xing1, img_xing2, img_xing3, img_xing4, img_xing5;

        private Button btn_yuyue;

        public ItemHolder(GATiJianYiYuanListAdapter adapter, ViewGroup parent) {
            // The base constructor inflates galay_tijian_yiyuan_item into parent; the adapter
            // argument is not kept.
            super(parent, R.layout.galay_tijian_yiyuan_item);
        }

        @Override
        public void setData(final GATiJianYiYuanListM.ObjectBean.HospitalPhysicalExaminationListBean object) {
            super.setData(object);
            tv_name.setText(object.getHospitalName());
            tv_address.setText(object.getHospitalAddress());
            // The count is followed by the consultation suffix, so 12 shows as "12人咨询".
            tv_zixun.setText(object.getServiceTimes() + "人咨询");
            // The image URL is HttpIp.BaseImgPath plus the hospital's image path; the launcher
            // icon is shown while loading and on failure.
            Glide.with(context).load( HttpIp.BaseImgPath + object.getHospitalHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);
            tv_juli.setText(object.getDistance());
            // score shown as five stars: full, half or empty
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // The checks must stay in ascending order because each later block overwrites the
            // stars set by earlier ones. A score of 3.7 gives three full, a half fourth and an
            // empty fifth. A score below 1.0 leaves all five empty. Float.valueOf throws on a
            // null or non-numeric score, and nothing in this
            // method catches it.
            if (Float.valueOf(object.getScore()) >= 1) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
            }

            // A score from 1.5 up to just under 2 stops here, with one full star and a half
            // second, since the next block needs 2.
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
            // Only an exact 5 fills the fifth star. A score of 4.9 keeps four full stars and the
            // half fifth set by the block above.
            if (Float.valueOf(object.getScore()) == 5) {

                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx01);

            }

            // The listener is replaced on every bind, and object is final, so the click books the
            // hospital currently shown in this row rather than one from an earlier bind. The cast
            // throws ClassCastException at click time if the context is any other class.
            btn_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TaoCan_YiYuanLieBiaoActivity)context).save(object.getHospitalId());
                }
            });

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData writes to all of these without null checks, so each id must exist in
            // galay_tijian_yiyuan_item, and btn_yuyue must be a Button there for the cast to hold.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_address = (TextView) findViewById(R.id.tv_address);
            tv_zixun = (TextView) findViewById(R.id.tv_zixun);
            tv_juli = (TextView) findViewById(R.id.tv_juli);
            img_xing1 = (ImageView) findViewById(R.id.img_xing1);
            img_xing2 = (ImageView) findViewById(R.id.img_xing2);
            img_xing3 = (ImageView) findViewById(R.id.img_xing3);
            img_xing4 = (ImageView) findViewById(R.id.img_xing4);
            img_xing5 = (ImageView) findViewById(R.id.img_xing5);
            btn_yuyue = (Button) findViewById(R.id.btn_yuyue);

        }

        @Override
        public void onItemViewClick(GATiJianYiYuanListM.ObjectBean.HospitalPhysicalExaminationListBean object) {
            // Row taps run only the base behaviour; booking happens solely through btn_yuyue.
            super.onItemViewClick(object);
        }
    }

}
