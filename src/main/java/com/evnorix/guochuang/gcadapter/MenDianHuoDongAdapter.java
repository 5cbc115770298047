/*
 * Lists a store's activities as rows from gclay_tese_item, each with a title, a creation date and
 * a cover image. Tapping a row opens XiangQingDetailActivity. setStoreId supplies the store id
 * that is sent with each click. Each holder looks up its views once and rebinds them in setData as
 * rows are recycled.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.XiangQingDetailActivity;
import com.evnorix.guochuang.gcbean.MenDianHuoDongListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class MenDianHuoDongAdapter extends RecyclerAdapter<MenDianHuoDongListM.ObjectBean>{

    private boolean isfirst = true;
    private Context context;
    /**
     * Read only when a row is clicked and passed as "sid"; it stays null if setStoreId is never
     * called.
     */
    private String storeId;
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public MenDianHuoDongAdapter(Context _context) {
        super(_context);

        this.context = _context;

    }

    @Override
    public BaseViewHolder<MenDianHuoDongListM.ObjectBean> onCreateBaseViewHolder(final ViewGroup parent, int viewType) {

        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<MenDianHuoDongListM.ObjectBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;
        public ItemHolder(MenDianHuoDongAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.gclay_tese_item);
        }

        @Override
        public void setData(MenDianHuoDongListM.ObjectBean mhosNews) {
            super.setData(mhosNews);

            // The title and date come straight from the bean. For the cover image, split(",")[0]
            // applied to "a.jpg,b.jpg" yields "a.jpg", and a value with no comma is loaded whole.
            tv_name.setText(mhosNews.getActivityTitle());
            tv_date.setText(mhosNews.getCreateDate());

            // the first of the comma-separated images is the cover
            Glide.with(context).load(HttpIp.BaseImgPath + mhosNews.getActivityImgs().split(",")[0]).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            // These lookups must run before setData, which fills these fields directly.
            img_head=(RoundImageView)findViewById(R.id.img_head);
            tv_name=(TextView)findViewById(R.id.tv_name);
            tv_date=(TextView) findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(MenDianHuoDongListM.ObjectBean mhosNews) {
            super.onItemViewClick(mhosNews);
            Intent intent = new Intent(context, XiangQingDetailActivity.class);
            // This type shares XiangQingDetailActivity with the "zixun" rows of
            // LianMengZiXunAdapter. Only this type also carries the store id in "sid".
            intent.putExtra("type", "mendianhuodong");
            intent.putExtra("id", mhosNews.getActivityId());
            intent.putExtra("sid", storeId);
            context.startActivity(intent);
        }
    }


}
