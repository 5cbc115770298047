package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.view.ClipImageView;

/**
 * Shows a ClipImageView preloaded with the picture in the intent's data (the launcher icon when
 * there is none). Save hands the framed square back as the "data" bitmap, scaled to the
 * "outputX" by "outputY" extras, the way ChangeHeadActivity reads a crop.
 */
public class TuPianJianQieActivity extends BaseActivity {

    @BindView(R.id.clip_image_view)
    ClipImageView clipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_pian_jian_qie);
        ButterKnife.bind(this);
        clipImageView.setImageResource(R.mipmap.ic_launcher);
        if (getIntent().getData() != null) {
            clipImageView.setImageURI(getIntent().getData());
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The square ClipImageView frames: centred, 0.8 of the shorter side.
                int w = clipImageView.getWidth(), h = clipImageView.getHeight();
                int side = Math.max(1, (int) (Math.min(w, h) * 0.8f));
                Bitmap bm = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                canvas.translate(-(w - side) / 2f, -(h - side) / 2f);
                canvas.concat(clipImageView.getImageMatrix());
                clipImageView.getDrawable().draw(canvas);
                bm = Bitmap.createScaledBitmap(bm, getIntent().getIntExtra("outputX", side), getIntent().getIntExtra("outputY", side), true);
                setResult(RESULT_OK, new Intent().putExtra("data", bm));
                finish();
            }
        });
    }
}
