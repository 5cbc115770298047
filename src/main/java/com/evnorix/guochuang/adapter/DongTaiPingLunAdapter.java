/*
 * Shows a post's CommentM list as rows of galay_pinglun_item, filling the name, date and content
 * texts of each. Rows are reused through convertView.
 */
package com.evnorix.guochuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.bean.CommentM;

import java.util.List;

/**
 * 动态详情里的评论列表：评论人、时间、内容。
 */
public class DongTaiPingLunAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as passed in, not copied, so changes the caller makes to the list show up on the next
     * refresh. A null list is counted as zero rows by getCount.
     */
    private List<CommentM> list;

    public DongTaiPingLunAdapter(Context context, List<CommentM> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated. A reused row has all three texts overwritten below, so no
        // earlier comment shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_pinglun_item, parent, false);
        }
        CommentM comment = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(comment.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(comment.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(comment.getCommentContent());
        return convertView;
    }
}
