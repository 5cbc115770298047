package com.evnorix.guochuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;

import imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.List;

/**
 * The picked pictures of a form, each with a delete mark, and the "-1" entry the forms keep last
 * as the add tile: tapping it starts the picture picker with request code 4132, whose paths the
 * forms read from the extra "selected_result".
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.Holder> {
    private Activity activity;
    private int layoutId;
    private List<String> paths;
    private int count = 9;

    public ImageSelectAdapter(Activity activity, int layoutId, List<String> paths) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.paths = paths;
    }

    /** At most count tiles are shown. */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return Math.min(paths.size(), count);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final String path = paths.get(position);
        boolean isAdd = "-1".equals(path);
        holder.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.tvDel.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.imgPic.setImageDrawable(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ImagePickerActivity.class);
                    // the add tile is one of the count tiles
                    intent.putExtra(ImagePickerActivity.EXTRA_MAX, count - paths.size() + 1);
                    activity.startActivityForResult(intent, 4132);
                }
            });
        } else {
            Glide.with(activity).load(new File(path)).into(holder.imgPic);
            holder.itemView.setOnClickListener(null);
        }
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile comes back once a picture is gone.
                paths.remove(path);
                if (!paths.contains("-1")) {
                    paths.add("-1");
                }
                notifyDataSetChanged();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        View tvAdd;
        View tvDel;

        Holder(View itemView) {
            super(itemView);
            imgPic = (ImageView) itemView.findViewById(R.id.img_pic);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDel = itemView.findViewById(R.id.tv_del);
        }
    }
}
