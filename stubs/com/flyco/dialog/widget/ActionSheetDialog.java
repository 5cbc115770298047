// Stand-in for the FlycoDialog library's ActionSheetDialog: a sheet at the bottom of the screen
// listing the given items above a cancel button; a tap on an item is handed to the
// OnOperItemClickL, the cancel button closes it. The chained setters style it.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {
    private final String[] items;
    private OnOperItemClickL listener;
    private float widthScale = 0.95f, dividerHeight = 0.8f, cornerRadius = 5;
    private boolean titleShow = true;
    private int itemTextColor = Color.BLACK, cancelTextColor = Color.BLACK, itemPressColor = Color.LTGRAY;
    private LayoutAnimationController layoutAnimation;

    /**
     * The animateView argument is ignored here, and the sheet appears at once, without the
     * slide-up from the bottom that the library's bottom dialogs play when shown.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        layoutAnimation = animation;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        titleShow = show;
        return this;
    }

    public ActionSheetDialog dividerHeight(float dp) {
        dividerHeight = dp;
        return this;
    }

    public ActionSheetDialog cornerRadius(float dp) {
        cornerRadius = dp;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    public ActionSheetDialog cancelText(int color) {
        cancelTextColor = color;
        return this;
    }

    public ActionSheetDialog itemPressColor(int color) {
        itemPressColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    private int dp(float v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().density);
    }

    private View box(View child) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(cornerRadius));
        child.setBackground(bg);
        return child;
    }

    private StateListDrawable pressable() {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemPressColor));
        d.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        return d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        if (titleShow) sheet.addView(row("提示", Color.GRAY, false));
        ListView list = new ListView(getContext());
        list.setDivider(new ColorDrawable(Color.LTGRAY));
        list.setDividerHeight(Math.max(1, dp(dividerHeight)));
        list.setLayoutAnimation(layoutAnimation);
        list.setAdapter(new ArrayAdapter<String>(getContext(), 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(items[position], itemTextColor, true);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onOperItemClick(parent, view, position, id);
            }
        });
        sheet.addView(list);
        root.addView(box(sheet));
        TextView cancel = row("取消", cancelTextColor, false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = dp(8);
        root.addView(box(cancel), lp);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        window.setAttributes(wlp);
    }

    private TextView row(String text, int color, boolean pressable) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(48));
        if (pressable) tv.setBackground(pressable());
        return tv;
    }
}
