// Stand-in for the JiaoZiVideoPlayer library's JZVideoPlayerStandard, a video player: no video
// plays on the JVM, so it shows a dark frame with a play mark and nothing is ever playing.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class JZVideoPlayerStandard extends FrameLayout {

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView mark = new TextView(context);
        mark.setText("▶ 视频");
        mark.setTextColor(Color.WHITE);
        addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Stops every player; none plays here. */
    public static void releaseAllVideos() {
    }
}
