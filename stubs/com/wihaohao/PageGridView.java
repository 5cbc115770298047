// Stand-in for the PageGridView library's PageGridView: the given items (icon and name) laid out
// in a grid of pages of four columns and two rows, swiped through a ViewPager; a tap on an item
// reports its position in the whole list.
package com.wihaohao;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageGridView extends LinearLayout {
    /**
     * The grid is fixed here at four columns and two rows, eight items a page, and the view's XML
     * attributes are ignored. The library reads the column count and page size from those
     * attributes.
     */
    private static final int COLUMNS = 4, ROWS = 2;
    private final ViewPager pager;
    private final int cellHeight;
    private List<? extends ItemModel> data = new ArrayList<>();
    private OnItemClickListener listener;

    /** An item of the grid: its name, and it puts its icon into the given view. */
    public interface ItemModel {
        String getItemName();

        void setIcon(ImageView imageView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cellHeight = (int) (80 * getResources().getDisplayMetrics().density);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, cellHeight * ROWS);
    }

    public void setData(List<? extends ItemModel> data) {
        this.data = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (PageGridView.this.data.size() + COLUMNS * ROWS - 1) / (COLUMNS * ROWS);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                View view = page(page);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private View page(int page) {
        Context context = getContext();
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            grid.addView(row, LayoutParams.MATCH_PARENT, cellHeight);
            for (int c = 0; c < COLUMNS; c++) {
                final int position = (page * ROWS + r) * COLUMNS + c;
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER);
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                if (position >= data.size()) continue;
                ImageView icon = new ImageView(context);
                cell.addView(icon, cellHeight / 2, cellHeight / 2);
                data.get(position).setIcon(icon);
                TextView name = new TextView(context);
                name.setText(data.get(position).getItemName());
                name.setGravity(Gravity.CENTER);
                cell.addView(name);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(position);
                    }
                });
            }
        }
        return grid;
    }
}
