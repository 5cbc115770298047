/*
 * Lets the user draw a signature on a custom view, renders it onto a white bitmap and posts the
 * result as a multipart file. The screen owns one HuaBanView whose Path is the only record of the
 * strokes: touches add to it, Clear empties it and save draws it. An empty path stops save before
 * any file or request is made, and a reply handled by doWork closes the screen.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 医生签名：在画板上手写，保存为 PNG 后上传到 HttpIp.ShangChuanQianMing。
 * 账户页在 onResume 里重新读取资料，显示新签名。
 */
public class QianMingActivity extends BaseActivity {

    private HuaBanView huaBan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_ming);
        changTitle("我的签名");
        // The drawing view is built in code and added to the frame without layout params.
        // FrameLayout's defaults are match_parent, so the view fills the frame.
        huaBan = new HuaBanView(this);
        ((FrameLayout) findViewById(R.id.lay_huaban)).addView(huaBan);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huaBan.clear();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // After Clear the path is empty again, so a cleared pad is refused with a toast.
        if (huaBan.path.isEmpty()) {
            Utils.showToast(this, "请先签名");
            return;
        }
        // The file name is fixed, so each save overwrites the previous signature file in the cache
        // directory.
        File file = new File(getCacheDir(), "qianming.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 does not change the output.
            huaBan.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            // Any failure while writing stops here with a toast, before a request is built.
            Utils.showToast(this, "签名保存失败");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChuanQianMing, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The PNG is sent as a file part under the form field autograph_file.
        mRequest.add("autograph_file", new FileBinary(file));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM t, String what, String json) {
                Utils.showToast(QianMingActivity.this, "签名已上传");
                // finish runs only in doWork. Otherwise the screen stays open with the drawing, so
                // the user can press save again.
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isSuccess) {
                super.onFinally(jo, what, isSuccess);
                // Set back to true after each attempt, so a second save also passes true as the
                // last argument of add.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 画板：手指划过处画黑色笔迹。
     */
    static class HuaBanView extends View {
        /**
         * Package-visible so that save can test it for emptiness. It accumulates every stroke
         * until clear resets it.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HuaBanView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Down starts a new sub-path at the finger and Move extends it with a straight
            // segment. Up and other actions add nothing but still trigger a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the whole gesture, which is what keeps the later move events
            // coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap getBitmap() {
            // Math.max keeps the size at least 1 by 1, because createBitmap throws on a zero width
            // or height, as it would be before layout.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill gives the PNG an opaque background; without it, pixels the path does
            // not cover would stay transparent in ARGB_8888.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
