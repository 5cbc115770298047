/*
 * Binds each view the home fragment uses: the constructor looks up every listed id in the given
 * root view and stores the view in the matching field of the target fragment, and unbind sets
 * those same fields back to null. Utils.findRequiredViewAsType throws if an id is missing or the
 * view found is not of the class given, and the quoted field text goes into that error message.
 * One instance binds once and can be unbound once, because unbind clears the stored target and
 * refuses to run when it is already null.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Bounding T by Fragment_ShouYe lets this binding fill the fields of that fragment or of any
 * subclass of it.
 */
public class Fragment_ShouYe_ViewBinding<T extends Fragment_ShouYe> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value here means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads views from the hierarchy; all lookups happen here
   * at once, so a layout missing any of these ids fails at bind time rather than at first use.
   */
  @UiThread
  public Fragment_ShouYe_ViewBinding(T target, View source) {
    this.target = target;

    target.imgDingwei = Utils.findRequiredViewAsType(source, R.id.img_dingwei, "field 'imgDingwei'", ImageView.class);
    target.tvDingweiname = Utils.findRequiredViewAsType(source, R.id.tv_dingweiname, "field 'tvDingweiname'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEttag = Utils.findRequiredViewAsType(source, R.id.img_ettag, "field 'imgEttag'", ImageView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.marqueeview = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeview'", MarqueeView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.imgNmore = Utils.findRequiredViewAsType(source, R.id.img_nmore, "field 'imgNmore'", ImageView.class);
    target.layPaomadeng = Utils.findRequiredViewAsType(source, R.id.lay_paomadeng, "field 'layPaomadeng'", LinearLayout.class);
    // These three ids are looked up as ImageView, and lay_hushijisu and lay_yaopinjisu further
    // down as TextView; the class argument must match the view in the layout, or the lookup throws
    // instead of returning.
    target.layYisheng = Utils.findRequiredViewAsType(source, R.id.lay_yisheng, "field 'layYisheng'", ImageView.class);
    target.layHushi = Utils.findRequiredViewAsType(source, R.id.lay_hushi, "field 'layHushi'", ImageView.class);
    target.layYaopin = Utils.findRequiredViewAsType(source, R.id.lay_yaopin, "field 'layYaopin'", ImageView.class);
    target.layTese = Utils.findRequiredViewAsType(source, R.id.lay_tese, "field 'layTese'", LinearLayout.class);
    target.lvTese = Utils.findRequiredViewAsType(source, R.id.lv_tese, "field 'lvTese'", MyGridView.class);
    target.layRemen = Utils.findRequiredViewAsType(source, R.id.lay_remen, "field 'layRemen'", LinearLayout.class);
    target.lvRemen = Utils.findRequiredViewAsType(source, R.id.lv_remen, "field 'lvRemen'", MyListView.class);
    target.nesc = Utils.findRequiredViewAsType(source, R.id.nesc, "field 'nesc'", NestedScrollView.class);
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.tvYisheng = Utils.findRequiredViewAsType(source, R.id.tv_yisheng, "field 'tvYisheng'", TextView.class);
    target.tvHushi = Utils.findRequiredViewAsType(source, R.id.tv_hushi, "field 'tvHushi'", TextView.class);
    target.tvYishengjisu = Utils.findRequiredViewAsType(source, R.id.tv_yishengjisu, "field 'tvYishengjisu'", TextView.class);
    target.layHushijisu = Utils.findRequiredViewAsType(source, R.id.lay_hushijisu, "field 'layHushijisu'", TextView.class);
    target.layYaopinjisu = Utils.findRequiredViewAsType(source, R.id.lay_yaopinjisu, "field 'layYaopinjisu'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version so the fields below
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the stored target, not the fields, is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field drops the fragment's references to views that belong to a destroyed
    // view hierarchy.
    target.imgDingwei = null;
    target.tvDingweiname = null;
    target.etSearch = null;
    target.imgEttag = null;
    target.imgMsg = null;
    target.layHead = null;
    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.marqueeview = null;
    target.tvMore = null;
    target.imgNmore = null;
    target.layPaomadeng = null;
    target.layYisheng = null;
    target.layHushi = null;
    target.layYaopin = null;
    target.layTese = null;
    target.lvTese = null;
    target.layRemen = null;
    target.lvRemen = null;
    target.nesc = null;
    target.swipeContain = null;
    target.tvYisheng = null;
    target.tvHushi = null;
    target.tvYishengjisu = null;
    target.layHushijisu = null;
    target.layYaopinjisu = null;
    target.tvMsg = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
