/*
 * Binds nurse entries into list rows, each with a price set by the nurse's level, a half-star
 * rating and two action buttons. The owner sets through setShowPrice whether the price and the
 * buttons appear, and that flag is read at bind time. When tapped, the buttons read the login
 * token from the "info" preferences. Without a token both buttons open the login screen. With one,
 * consult opens a RongIM private chat and book hands the nurse's details to the hosting list
 * activity. Tapping elsewhere on the row opens the nurse detail screen.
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
import com.evnorix.guochuang.gcactivity.HuShiLieBiaoActivity;
import com.evnorix.guochuang.gcactivity.HuShiXiangQingActivity;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcbean.HuShiLieBiaoM;
import com.evnorix.guochuang.jiankangchaoshi.TaoCan_HuShiLieBiaoActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.view.RoundImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class GAHuShiListAdapter extends RecyclerAdapter<HuShiLieBiaoM.ObjectBean.ServiceListBean> {

    private Context context;
    /**
     * Holds the saved "token", "username" and "head" values. Both buttons treat an empty token as
     * logged out.
     */
    private SharedPreferences sp;

    public GAHuShiListAdapter(Context _context) {
        super(_context);
        this.context = _context;
        sp = context.getSharedPreferences("info",
                Context.MODE_PRIVATE);
    }

    private boolean isfirst = true;

    /**
     * This flag is read in setData, so a change shows only after the rows are bound again.
     */
    private boolean isShowPrice=true;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    @Override
    public BaseViewHolder<HuShiLieBiaoM.ObjectBean.ServiceListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new GAHuShiListAdapter.ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<HuShiLieBiaoM.ObjectBean.ServiceListBean> {
        RoundImageView img_head;
        TextView tv_name, tv_desc, tv_jibie, tv_keshi, tv_yiyuan, tv_price;
        ImageView img_xing1, img_xing2, img_xing3, img_xing4, img_xing5;
        private TextView tv_juli,tv_zixun,tv_yuyue;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_hushiliebiao_item);
        }

        @Override
        public void setData(HuShiLieBiaoM.ObjectBean.ServiceListBean object) {
            super.setData(object);
            // Both buttons are hidden first and made visible only inside the price branch. A
            // holder reused from a priced row therefore does not keep its buttons when prices are
            // off.
            tv_yuyue.setVisibility(View.GONE);
            tv_zixun.setVisibility(View.GONE);
            if (isShowPrice) {
                // The price is chosen by nurse level, ignoring case. For example, "Intermediate"
                // uses getIntermediatePrice(). A level matching none of the five leaves the empty
                // string, so the row shows just "￥".
                String showPrice="";
                if(object.getNurseLevel().equalsIgnoreCase("DeputySenior")){//副高
                    showPrice=object.getDeputySeniorPrice();

                }else if(object.getNurseLevel().equalsIgnoreCase("Graduation")){//护士
                    showPrice=object.getGraduationPrice();
                }else if(object.getNurseLevel().equalsIgnoreCase("Primary")){//护师
                    showPrice=object.getPrimaryPrice();
                }else if(object.getNurseLevel().equalsIgnoreCase("Intermediate")){//中级
                    showPrice=object.getIntermediatePrice();

                }else if(object.getNurseLevel().equalsIgnoreCase("PositiveAdvanced")){//正高
                    showPrice=object.getPositiveAdvancedPrice();

                }

                tv_price.setText("￥" +showPrice);
                tv_yuyue.setVisibility(View.VISIBLE);
                tv_zixun.setVisibility(View.VISIBLE);
            }
            tv_name.setText(object.getNurseName());
            // JiBieUtils turns the level code into display text, while the price above is chosen
            // from the raw code.
            tv_jibie.setText(JiBieUtils.getHuShiJiBieById(object.getNurseLevel()));
            tv_keshi.setText(object.getDepartmentName());
            tv_yiyuan.setText(object.getHospitalName());
            // The avatar URL is the base image path plus the nurse's head path. The launcher icon
            // shows while it loads and if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getNurseHead())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_desc.setText("擅长："+object.getNurseAdept());
            // The distance is shown exactly as the entry gives it, with no unit added here.
            tv_juli.setText(object.getDistance());
            // All five stars are reset to the empty image before scoring, because the checks below
            // only fill stars and never empty them. Without this reset, a reused holder would keep
            // the stars of its previous nurse.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // Each check is an inclusive "at least", and later checks override earlier ones. A
            // score of 3.7 gives stars 1–3 full, star 4 half and star 5 empty. A score of exactly
            // 2 stops at the 2 check: stars 1 and 2 full. Only exactly 5 fills all five. A
            // score that fails to parse throws, which is caught, leaving all stars empty.
            try {
                if (Float.valueOf(object.getScore()) >= 1) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                }
                // Half stars appear at each .5 step, and the next whole-number check turns them
                // full. For a score of 2.5, the 1.5 check makes star 2 half, the 2 check fills
                // star 2, and the 2.5 check adds a half star 3.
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
                // This test checks for equality, so a score above 5, such as 5.2, stops at the 4.5
                // check: stars 1–4 are full and star 5 is half.
                if (Float.valueOf(object.getScore()) == 5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx01);
                }
            } catch (Exception e) {

            }

            // Listeners are set again on every bind, so they capture this row's entry and a reused
            // holder acts on its new nurse. Before the chat starts, RongIM's user cache is
            // refreshed for both sides. The current user is stored under the saved token as id,
            // and the nurse under the nurse id. Each entry gets an avatar URL built from
            // HttpIp.BaseImgPath.
            tv_zixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is checked at tap time, not at bind time, so logging in while the
                    // list is open takes effect on the next tap.
                    if(sp.getString("token","").equals("")){
                        context.startActivity(new Intent(context, LoginActivity.class));

                    }else {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(sp.getString("token", ""), sp.getString("username", ""), Uri.parse(HttpIp.BaseImgPath + sp.getString("head", ""))));
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(object.getNurseId(), object.getNurseName(), Uri.parse(HttpIp.BaseImgPath + object.getNurseHead())));
                        RongIM.getInstance().startPrivateChat(context, object.getNurseId(), object.getNurseName());
                    }

                }
            });
            // Booking makes the same login check. It then passes the head, name, hospital,
            // department, nurse id and price to the hosting activity.
            tv_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(sp.getString("token","").equals("")){
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            // This repeats the level-to-price rule from setData so the booked
                            // price matches the one shown, and the two copies must be changed
                            // together.
                            String showPrice="";
                            if(object.getNurseLevel().equalsIgnoreCase("DeputySenior")){//副高
                                showPrice=object.getDeputySeniorPrice();

                            }else if(object.getNurseLevel().equalsIgnoreCase("Graduation")){//护士
                                showPrice=object.getGraduationPrice();
                            }else if(object.getNurseLevel().equalsIgnoreCase("Primary")){//护师
                                showPrice=object.getPrimaryPrice();
                            }else if(object.getNurseLevel().equalsIgnoreCase("Intermediate")){//中级
                                showPrice=object.getIntermediatePrice();

                            }else if(object.getNurseLevel().equalsIgnoreCase("PositiveAdvanced")){//正高
                                showPrice=object.getPositiveAdvancedPrice();

                            }
                            // The context is tried first as the nurse list activity. Any exception
                            // from that call, including a failed cast, falls through to the
                            // package list activity's addYuYue2. If that also throws, the outer
                            // catch drops the tap without any message.
                            try {
                                ((HuShiLieBiaoActivity)context).addYuYue(object.getNurseHead(), object.getNurseName(),object.getHospitalName(),object.getDepartmentName(),object.getNurseId(),showPrice);

                            }catch (Exception e){
                                ((TaoCan_HuShiLieBiaoActivity)context).addYuYue2(object.getNurseHead(), object.getNurseName(),object.getHospitalName(),object.getDepartmentName(),object.getNurseId(),showPrice);

                            }
                        }



                    }catch (Exception e){

                    }






                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // All fifteen views are looked up once per holder, and setData and both listeners use
            // every one of them.
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_desc = findViewById(R.id.tv_desc);
            tv_jibie = findViewById(R.id.tv_jibie);
            tv_yiyuan = findViewById(R.id.tv_yiyuan);
            tv_keshi = findViewById(R.id.tv_keshi);
            tv_price = findViewById(R.id.tv_price);
            tv_juli=findViewById(R.id.tv_juli);
            img_xing1 = findViewById(R.id.img_xing1);
            img_xing2 = findViewById(R.id.img_xing2);
            img_xing3 = findViewById(R.id.img_xing3);
            img_xing4 = findViewById(R.id.img_xing4);
            img_xing5 = findViewById(R.id.img_xing5);
            tv_zixun = findViewById(R.id.tv_zixun);
            tv_yuyue = findViewById(R.id.tv_yuyue);
        }

        @Override
        public void onItemViewClick(HuShiLieBiaoM.ObjectBean.ServiceListBean object) {
            super.onItemViewClick(object);
            // The detail screen receives only the nurse id, under the "id" key.
            Intent intent=new Intent(context, HuShiXiangQingActivity.class);
            intent.putExtra("id",object.getNurseId());
            context.startActivity(intent);
        }
    }

}
