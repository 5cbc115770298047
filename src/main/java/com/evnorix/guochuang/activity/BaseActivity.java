package com.evnorix.guochuang.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;

import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.rest.Request;

/**
 * The base of the app's screens: the shared settings, the screen's current request and the title
 * bar.
 */
public class BaseActivity extends AppCompatActivity {

    /** The app's settings file "info" (token, tel, ...), the one receive/MyReceiver writes. */
    public SharedPreferences sp;
    /** The screen's current request. */
    public Request<String> mRequest;
    /** Handed to CallServer.add as isLoading: true shows the loading dialog. */
    public boolean isfirst = true;
    public WrapContentLinearLayoutManager linearLayoutManager;

    /** The filter the name, address and remark fields share: it drops emoji. */
    public InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                if (isEmoji(cp)) {
                    dropped = true;
                } else {
                    kept.appendCodePoint(cp);
                }
                i += Character.charCount(cp);
            }
            return dropped ? kept.toString() : null;
        }
    };

    private static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp) && Character.getType(cp) == Character.OTHER_SYMBOL
                || cp >= 0x2600 && cp <= 0x27BF || cp == 0xFE0F || cp == 0x200D;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("info", MODE_PRIVATE);
    }

    /** Shows title in the action bar with an Up arrow that closes the screen. */
    public void changTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
