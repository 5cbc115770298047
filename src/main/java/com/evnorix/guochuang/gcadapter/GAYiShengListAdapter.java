/*
 * Shows doctors in a RecyclerView, one ItemHolder per row, each with a star rating drawn from the
 * score and two action buttons. setData fills the text, image and stars and then sets the consult
 * and booking listeners. Both listeners first check the token stored in the "info" preferences and
 * send a user without one to LoginActivity. Consult opens a RongIM private chat, booking passes
 * the doctor's details to whichever of two list activities hosts the adapter, and tapping the row
 * opens YiShengXiangQingActivity. The adapter-wide tag decides whether the two action buttons are
 * hidden.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcactivity.YiShengLieBiaoActivity;
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.gcbean.YiShengLieBiaoListM;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_YiShengLieBiaoActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class GAYiShengListAdapter extends RecyclerAdapter<YiShengLieBiaoListM.ObjectBean.DoctorListBean> {


    private Context context;
    /**
     * Shared by all rows. Only the value "1" hides the consult and booking buttons, and a null tag
     * leaves them as they are.
     */
    private String tag;

    private boolean isfirst = true;
    /**
     * Read on each click for "token", and also for "username" and "head" when a chat is opened.
     */
    private SharedPreferences sp;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public GAYiShengListAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YiShengLieBiaoListM.ObjectBean.DoctorListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<YiShengLieBiaoListM.ObjectBean.DoctorListBean> {
        TextView tv_name, tv_desc, tv_jibie, tv_yiyuan, tv_kehsi, tv_price;
        ImageView img_xing1, img_xing2, img_xing3, img_xing4, img_xing5;
        private TextView tv_juli;

        RoundImageView img_head;
        TextView tv_yuyue, tv_zixun;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yishengliebiao_item);
        }

        @Override
        public void setData(final YiShengLieBiaoListM.ObjectBean.DoctorListBean object) {
            super.setData(object);
            tv_name.setText(object.getDoctorName());
            tv_jibie.setText(object.getDoctorLevel());
            tv_kehsi.setText(object.getDepartmentName());
            tv_yiyuan.setText(object.getHospitalName());
            // The specialty text gets a fixed 擅长： prefix, so a null value shows as 擅长：null.
            tv_desc.setText("擅长："+object.getDoctorAdept());

            Glide.with(context).load(HttpIp.BaseImgPath + object.getDoctorHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // The distance is shown exactly as the bean gives it, with no unit added.
            tv_juli.setText(object.getDistance());
            // Every star is first reset to the empty image because holders are reused. Without
            // this reset, a row with a low score could keep the filled stars of a previous row.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // The checks run in order, and each later match overwrites the stars set by earlier
            // ones. Every test is greater-than-or-equal. A score of 3.7 gives three full stars, a
            // half fourth and an empty fifth. A score of exactly 4.5 gives four full stars and a
            // half fifth, and only exactly 5 fills all five. A score below 1 leaves all
            // stars empty. A null or non-numeric score throws on the first parse and also leaves
            // all stars empty.
            try{
                if(Float.valueOf(object.getScore())>=1){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                }
                if(Float.valueOf(object.getScore())>=1.5){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx0ban);
                }
                if(Float.valueOf(object.getScore())>=2){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                }
                if(Float.valueOf(object.getScore())>=2.5){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx0ban);
                }
                if(Float.valueOf(object.getScore())>=3){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                }
                if(Float.valueOf(object.getScore())>=3.5){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx0ban);
                }
                if(Float.valueOf(object.getScore())>=4){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                }
                if(Float.valueOf(object.getScore())>=4.5){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx0ban);
                }
                if(Float.valueOf(object.getScore())==5){
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx01);
                }
            }catch (Exception e){

            }
            // Listeners are replaced on every bind, so a reused holder acts on the doctor it
            // currently shows.
            tv_zixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The token is read when the button is tapped, not when the row is bound, so
                    // logging in after the row was drawn takes effect on the next tap.
                    if (sp.getString("token", "").equals("")) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // Two user entries are cached before the chat opens. The current user's
                        // entry uses the stored token as its ID, the stored username, and the
                        // stored head path under the base image path. The doctor's entry uses the
                        // doctor's ID, name and head image. The chat then targets the doctor ID
                        // and uses the doctor's name as its title.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(sp.getString("token", ""), sp.getString("username", ""), Uri.parse(HttpIp.BaseImgPath + sp.getString("head", ""))));
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(object.getDoctorId(), object.getDoctorName(), Uri.parse(HttpIp.BaseImgPath + object.getDoctorHead())));
                        RongIM.getInstance().startPrivateChat(context, object.getDoctorId(), object.getDoctorName());
                    }
                }
            });

            tv_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sp.getString("token", "").equals("")) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // The context is first cast to YiShengLieBiaoActivity. If that cast or
                        // call throws, the same five values (head, name, hospital, department and
                        // doctor ID) go to addYuYue2 on TaoCan_YiShengLieBiaoActivity. A context
                        // of neither type throws from the second cast.
                        try {
                            ((YiShengLieBiaoActivity) context).addYuYue(object.getDoctorHead(), object.getDoctorName(), object.getHospitalName(), object.getDepartmentName(), object.getDoctorId());
                        }catch (Exception e){
                            ((TaoCan_YiShengLieBiaoActivity) context).addYuYue2(object.getDoctorHead(), object.getDoctorName(), object.getHospitalName(), object.getDepartmentName(), object.getDoctorId());
                        }
                    }
                }
            });

            try {
                // INVISIBLE keeps the buttons' space in the layout, so hidden and shown rows have
                // the same layout.
                if (tag.equals("1")) {
                    tv_yuyue.setVisibility(View.INVISIBLE);
                    tv_zixun.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            // setData writes to all of these views and sets listeners on tv_yuyue and tv_zixun, so
            // it depends on this lookup having run for the holder.
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_desc = (TextView) findViewById(R.id.tv_desc);
            tv_jibie = (TextView) findViewById(R.id.tv_jibie);
            tv_yiyuan = (TextView) findViewById(R.id.tv_yiyuan);
            tv_kehsi = (TextView) findViewById(R.id.tv_keshi);
            tv_price = (TextView) findViewById(R.id.tv_price);
            tv_juli = (TextView) findViewById(R.id.tv_juli);

            img_xing1 = (ImageView) findViewById(R.id.img_xing1);
            img_xing2 = (ImageView) findViewById(R.id.img_xing2);
            img_xing3 = (ImageView) findViewById(R.id.img_xing3);
            img_xing4 = (ImageView) findViewById(R.id.img_xing4);
            img_xing5 = (ImageView) findViewById(R.id.img_xing5);

            tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
            tv_zixun = (TextView) findViewById(R.id.tv_zixun);
        }

        @Override
        public void onItemViewClick(YiShengLieBiaoListM.ObjectBean.DoctorListBean object) {
            super.onItemViewClick(object);
            // The detail screen receives the doctor ID under the "id" extra.
            Intent intent = new Intent(context, YiShengXiangQingActivity.class);
            intent.putExtra("id", object.getDoctorId());
            context.startActivity(intent);
        }
    }

}
