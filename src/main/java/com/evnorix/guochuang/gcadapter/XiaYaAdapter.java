/*
 * Builds lower-tooth rows, one per image resource in the given array, each with an inner grid
 * served by a new YaMianAdapter. A row whose 1-based number appears as a key in the map shows its
 * highlighted image from xiayaBList. The map's string for that key is passed to the row's inner
 * adapter.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;

import java.util.Map;
import java.util.Set;

public class XiaYaAdapter extends BaseAdapter {


    /**
     * Indexed by position with 16 entries, so bottom_tooth_01 replaces the plain image at position
     * 0.
     */
    Integer xiayaBList[] = {
            R.mipmap.bottom_tooth_01,
            R.mipmap.bottom_tooth_02,
            R.mipmap.bottom_tooth_03,
            R.mipmap.bottom_tooth_04,
            R.mipmap.bottom_tooth_05,
            R.mipmap.bottom_tooth_06,
            R.mipmap.bottom_tooth_07,
            R.mipmap.bottom_tooth_08,
            R.mipmap.bottom_tooth_09,
            R.mipmap.bottom_tooth_10,
            R.mipmap.bottom_tooth_11,
            R.mipmap.bottom_tooth_12,
            R.mipmap.bottom_tooth_13,
            R.mipmap.bottom_tooth_14,
            R.mipmap.bottom_tooth_15,
            R.mipmap.bottom_tooth_16,
    };

    private Integer list[];
    private Context context;
    /**
     * Maps a 1-based tooth number to the string passed to that row's inner grid adapter.
     */
    private Map<Integer, String> comp;

    public XiaYaAdapter(Integer list[], Context context, Map<Integer, String> comp) {
        this.list = list;
        this.context = context;
        this.comp = comp;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_ya_xia_item, null);
        }
        // Reset to the plain image first, since a recycled row may still show the highlight of
        // another tooth.
        ImageView img_ya = (ImageView) convertView.findViewById(R.id.img_ya);
        img_ya.setImageResource(list[position]);
        MyGridView gv_yamian = (MyGridView) convertView.findViewById(R.id.gv_yamian);
        YaMianAdapter adapter = new YaMianAdapter(context);
        gv_yamian.setAdapter(adapter);

        // With keys {1, 5}, positions 0 and 4 get bottom_tooth_01 and bottom_tooth_05 and the rest
        // stay plain. Any exception, such as one from a null map, is caught and leaves the row as
        // set above.
        try {
            Set set = comp.keySet();
            for (Object key : set) {
                if (((Integer) key).intValue() == (position + 1)) {
                    String yamian = comp.get(key);

                    img_ya.setImageResource(xiayaBList[position]);
                    adapter.setComp(yamian);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
        return convertView;
    }
}
