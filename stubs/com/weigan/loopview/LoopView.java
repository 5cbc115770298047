// Stand-in for the LoopView library's LoopView: a wheel picker. It shows the given items as rows
// around the selected one; a drag turns the wheel, and on release it settles on the row nearest
// the centre and reports that index. The wheel wraps around unless setNotLoop was called.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private List<String> items = new ArrayList<>();
    private int visibleCount = 7;
    private boolean loop = true;
    private int selected;
    private float downY, offset;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = paint.getTextSize() * 2.2f;
    }

    public void setItems(List<String> items) {
        this.items = items;
        selected = index(selected);
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setInitPosition(int position) {
        selected = index(position);
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    private int index(int i) {
        int n = items.size();
        if (n == 0) return 0;
        return loop ? ((i % n) + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int shift = Math.round(offset / rowHeight);
        float rest = offset - shift * rowHeight, cy = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - rowHeight / 2, getWidth(), cy - rowHeight / 2, paint);
        canvas.drawLine(0, cy + rowHeight / 2, getWidth(), cy + rowHeight / 2, paint);
        for (int k = -visibleCount / 2 - 1; k <= visibleCount / 2 + 1; k++) {
            int i = selected - shift + k;
            if (items.isEmpty() || !loop && (i < 0 || i >= items.size())) continue;
            paint.setColor(k == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float y = cy + k * rowHeight + rest - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                break;
            case MotionEvent.ACTION_UP:
                offset = event.getY() - downY;
                // fall through: settle on the nearest row
            case MotionEvent.ACTION_CANCEL:
                // The wheel settles straight on the nearest row at release, with no fling: the
                // library's wheel keeps turning after a quick swipe and eases to a stop before it
                // reports the index.
                selected = index(selected - Math.round(offset / rowHeight));
                offset = 0;
                if (listener != null && !items.isEmpty()) listener.onItemSelected(selected);
                break;
        }
        invalidate();
        return true;
    }
}
