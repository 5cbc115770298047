/*
 * Binds the views of DongTaiDetailActivity's layout to the activity's fields, and clears them
 * again later. The constructor takes the inflated root as source, finds each field's view by its
 * R.id, checks it against the expected class and stores it straight into the target's field.
 * unbind then sets each of those same fields to null and drops the target. The two lists must stay
 * in step: a field added to one and not the other is either never set or never released. One
 * instance serves one bound activity, and unbind can run only once.
 */
package com.evnorix.guochuang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.CircularImage;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * T lets a subclass of DongTaiDetailActivity be bound by the same code. The fields are written
 * directly from here, so in the activity they must be visible from this package and not private.
 */
public class DongTaiDetailActivity_ViewBinding<T extends DongTaiDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, and that is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Must run on the main thread after the activity's content view is set, since source is searched
   * for every id below.
   */
  @UiThread
  public DongTaiDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if source has no view with the id or if the view is not
    // of the given class; the quoted "field '...'" text only names the field in that error. So a
    // layout change that drops or retypes a view fails here, when the screen opens, rather than
    // later at first use.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // btnBofang is found as a LinearLayout, and btnSend below as a TextView rather than a Button.
    // The class argument must follow what the layout holds at that id, whatever the field's name
    // says.
    target.btnBofang = Utils.findRequiredViewAsType(source, R.id.btn_bofang, "field 'btnBofang'", LinearLayout.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvMsgcountp = Utils.findRequiredViewAsType(source, R.id.tv_msgcountp, "field 'tvMsgcountp'", TextView.class);
    target.tvUrlzan = Utils.findRequiredViewAsType(source, R.id.tv_urlzan, "field 'tvUrlzan'", TextView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'imgUrl'", ImageView.class);
    target.layUrl = Utils.findRequiredViewAsType(source, R.id.lay_url, "field 'layUrl'", LinearLayout.class);
    target.tvZanmore = Utils.findRequiredViewAsType(source, R.id.tv_zanmore, "field 'tvZanmore'", TextView.class);
    target.layZan = Utils.findRequiredViewAsType(source, R.id.lay_zan, "field 'layZan'", LinearLayout.class);
    target.lvPinglun = Utils.findRequiredViewAsType(source, R.id.lv_pinglun, "field 'lvPinglun'", MyListView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    // imgHead is expected as RoundImageView and imgZan1 to imgZan4 as CircularImage, so the layout
    // must declare those same custom classes at these ids.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvV = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tvV'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgZan1 = Utils.findRequiredViewAsType(source, R.id.img_zan1, "field 'imgZan1'", CircularImage.class);
    target.imgZan2 = Utils.findRequiredViewAsType(source, R.id.img_zan2, "field 'imgZan2'", CircularImage.class);
    target.imgZan3 = Utils.findRequiredViewAsType(source, R.id.img_zan3, "field 'imgZan3'", CircularImage.class);
    target.imgZan4 = Utils.findRequiredViewAsType(source, R.id.img_zan4, "field 'imgZan4'", CircularImage.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.layZanmore = Utils.findRequiredViewAsType(source, R.id.lay_zanmore, "field 'layZanmore'", LinearLayout.class);
    target.layPinglun = Utils.findRequiredViewAsType(source, R.id.lay_pinglun, "field 'layPinglun'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    // video must be a JZVideoPlayerStandard in the layout, and the activity's field must have that
    // type or a supertype of it.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JZVideoPlayerStandard.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // img1 to img9 and imgone are ten separate required ids; all ten must exist in the layout,
    // however many pictures a post shows.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img6'", ImageView.class);
    target.img7 = Utils.findRequiredViewAsType(source, R.id.img_7, "field 'img7'", ImageView.class);
    target.img8 = Utils.findRequiredViewAsType(source, R.id.img_8, "field 'img8'", ImageView.class);
    target.img9 = Utils.findRequiredViewAsType(source, R.id.img_9, "field 'img9'", ImageView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws: after the first call this.target is null, so it never silently does
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields the constructor set, in the same order; the activity must not
    // touch any of them after this.
    target.tvDate = null;
    target.btnBofang = null;
    target.tvUrl = null;
    target.tvMsgcountp = null;
    target.tvUrlzan = null;
    target.imgUrl = null;
    target.layUrl = null;
    target.tvZanmore = null;
    target.layZan = null;
    target.lvPinglun = null;
    target.btnWenzi = null;
    target.layContent = null;
    target.imgHead = null;
    target.imgV = null;
    target.tvV = null;
    target.tvName = null;
    target.imgZan1 = null;
    target.imgZan2 = null;
    target.imgZan3 = null;
    target.imgZan4 = null;
    target.imgPlay = null;
    target.layZanmore = null;
    target.layPinglun = null;
    target.imgZan = null;
    target.swipeContain = null;
    target.video = null;
    target.tvContent = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.img7 = null;
    target.img8 = null;
    target.img9 = null;
    target.imgone = null;
    target.etMsg = null;
    target.btnSend = null;

    // Dropped last, so the check above only trips on a later call.
    this.target = null;
  }
}
