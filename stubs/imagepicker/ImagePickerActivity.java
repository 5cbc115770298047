/*
 * Stand-in for the multi-picture picker library that the forms start with request code 4132 (the
 * library itself is not in the sources): a grid of the pictures in the device's Pictures folder;
 * a tap selects or unselects one (up to the "max" extra), 确定 returns the chosen files' paths as
 * the string list extra "selected_result".
 */
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickerActivity extends Activity {

    public static final String EXTRA_RESULT = "selected_result";
    public static final String EXTRA_MAX = "max";

    private final List<File> pictures = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String n = f.getName().toLowerCase();
                if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) pictures.add(f);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final Button ok = new Button(this);
        ok.setText("确定(0)");
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView img = convertView == null ? new ImageView(ImagePickerActivity.this) : (ImageView) convertView;
                img.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setPadding(6, 6, 6, 6);
                String path = pictures.get(position).getAbsolutePath();
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inSampleSize = 4;
                img.setImageBitmap(BitmapFactory.decodeFile(path, o));
                img.setBackgroundColor(selected.contains(path) ? Color.parseColor("#2BB673") : Color.TRANSPARENT);
                return img;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = pictures.get(position).getAbsolutePath();
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < max) {
                selected.add(path);
            }
            ok.setText("确定(" + selected.size() + ")");
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
            finish();
        });
        root.addView(ok);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
