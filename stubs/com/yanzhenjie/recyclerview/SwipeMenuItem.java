// Stand-in for SwipeRecyclerView's com.yanzhenjie.recyclerview.SwipeMenuItem (the library is not served): one menu
// button's text, colours and size (px; ViewGroup.LayoutParams.MATCH_PARENT for the item's height).
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.graphics.Color;

public class SwipeMenuItem {
    public final Context mContext;
    public int backgroundColor = Color.TRANSPARENT;
    public String text;
    public int textColor = Color.WHITE;
    public int textSize = 14;
    public int width = -2;
    public int height = -2;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** In sp. */
    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
