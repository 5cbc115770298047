/*
 * Shows a recycler feed of posts, each with a date, author name and head image, text, up to nine
 * images, a praise count and a comment count. The holder finds its views in onInitializeView.
 * setData first hides the content area and every image view; then, for posts of type IMGS, it
 * fills in the text and places the images either in a single view or across nine views. Tapping an
 * image opens PhotoViewA with the whole image list and that image's position. Tapping the comment
 * area opens DongTaiDetailActivity for the post, and tapping the praise area sends a request
 * through zan, whose result handler raises the shown count.
 */
package com.evnorix.guochuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.DongTaiDetailActivity;
import com.evnorix.guochuang.activity.PhotoViewA;
import com.evnorix.guochuang.bean.DongTaiListM;
import com.evnorix.guochuang.bean.Return2M;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class FriendQuanAdapter extends RecyclerAdapter<DongTaiListM.ObjectBean.DoctorsSaidBean> {
    private boolean isfirst = true;
    private Context context;
    public SharedPreferences sp;
    /**
     * Holds the last praise request built by zan. Each tap replaces it, and all rows of this
     * adapter share this one field.
     */
    public Request mRequest;


    public FriendQuanAdapter(Context context) {
        super(context);
        this.context = context;
        // The preferences file info supplies the token header sent with praise requests.
        sp = context.getSharedPreferences("info", 0);

    }

    @Override
    public BaseViewHolder<DongTaiListM.ObjectBean.DoctorsSaidBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new FriendQuanHolder(parent);
    }


    class FriendQuanHolder extends BaseViewHolder<DongTaiListM.ObjectBean.DoctorsSaidBean> {
        TextView tvDate, tvContent, tvZan, tvPinglun, tv_name, tv_yue;
        /**
         * img1 serves a post with exactly one image. The nine views img21 to img43 take the images
         * at positions 0 to 8, in that order, for posts with two or more images.
         */
        ImageView img1, img21, img22, img23, img31, img32, img33, img41, img42, img43;
        LinearLayout layContent, lay_zan, lay_pinglun;
        RoundImageView img_head;

        public FriendQuanHolder(ViewGroup parent) {
            super(parent, R.layout.lay_firendquan_item);
        }

        @Override
        public void setData(final DongTaiListM.ObjectBean.DoctorsSaidBean object) {
            super.setData(object);

            // Holders are reused, so every optional view is hidden here first. Without this a row
            // could keep images or text from the post bound to it before.
            tv_yue.setVisibility(View.GONE);
            tvDate.setText(object.getCreateDate());
            layContent.setVisibility(View.GONE);
            img1.setVisibility(View.GONE);
            img21.setVisibility(View.GONE);
            img22.setVisibility(View.GONE);
            img23.setVisibility(View.GONE);
            img31.setVisibility(View.GONE);
            img32.setVisibility(View.GONE);
            img33.setVisibility(View.GONE);
            img41.setVisibility(View.GONE);
            img42.setVisibility(View.GONE);
            img43.setVisibility(View.GONE);
            // Only posts of type IMGS show the content area. Any other type leaves the text and
            // images hidden and only gets the counts and click handlers set below.
            if (object.getDynamicType().equals("IMGS")) {
                layContent.setVisibility(View.VISIBLE);
                // Removes the literal tags <p>, </p> and <br/> but no other markup; for example
                // <p>hi<br/>there</p> becomes hithere.
                tvContent.setText(object.getContent().replace("<p>","").replace("</p>","").replace("<br/>",""));
                tvPinglun.setText(object.getCommentCount());
                tvZan.setText(object.getPraiseCount());
                // File names arrive as one comma-separated string. imgs is final because the click
                // listeners below capture it.
                final String[] imgs = object.getFiles().split(",");
                if (imgs.length == 1) {
                    img1.setVisibility(View.VISIBLE);
                    // Glide loads the image from HttpIp.BaseImgPath plus the file name and shows
                    // the launcher icon if loading fails.
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[0]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img1);
                }
                // With two or more images img1 stays hidden, and positions 0 and 1 go to img21 and
                // img22. Each further check adds one more view, so three files fill img21 to
                // img23. Ten or more files fill all nine views, and files after the ninth are not
                // shown.
                if (imgs.length > 1) {
                    img1.setVisibility(View.GONE);
                    img21.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[0]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img21);
                    img22.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[1]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img22);
                }
                if (imgs.length > 2) {
                    img23.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[2]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img23);
                }
                if (imgs.length > 3) {
                    img31.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[3]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img31);
                }
                if (imgs.length > 4) {
                    img32.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[4]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img32);
                }
                if (imgs.length > 5) {
                    img33.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[5]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img33);
                }
                if (imgs.length > 6) {
                    img41.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[6]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img41);
                }
                if (imgs.length > 7) {
                    img42.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[7]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img42);
                }
                if (imgs.length > 8) {
                    img43.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpIp.BaseImgPath + imgs[8]).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img43);
                }
                tv_name.setText(object.getDoctorName());
                // The author's head image uses the same base path and the same fallback icon.
                Glide.with(context).load(HttpIp.BaseImgPath + object.getDoctorHead()).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
                // Each listener passes the full imgs array plus the position that its view shows,
                // so the viewer can open at that image and page through the rest. img1 and img21
                // both show position 0.
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        // The keys image_urls and image_index carry the list and the starting
                        // position to PhotoViewA.
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 0);
                        context.startActivity(intent);
                    }
                });
                img21.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 0);
                        context.startActivity(intent);
                    }
                });
                img22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 1);
                        context.startActivity(intent);
                    }
                });
                img23.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 2);
                        context.startActivity(intent);
                    }
                });
                img31.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 3);
                        context.startActivity(intent);
                    }
                });
                img32.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 4);
                        context.startActivity(intent);
                    }
                });
                img33.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 5);
                        context.startActivity(intent);
                    }
                });
                img41.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 6);
                        context.startActivity(intent);
                    }
                });
                img42.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 7);
                        context.startActivity(intent);
                    }
                });
                img43.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewA.class);
                        intent.putExtra("image_urls", imgs);
                        intent.putExtra("image_index", 8);
                        context.startActivity(intent);
                    }
                });
            }
            // The counts are set outside the IMGS branch, so posts of every type show them.
            tvZan.setText(object.getPraiseCount());
            tvPinglun.setText(object.getCommentCount());

            // Listeners are set on every bind, so they act on the bean now shown in this row and
            // not on one from an earlier binding.
            lay_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zan(object);
                }
            });
            lay_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen for this post, passing its dynamicId.
                    Intent intent=new Intent(context, DongTaiDetailActivity.class);
                    intent.putExtra("dynamicId",object.getDynamicId());
                    context.startActivity(intent);
                }
            });

        }


        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Every field used in setData is assigned here, so this must run before the first
            // setData call.
            tvDate = findViewById(R.id.tv_date);
            tv_yue = findViewById(R.id.tv_yue);
            img1 = findViewById(R.id.img_1);
            img21 = findViewById(R.id.img_21);
            img22 = findViewById(R.id.img_22);
            img23 = findViewById(R.id.img_23);
            img31 = findViewById(R.id.img_31);
            img32 = findViewById(R.id.img_32);
            img33 = findViewById(R.id.img_33);
            img41 = findViewById(R.id.img_41);
            img42 = findViewById(R.id.img_42);
            img43 = findViewById(R.id.img_43);
            tvContent = findViewById(R.id.tv_content);
            tvZan = findViewById(R.id.tv_zan);
            tvPinglun = findViewById(R.id.tv_pinglun);
            layContent = findViewById(R.id.lay_content);
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            lay_zan = findViewById(R.id.lay_zan);
            lay_pinglun = findViewById(R.id.lay_pinglun);

        }

        @Override
        public void onItemViewClick(DongTaiListM.ObjectBean.DoctorsSaidBean object) {
            super.onItemViewClick(object);

        }

        /**
         * 点赞
         */
        void zan(final DongTaiListM.ObjectBean.DoctorsSaidBean object) {
            // Sends a POST to HttpIp.YiJiaYanDianZan with the stored token as a header (an empty
            // value if none is saved) and the post's dynamicId as a parameter.
            mRequest = NoHttp.createStringRequest(HttpIp.YiJiaYanDianZan, HttpIp.POST);
            mRequest.setHeader("token", sp.getString("token", ""));
            mRequest.add("dynamicId", object.getDynamicId());
            // The listener is built for Return2M results: doWork receives the parsed result, and
            // the other two overrides only defer to the base class.
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<Return2M>(context, true, Return2M.class) {
                @Override
                public void doWork(Return2M result, String what, String message) {
                    // Prints the server message to standard output before the count changes.
                    System.out.print(message);
                    try {
                        // The count is kept as text, so it is parsed, raised by one and turned
                        // back into a string; for example 4 becomes 5. If the text is not a
                        // number, the exception is caught and the count stays as it was.
                        object.setPraiseCount(Integer.valueOf(object.getPraiseCount())+1+"");
                        // Refreshes the whole list so the row bound to this bean redraws with the
                        // new count.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msgdes, boolean isSuccess) {
                    super.onFinally(jsonObject, msgdes, isSuccess);
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, false);
        }

    }

}
