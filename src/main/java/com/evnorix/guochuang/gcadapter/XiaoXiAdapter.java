/*
 * Shows messages in a recycler list with their send date and title, and opens a message detail
 * screen for a tapped row, passing the message's receive id and its title.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.XiaoXiDetailActivity;
import com.evnorix.guochuang.gcbean.MessageListM;

/**
 * 消息
 */
public class XiaoXiAdapter extends RecyclerAdapter<MessageListM.ObjectBean> {
    private boolean isfirst = true;
    private Context context;

    public XiaoXiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<MessageListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new BaoBiaoHolder(parent);
    }

    class BaoBiaoHolder extends BaseViewHolder<MessageListM.ObjectBean> {
        TextView tv_date, tv_content;

        public BaoBiaoHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_message_item);
        }

        /**
         * Only the exact tags <p>, </p> and <br/> are removed. A title "<p>Hi</p><br/>" shows as
         * "Hi", while other markup such as <br> stays in the text.
         */
        @Override
        public void setData(MessageListM.ObjectBean object) {
            super.setData(object);
            tv_date.setText(object.getSendDate());

            tv_content.setText(object.getTitle().replace("<p>", "").replace("</p>", "").replace("<br/>", ""));
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_content = (TextView) findViewById(R.id.tv_content);

        }

        /**
         * The title goes out under "name" with its tags still in place, because the stripping in
         * setData only changes what the row shows.
         */
        @Override
        public void onItemViewClick(MessageListM.ObjectBean object) {
            super.onItemViewClick(object);

            Intent intent = new Intent(context, XiaoXiDetailActivity.class);
            intent.putExtra("id", object.getMsgReciveId());
            intent.putExtra("name", object.getTitle());
            context.startActivity(intent);
        }
    }
}
