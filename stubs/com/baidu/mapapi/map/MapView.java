// Stand-in for the Baidu Map SDK's MapView (a map renderer, not rebuilt: the SDK's native
// libraries don't load on the JVM). It draws no map tiles; it lays out the pictures of its
// BaiduMap's markers around the status centre, at the scale of the status zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.status;
        // pixels per degree: a 256 dp world at zoom 0, doubled at each zoom level
        double scale = 256 * Math.pow(2, status.zoom) / 360 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) continue;
            MarkerOptions marker = ((Marker) child.getTag()).options;
            int x = (int) ((right - left) / 2 + (marker.position.longitude - status.target.longitude) * scale);
            int y = (int) ((bottom - top) / 2 - (marker.position.latitude - status.target.latitude) * scale);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x + w / 2 + w % 2, y);
        }
    }
}
