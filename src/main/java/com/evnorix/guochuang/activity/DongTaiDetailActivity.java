/*
 * Shows the detail screen for one post, with its text, author, like and comment counts, comments,
 * liker avatars and media, and lets the user like it or comment on it. Each onResume queues two
 * POST requests keyed by the dynamicId intent extra and the stored token. Their callbacks store
 * the parsed models in fields and render them: initInfo builds the comment list and calls
 * showImgs, and initZan fills the liker avatars. showImgs branches on the post type, and for IMGS
 * it splits the comma-separated file list into a layout of up to nine grid images or one large
 * image. Liking and commenting each send a network-only POST, and a successful like raises the
 * shown count and sets result code 100 for the calling screen. The request builder mRequest, the
 * preferences sp and the isfirst flag are inherited fields shared by every request made here.
 */
package com.evnorix.guochuang.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.adapter.DongTaiPingLunAdapter;
import com.evnorix.guochuang.bean.CommentM;
import com.evnorix.guochuang.bean.DongTaiDetailM;
import com.evnorix.guochuang.bean.HuiFuDongTaiM;
import com.evnorix.guochuang.bean.ZanListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.quan.EditPingLunActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.CircularImage;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The annotated views are resolved by ButterKnife.bind in onCreate, so no view field may be used
 * before that call runs.
 */
public class DongTaiDetailActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_bofang)
    LinearLayout btnBofang;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_msgcountp)
    TextView tvMsgcountp;
    @BindView(R.id.tv_urlzan)
    TextView tvUrlzan;
    @BindView(R.id.img_url)
    ImageView imgUrl;
    @BindView(R.id.lay_url)
    LinearLayout layUrl;
    @BindView(R.id.tv_zanmore)
    TextView tvZanmore;
    @BindView(R.id.lay_zan)
    LinearLayout layZan;
    @BindView(R.id.lv_pinglun)
    MyListView lvPinglun;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.img_v)
    ImageView imgV;
    @BindView(R.id.tv_v)
    TextView tvV;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_zan1)
    CircularImage imgZan1;
    @BindView(R.id.img_zan2)
    CircularImage imgZan2;
    @BindView(R.id.img_zan3)
    CircularImage imgZan3;
    @BindView(R.id.img_zan4)
    CircularImage imgZan4;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.lay_zanmore)
    LinearLayout layZanmore;
    @BindView(R.id.lay_pinglun)
    LinearLayout layPinglun;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeContain;
    @BindView(R.id.video)
    JZVideoPlayerStandard video;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.img_6)
    ImageView img6;
    @BindView(R.id.img_7)
    ImageView img7;
    @BindView(R.id.img_8)
    ImageView img8;
    @BindView(R.id.img_9)
    ImageView img9;
    @BindView(R.id.imgone)
    ImageView imgone;

    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.btn_send)
    TextView btnSend;

    /**
     * Holds the most recent detail response and is null until the first initData callback stores
     * one. initInfo, showImgs and the comment click listeners all read it at the time they run.
     */
    private DongTaiDetailM dongTaiDetailM;
    /**
     * Rebuilt from the comment list on every detail load, so each resume gets a new adapter.
     */
    private DongTaiPingLunAdapter adapter;
    private AnimationDrawable animationDrawable;
    private int index = 0;
    private List<CommentM> Temp_List = new ArrayList<>();
    /**
     * Sent as replyCommentId by sendComment. It starts empty and initInfo sets it to the post's
     * dynamicId, so a comment sent before the first load completes carries an empty string.
     */
    private String replyUserId = "";

    /**
     * Latest like list, replaced on every getZanData success and read only by initZan.
     */
    private ZanListM zanListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout.
        setContentView(R.layout.activity_dong_tai_detail);
        ButterKnife.bind(this);
        changTitle("动态详情");
        // init only registers click listeners. Loading is left to onResume, which Android runs
        // after onCreate on the first start as well.
        init();
    }

    /**
     * Reloads on every resume, not only on create, so returning from EditPingLunActivity shows the
     * current comment list and counts, and the like avatars.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Both requests use what value 0 and may complete in either order. Each callback renders
        // its own views, so the order does not matter to the display.
        getZanData();
    }


    /**
     * Registers the click handlers once per activity instance. The handlers read fields such as
     * dongTaiDetailM when tapped, not when registered.
     */
    private void init() {
        layZanmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the like row sends one like request.
                sendZan();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty blocks only an empty field. Text of only spaces, such as "  ",
                // is not trimmed and is sent.
                if (TextUtils.isEmpty(etMsg.getText().toString())) {
                    Utils.showToast(DongTaiDetailActivity.this, "请输入你内容");
                    return;
                }
                sendComment();
            }
        });

        layPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dynamicId put into the intent comes from the loaded model, so a tap before
                // the first detail response arrives does nothing.
                if (dongTaiDetailM == null) {
                    return;
                }
                Intent intent = new Intent(DongTaiDetailActivity.this, EditPingLunActivity.class);
                // Empty id and replyUserId extras open the editor for a comment on the post
                // itself, unlike the list item listener, which fills them from the tapped comment.
                intent.putExtra("id", "");
                intent.putExtra("replyUserId", "");
                intent.putExtra("dynamicId", dongTaiDetailM.getObject().getDynamic().getDynamicId());
                startActivity(intent);
            }
        });

    }

    //动态详情
    private void initData() {
        // mRequest is a single inherited field that each request method overwrites. That is
        // harmless here because each method hands its request to the queue before another builder
        // runs. Only page 1 of the detail and comments is ever asked for.
        mRequest = NoHttp.createStringRequest(HttpIp.DongTaiDetail, HttpIp.POST);
        // The token comes from the inherited preferences, and an empty string is sent when none is
        // stored.
        mRequest.addHeader("token", sp.getString("token", ""));
        mRequest.add("dynamicId", getIntent().getStringExtra("dynamicId"));
        mRequest.add("page", 1);
        // isfirst is passed as the last argument and cleared in onFinally, so only requests queued
        // before the first callback finishes pass its initial value.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DongTaiDetailM>(this, true, DongTaiDetailM.class) {

            @Override
            public void doWork(DongTaiDetailM jsonObject, String flag, String msg) {
                try {
                    // The model is stored before initInfo runs, because initInfo, showImgs and the
                    // comment item listener read it from the field.
                    dongTaiDetailM = jsonObject;
                    // Any exception thrown while rendering is swallowed, so the screen keeps
                    // whatever the previous load showed.
                    initInfo();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String flag, boolean isSuccess) {
                super.onFinally(jo, flag, isSuccess);
                // Both load listeners clear isfirst and stop the pull-to-refresh spinner, so
                // whichever request finishes first hides it.
                isfirst = false;
                swipeContain.setRefreshing(false);
            }
        }, true, isfirst);
    }

    //动态赞
    private void getZanData() {
        // Fetches the like list for the same dynamicId extra. The request has no page parameter,
        // so the whole list comes in one response.
        mRequest = NoHttp.createStringRequest(HttpIp.ZanList, HttpIp.POST);
        mRequest.addHeader("token", sp.getString("token", ""));
        mRequest.add("dynamicId", getIntent().getStringExtra("dynamicId"));
        // The result goes to zanListM, and initZan renders it. A failure leaves the previous
        // avatars and count on screen.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ZanListM>(this, true, ZanListM.class) {

            @Override
            public void doWork(ZanListM jsonObject, String flag, String msg) {
                try {
                    zanListM = jsonObject;
                    initZan();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String flag, boolean isSuccess) {
                super.onFinally(jo, flag, isSuccess);
                isfirst = false;
                swipeContain.setRefreshing(false);
            }
        }, true, isfirst);
    }

    /**
     * The count shows the full list size, but at most four avatars are loaded, in reverse slot
     * order. For example, a list of 10 likers shows "10" and puts likers 0 to 3 into imgZan4,
     * imgZan3, imgZan2 and imgZan1.
     */
    private void initZan() {
        // A null response or null praise list throws inside this try, and the like views keep what
        // they already showed.
        try {
            // Appending "" turns the int into a String. TextView.setText(int) would instead look
            // the number up as a resource id.
            tvZanmore.setText(zanListM.getPraises().size() + "");

            // Each avatar URL is BaseImgPath plus the liker's head path, with the launcher icon as
            // both the placeholder and the error image. With two likers only imgZan4 and imgZan3
            // are loaded, and imgZan2 and imgZan1 keep their earlier images.
            if (zanListM.getPraises().size() > 0)
                Glide.with(this).load(HttpIp.BaseImgPath + zanListM.getPraises().get(0).getUserHead()).
                        placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).
                        into(imgZan4);
            if (zanListM.getPraises().size() > 1)
                Glide.with(this).load(HttpIp.BaseImgPath + zanListM.getPraises().get(1).getUserHead()).
                        placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).
                        into(imgZan3);
            if (zanListM.getPraises().size() > 2)
                Glide.with(this).load(HttpIp.BaseImgPath + zanListM.getPraises().get(2).getUserHead()).
                        placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).
                        into(imgZan2);
            if (zanListM.getPraises().size() > 3)
                Glide.with(this).load(HttpIp.BaseImgPath + zanListM.getPraises().get(3).getUserHead()).
                        placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).
                        into(imgZan1);


        } catch (Exception e) {
        }
    }

    /**
     * Fills the comment list and then the post body from dongTaiDetailM. Two separate try blocks
     * mean a broken comment list does not stop showImgs.
     */
    private void initInfo() {
        // This line sits outside both try blocks, so a null object or dynamic here throws back
        // into doWork's catch, and both the comment list and showImgs are skipped.
        replyUserId = dongTaiDetailM.getObject().getDynamic().getDynamicId();
        try {
            // The adapter and the item listener both read the comment list from the same response,
            // so a list position matches the comment that was tapped.
            adapter = new DongTaiPingLunAdapter(this, dongTaiDetailM.getObject().getComment());
            lvPinglun.setAdapter(adapter);
            lvPinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(DongTaiDetailActivity.this, EditPingLunActivity.class);
                    // The editor receives the tapped comment's id and replyuserId, the post id,
                    // and the post author's name from getDoctorName.
                    intent.putExtra("id", dongTaiDetailM.getObject().getComment().get(position).getDynamicCommentId());
                    intent.putExtra("replyUserId", dongTaiDetailM.getObject().getComment().get(position).getReplyuserId());
                    intent.putExtra("dynamicId", dongTaiDetailM.getObject().getDynamic().getDynamicId());
                    intent.putExtra("name", dongTaiDetailM.getObject().getDynamic().getDoctorName());
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
        }

        try {

            // showImgs does its own resetting and branching, and any exception that escapes it is
            // dropped here.
            showImgs();
        } catch (Exception e) {
        }

    }


    /**
     * Read by the URL branch's handler for the link title and thumbnail. Both start as empty
     * strings.
     */
    private String strTitle = "", imgStr = "";

    /**
     * Sends the typed text as a comment on the dynamicId from the intent. The send button is
     * disabled first so repeated taps cannot queue duplicates while a request is in flight.
     * onFinally and onFailed both enable it again.
     */
    private void sendComment() {
        btnSend.setEnabled(false);
        mRequest = NoHttp.createStringRequest(HttpIp.DongTaiPingLun, HttpIp.POST);
        // The cache key is set, but the next line restricts the request to the network.
        mRequest.setCacheKey(HttpIp.DongTaiPingLun);
        // The comment is only ever answered by the network, never by a cached response.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);

        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("dynamicId", getIntent().getStringExtra("dynamicId"));
        String content = etMsg.getText().toString();
        // The text is sent exactly as typed, with no trimming, and etMsg is not cleared
        // afterwards.
        mRequest.add("commentContent", content);
        // replyCommentId carries replyUserId, which initInfo set from the loaded post.
        mRequest.add("replyCommentId", replyUserId);

        // Success changes nothing on screen in doWork. New comments appear only when the next
        // onResume reloads the detail.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuiFuDongTaiM>(this, true, HuiFuDongTaiM.class) {
            @Override
            public void doWork(HuiFuDongTaiM jsonObject, String flag, String msg) {
            }

            @Override
            public void onFinally(JSONObject jo, String flag, boolean isSuccess) {
                super.onFinally(jo, flag, isSuccess);
                isfirst = false;
                // Enabling the button in onFinally as well as onFailed restores it on every
                // outcome that reaches either callback.
                btnSend.setEnabled(true);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                btnSend.setEnabled(true);
            }
        }, true, isfirst);

    }

    /**
     * Posts one like for the dynamicId from the intent, over the network only. On success it
     * raises the shown count and prepares a result for the screen that opened this one.
     */
    private void sendZan() {
        mRequest = NoHttp.createStringRequest(HttpIp.Zan, HttpIp.POST);
        // Sets the Zan cache key, but the like is always sent over the network, with no cache fallback.
        mRequest.setCacheKey(HttpIp.Zan);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);

        // The token is sent on the like request too, with an empty string when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("dynamicId", getIntent().getStringExtra("dynamicId"));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jsonObject, String flag, String msg) {
                //更改赞数量
                tvUrlzan.setText((Integer.valueOf(tvUrlzan.getText().toString()) + 1) + "");
                Intent intent = new Intent();
                // The position extra is passed back unchanged as a String. zan "true" and pinglun
                // "false" tell the caller that a like changed and comments did not.
                intent.putExtra("position", getIntent().getStringExtra("position"));
                intent.putExtra("zan", "true");
                intent.putExtra("pinglun", "false");
                // The result only reaches the caller once this activity finishes, and a later call
                // to setResult replaces it.
                setResult(100, intent);

            }

            @Override
            public void onFinally(JSONObject jo, String flag, boolean isSuccess) {
                super.onFinally(jo, flag, isSuccess);
                isfirst = false;
                // Flag "100" counts as success. Any other flag shows the server's msg field. A
                // missing msg or null JSON throws inside the try and shows nothing.
                if (!flag.equals("100")) {
                    try {
                        Utils.showToast(DongTaiDetailActivity.this, jo.getString("msg"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    @Override
    protected void onDestroy() {
        // The video release is wrapped so that an exception there cannot skip releasing the
        // MediaPlayer.
        super.onDestroy();
        try {
            JZVideoPlayerStandard.releaseAllVideos();
        } catch (Exception e) {
        }
        // mPlayer was created with the activity, so it is released exactly once, here.
        mPlayer.release();
    }

    /**
     * When a message arrives, shows mPlayer's duration in seconds: getDuration returns
     * milliseconds, so 12345 ms becomes 12.345 before Utils.getFloat2 formats it. Created during
     * construction, the Handler is bound to the main thread's looper.
     */
    private Handler handle_v = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvV.setText(Utils.getFloat2("" + Float.valueOf(mPlayer.getDuration()) / 1000));
        }
    };
    /**
     * Renders the post body. The text fields get their own try, then every media view is hidden,
     * then the post type selects which views to show.
     */
    private void showImgs() {
        try {
            // Only the literal tags <p>, </p> and </br> are removed. For example, "<p>Hi</br></p>"
            // becomes "Hi", and other markup stays as text.
            tvContent.setText(dongTaiDetailM.getObject().getDynamic().getContent().replace("<p>", "").replace("</p>","").replace("</br>",""));
            tvDate.setText(dongTaiDetailM.getObject().getDynamic().getCreateDate());
            tvName.setText(dongTaiDetailM.getObject().getDynamic().getDoctorName());
            // tvUrlzan holds the like count that sendZan later parses and increments.
            tvUrlzan.setText(dongTaiDetailM.getObject().getDynamic().getPraiseCount());
            tvMsgcountp.setText(dongTaiDetailM.getObject().getDynamic().getCommentCount());
        } catch (Exception E) {

        }

        // showImgs runs on every resume, so without this reset images left visible by an earlier
        // render of a longer list would stay on screen.
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        img6.setVisibility(View.GONE);
        img7.setVisibility(View.GONE);
        img8.setVisibility(View.GONE);
        img9.setVisibility(View.GONE);
        imgone.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
        btnBofang.setVisibility(View.GONE);

        // The type must match "VIDEO", "URL" or "IMGS" exactly. Any other value leaves all the
        // hidden media views hidden.
        if (dongTaiDetailM.getObject().getDynamic().getDynamicType().equals("VIDEO")) {
            video.setVisibility(View.VISIBLE);

        } else if (dongTaiDetailM.getObject().getDynamic().getDynamicType().equals("URL")) {
            //文章url
            layUrl.setVisibility(View.VISIBLE);
            layUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                }
            });

            // When it receives a message, loads imgStr into imgUrl, with the launcher icon on
            // error, and sets tvUrl to strTitle.
            final Handler handle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Glide.with(DongTaiDetailActivity.this).load(imgStr).error(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgUrl);
                    tvUrl.setText(strTitle);
                }
            };
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                }
            };
            thread.start();

        } else if (dongTaiDetailM.getObject().getDynamic().getDynamicType().equals("IMGS")) {

            // Each listener reads the imgs field at tap time, so it sees the array assigned
            // further down in this method. img1 to img9 open index 0 to 8, except that with four
            // pictures img4 and img5 open index 2 and 3, and imgone opens index 0.
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 0);
                    startActivity(imageIntent);
                }
            });
            img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 1);
                    startActivity(imageIntent);
                }
            });
            img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 2);
                    startActivity(imageIntent);
                }
            });
            img4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    // Four pictures use img4 and img5 as the second row, and the load code below
                    // puts imgs[2] and imgs[3] there. This index keeps a tap on img4 opening the
                    // picture it shows.
                    imageIntent.putExtra("image_index", imgs.length == 4 ? 2 : 3);
                    startActivity(imageIntent);
                }
            });
            img5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", imgs.length == 4 ? 3 : 4);
                    startActivity(imageIntent);
                }
            });
            img6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 5);
                    startActivity(imageIntent);
                }
            });
            img7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 6);
                    startActivity(imageIntent);
                }
            });
            img8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 7);
                    startActivity(imageIntent);
                }
            });
            img9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 8);
                    startActivity(imageIntent);
                }
            });
            imgone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent imageIntent = new Intent(DongTaiDetailActivity.this, PhotoViewA.class);
                    imageIntent.putExtra("image_urls", imgs);
                    imageIntent.putExtra("image_index", 0);
                    startActivity(imageIntent);
                }
            });
            // A file string of length 0, 1 or 2 skips the whole block, so no picture shows and
            // imgs keeps its previous value. split(",") drops trailing empty entries, so
            // "a.jpg,b.jpg," gives 2 names, while a leading comma gives an empty first name.
            if (dongTaiDetailM.getObject().getDynamic().getFiles().length() > 2) {
                try {
                    imgs = dongTaiDetailM.getObject().getDynamic().getFiles().split(",");
                } catch (Exception e) {


                }
                // One picture uses the separate imgone view, loaded with Picasso, instead of a
                // grid cell.
                if (imgs.length == 1) {

                    img1.setVisibility(View.GONE);
                    img2.setVisibility(View.GONE);
                    img3.setVisibility(View.GONE);
                    img4.setVisibility(View.GONE);
                    img5.setVisibility(View.GONE);
                    img6.setVisibility(View.GONE);
                    img7.setVisibility(View.GONE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.VISIBLE);
                    try {
                        Picasso.with(DongTaiDetailActivity.this).load(HttpIp.BaseImgPath + imgs[0]).
                                placeholder(R.mipmap.ic_launcher).
                                error(R.mipmap.ic_launcher).
                                into(imgone);
                        imgone.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
                // For counts 2, 3 and 5 to 9, the first N grid views are shown and imgs[i] is
                // loaded into the view numbered i plus 1. Four is the exception handled further
                // down.
                if (imgs.length == 2) {
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.GONE);
                    img4.setVisibility(View.GONE);
                    img5.setVisibility(View.GONE);
                    img6.setVisibility(View.GONE);
                    img7.setVisibility(View.GONE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        // Each load has its own try so that one failing image does not stop the
                        // rest. The setVisibility after it repeats the earlier one.
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {

                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
                // Three pictures fill img1 to img3, one row, and leave the rest hidden.
                if (imgs.length == 3) {
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.GONE);
                    img5.setVisibility(View.GONE);
                    img6.setVisibility(View.GONE);
                    img7.setVisibility(View.GONE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img3);
                        img3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
                if (imgs.length == 4) {
                    // four images form a 2x2 grid, so img3 stays hidden
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.GONE);
                    img4.setVisibility(View.VISIBLE);
                    img5.setVisibility(View.VISIBLE);
                    img6.setVisibility(View.GONE);
                    img7.setVisibility(View.GONE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    // The third picture goes into img4, not img3, starting the second row of the
                    // 2x2 layout.
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img4);
                        img4.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[3])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img5);
                        img5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
                // Five pictures fill img1 to img5 in order. They do not use the 2x2 placement that
                // four pictures get.
                if (imgs.length == 5) {
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                    img5.setVisibility(View.VISIBLE);
                    img6.setVisibility(View.GONE);
                    img7.setVisibility(View.GONE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img3);
                        img3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[3])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img4);
                        img4.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[4])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img5);
                        img5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
                // Six pictures fill img1 to img6, two full rows of three if the layout uses rows
                // of three.
                if (imgs.length == 6) {
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                    img5.setVisibility(View.VISIBLE);
                    img6.setVisibility(View.VISIBLE);
                    img7.setVisibility(View.GONE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img3);
                        img3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[3])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img4);
                        img4.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[4])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img5);
                        img5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[5])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img6);
                        img6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
                // Seven pictures fill img1 to img7, and img8 and img9 stay hidden.
                if (imgs.length == 7) {
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                    img5.setVisibility(View.VISIBLE);
                    img6.setVisibility(View.VISIBLE);
                    img7.setVisibility(View.VISIBLE);
                    img8.setVisibility(View.GONE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img3);
                        img3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[3])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img4);
                        img4.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[4])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img5);
                        img5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[5])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img6);

                        img6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[6])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img7);
                        img7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
                // Eight pictures fill img1 to img8, leaving only img9 hidden.
                if (imgs.length == 8) {

                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                    img5.setVisibility(View.VISIBLE);
                    img6.setVisibility(View.VISIBLE);
                    img7.setVisibility(View.VISIBLE);
                    img8.setVisibility(View.VISIBLE);
                    img9.setVisibility(View.GONE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img3);
                        img3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[3])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img4);
                        img4.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[4])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img5);
                        img5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[5])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img6);

                        img6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {

                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[6])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img7);
                        img7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[7])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img8);
                        img8.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
                // Nine is the largest count with a branch. A list of ten or more names matches no
                // branch, so the whole grid stays hidden.
                if (imgs.length == 9) {
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                    img5.setVisibility(View.VISIBLE);
                    img6.setVisibility(View.VISIBLE);
                    img7.setVisibility(View.VISIBLE);
                    img8.setVisibility(View.VISIBLE);
                    img9.setVisibility(View.VISIBLE);
                    imgone.setVisibility(View.GONE);
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[0])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[1])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[2])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img3);
                        img3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[3])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img4);
                        img4.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {

                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[4])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img5);
                        img5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[5])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img6);
                        img6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {


                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[6])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img7);
                        img7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[7])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img8);
                        img8.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        Glide.with(this).load(HttpIp.BaseImgPath + imgs[8])
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(img9);
                        img9.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }

        }
    }

    /**
     * Starts as an empty array, so a picture tap before any IMGS load passes an empty array rather
     * than null. Each IMGS load with a file string longer than two characters replaces it.
     */
    String[] imgs=new String[]{};

    /**
     * Created with the activity and released in onDestroy. handle_v reads its duration.
     */
    final MediaPlayer mPlayer = new MediaPlayer();


}
