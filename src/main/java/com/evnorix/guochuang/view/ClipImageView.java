/*
 * Lets the image draw as usual, then on each frame works out a square of 80% of the shorter side
 * centred in the view. It dims everything outside that square with translucent black and strokes
 * the square's border in white.
 */
package com.evnorix.guochuang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image shown for cropping: the centred square that will be cut out stays clear and is framed
 * in white, the rest is dimmed.
 */
public class ClipImageView extends AppCompatImageView {
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path square = new Path();

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In a 1000 by 600 view the side is 480, so left is (1000 - 480) / 2 = 260 and top is (600
        // - 480) / 2 = 60.
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        square.reset();
        square.addRect(left, top, left + side, top + side, Path.Direction.CW);
        canvas.save();
        // DIFFERENCE allows drawing only outside the square, so the dimming covers just the
        // margin. Restore then drops that clip so the frame can be drawn on the square itself.
        canvas.clipPath(square, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawPath(square, frame);
    }
}
