/*
 * Draws count dots spaced evenly across the view, the one at selectIndex in the main colour and
 * the others in white; setSelectIndex triggers a redraw.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.file.io.AppUtils;

import com.lb.rIMj4.R;

/**
 * Row of three dots under the banner; the selected one is drawn in the main colour.
 */
public class SelectPointView extends View {
    public int count = 3;
    public int selectIndex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot gets a slot of width/count: a 90x30 view gives step 30 and radius 10, with
        // centres at x 15, 45 and 75 and y 15. An index outside 0 to count-1 leaves every dot
        // white.
        float step = getWidth() / (float) count;
        float radius = Math.min(step, getHeight()) / 3f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selectIndex ? AppUtils.getColor(R.color.main_color) : AppUtils.getColor(R.color.white));
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }
}
