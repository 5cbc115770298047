/*
 * Checks each scroll change and calls the registered listener when the view newly reaches the
 * bottom of its first child. It fires once per arrival, not on every scroll event while it stays
 * at the bottom.
 */
package com.evnorix.guochuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener each time it is scrolled to the bottom (to load the next
 * page).
 */
public class ScrollBottomScrollView extends ScrollView {

    public interface OnScrollBottomListener {
        void srollToBottom();
    }

    private OnScrollBottomListener listener;
    /**
     * Whether the previous scroll ended at the bottom; the listener fires only when this goes from
     * false to true.
     */
    private boolean atBottom;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no child the view never counts as at the bottom. An 800-high view over a 2000-high
        // child is at the bottom once t reaches 1200.
        boolean bottom = getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight();
        if (bottom && !atBottom && listener != null) {
            listener.srollToBottom();
        }
        atBottom = bottom;
    }
}
