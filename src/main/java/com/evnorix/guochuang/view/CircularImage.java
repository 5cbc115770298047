package com.evnorix.guochuang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A small round image (the like avatars); drawn as RoundImageView.
 */
public class CircularImage extends RoundImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
