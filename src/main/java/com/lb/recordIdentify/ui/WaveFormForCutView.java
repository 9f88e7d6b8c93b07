/*
 * Shows a waveform between two draggable handles that mark a cut range, plus a playback marker.
 * onMeasure makes the waveform area the view width minus one handle width on each side, and
 * cutStart and cutEnd are kept in view pixels inside that area. Listener callbacks report them
 * shifted by handleWidth, so 0 is the area's left edge. Samples come from fillRandomData, which
 * fills the empty area once with random heights, or from appendSample, which scrolls once the area
 * is full. onTouchEvent picks a handle on down and moves it on move, and each change calls
 * postInvalidate so onDraw repaints bars, shading, handles and the marker.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.file.io.AppUtils;
import app.ui.wave.CutWaveRefresher;

import com.lb.rIMj4.R;

import java.util.LinkedList;

/**
 * 显示波形并可拖动选择截取范围的控件
 */
public class WaveFormForCutView extends View {

    //波形颜色
    public int wfColor = AppUtils.getColor( R.color.wfColor);
    //界面刷新延迟时间
    public long delayTime = 100;
    //波形端点集合，采样点集合
    public volatile LinkedList<Integer> data = new LinkedList<>();
    //控件的宽，高
    public int viewWidth, height;
    //波形中线位置
    public int centreY;
    //波形区域的宽度
    public int wfWidth;
    //波形的宽度和相邻波形之间的间距
    public int barWidth, spacing;
    //画笔
    public Paint wfPaint;

    //标记界面可用
    public boolean active;

    /**
     * 添加一个采样点尺寸
     */
    public int newWfData;

    /**
     * X of the start line in view pixels, kept between handleWidth and cutEnd while dragging; a
     * value of 0 means not yet laid out, and onMeasure replaces it with handleWidth.
     */
    public int cutStart;
    /**
     * X of the end line, kept between cutStart and viewWidth - handleWidth while dragging; a value
     * of 0 is replaced by wfWidth + handleWidth in onMeasure.
     */
    public int cutEnd;
    //线宽
    public int strokeWidth;
    //控制点的宽度
    public int handleWidth = AppUtils.dpToPx(10);
    //播放位置线的位置
    public int playerPosition;
    //容差
    public int touchSlop = AppUtils.dpToPx(10);

    /**
     * The width of the start image becomes handleWidth, so the layout and the touch zones follow
     * the image size rather than the dp default.
     */
    public Bitmap cutStartBitmap,cutEndBitmap,playerBitmap;

    public void resetCutState(){
    }
    public Paint strokePaint;

    //总长度，用于换算播放位置
    public long duration;
    /**
     * 0 means no drag, 1 the start line and 2 the end line.
     */
    public int dragMode;//表示当前位于哪一段线上
    /**
     * X of the previous touch event; each move shifts the dragged line by the difference, not to
     * the finger's absolute x.
     */
    public int lastTouchX;
    public CutPositionListener listener;

    public WaveFormForCutView(Context context) {
        this(context, null);
    }

    public WaveFormForCutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormForCutView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        new Thread(new CutWaveRefresher(this)).start();
        dragMode = 0;
        lastTouchX = 0;
        //设置波形宽度
        barWidth = AppUtils.dpToPx(1);
        // Line width and gap both equal one bar width, so each sample takes two bar widths of
        // horizontal space.
        strokeWidth = barWidth;
        spacing = barWidth;

        //设置波形画笔
        wfPaint = new Paint();
        wfPaint.setAntiAlias(true);
        wfPaint.setColor(wfColor);
        wfPaint.setStyle(Paint.Style.FILL);

        //截取线
        strokePaint = new Paint();
        cutStartBitmap = ((BitmapDrawable) AppUtils.getDrawable( R.drawable.cut_start)).getBitmap();
        cutEndBitmap = ((BitmapDrawable) AppUtils.getDrawable( R.drawable.cut_end)).getBitmap();
        playerBitmap = ((BitmapDrawable) AppUtils.getDrawable( R.drawable.player_position_line)).getBitmap();

        handleWidth = cutStartBitmap.getWidth();
    }

    //供刷新器访问的静态方法
    public static boolean isActive(WaveFormForCutView view) {
        return view.active;
    }

    public static int getNewWfData(WaveFormForCutView view) {
        return view.newWfData;
    }

    public static long getDelayTime(WaveFormForCutView view) {
        return view.delayTime;
    }

    public static int updateNewWfData(WaveFormForCutView view, int newWfData) {
        view.newWfData = newWfData;
        return newWfData;
    }

    /**
     * 控件装满时移除首部一个幅度值，再在尾部插入一个幅度值
     */
    public static void appendSample(WaveFormForCutView view, int value) {
        // Before the first measure viewWidth is 0 and samples are only appended, so the list can
        // hold more than fits.
        if (view.viewWidth > 0) {
            int allWidth = (view.barWidth + view.spacing) * view.data.size();
            // E.g. barWidth 3, spacing 3, 110 samples gives 660; with viewWidth 720 and
            // handleWidth 30 the limit is 680, so the sample is appended, and at 114 samples (684)
            // the oldest is dropped first.
            if (allWidth > view.viewWidth - view.handleWidth - 10) {
                view.data.removeFirst();
                view.data.addLast(value);
                return;
            }
        }
        view.data.addLast(value);
    }

    public void updateCutPositions(){
        // Resets both lines to the full range, so the listener receives 0 and wfWidth.
        cutStart = handleWidth;
        cutEnd = wfWidth + handleWidth;
        if(listener != null) {
            listener.onStartChanged(cutStart - handleWidth);
        }
        if(listener != null) {
            listener.onEndChanged(cutEnd - handleWidth);
        }
        postInvalidate();
    }

    public int getCentreY() {
        return centreY;
    }

    public int getWaveWidth() {
        return wfWidth;
    }

    public void fillRandomData(long max){
        duration = max;
        // duration is stored even before layout; onMeasure calls this again once viewWidth is
        // known, because duration is then above 0.
        if(viewWidth == 0){
            return;
        }
        Log.d("WaveFormForCutView","插入随机数 max="+max+"  viewWidth="+viewWidth);
        //为数据集合增加和view宽度一样的数据，数值在0到最大高度之间
        int size = wfWidth / ( barWidth + spacing)+1;
        // Only an empty list is filled, so repeated measures keep the same random shape.
        if(data.size()==0){
            for (int i = 0; i < size; i++) {
                // Heights run from 0 up to just under centreY - barWidth, so each bar ends at
                // least one bar width from the top edge.
                data.add((int) (Math.random()*(centreY-barWidth)));
            }
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制截取范围
        strokePaint.setColor(AppUtils.getColor(R.color.main_color));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(new RectF(handleWidth,0,handleWidth + wfWidth,height), strokePaint);

        int left = handleWidth;
        for (int i = 0; i < data.size(); i++) {
            Integer integer = data.get(i);
            // A zero sample is drawn as a minimal bar reaching barWidth above and below the centre
            // line.
            if(integer == 0){
                integer = barWidth;
            }
            //依次绘制集合中的刻度线
            int top = centreY - integer;
            int right = left + barWidth;

            int bottom = centreY + integer;

            // Clamping keeps a margin of one bar width at the top and bottom of the view.
            if (top < barWidth)top = barWidth;
            if (bottom > height-barWidth)bottom = height-barWidth;

            canvas.drawRect(new RectF(left,top,right,bottom), wfPaint);
            left += barWidth +spacing;
        }
        //绘制截取阴影
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(AppUtils.getColor(R.color.color_801A1A1A));
        // Dims the parts of the waveform area outside the selected range.
        if(cutStart > 0) {
            canvas.drawRect(new RectF(handleWidth, 0, cutStart, height), strokePaint);
        }
        if(cutEnd < viewWidth-handleWidth){
            canvas.drawRect(new RectF(cutEnd,0,viewWidth-handleWidth, height), strokePaint);
        }

        handleWidth = cutStartBitmap.getWidth();
        strokePaint.setColor(AppUtils.getColor(R.color.main_color));
        // The start image ends at cutStart and the end image begins at cutEnd, so both handles sit
        // just outside the selected range.
        RectF dst = new RectF(cutStart-handleWidth,0,cutStart,height);
        canvas.drawBitmap(cutStartBitmap,null,dst,strokePaint);
        dst = new RectF(cutEnd,0,cutEnd+handleWidth,height);
        canvas.drawBitmap(cutEndBitmap,null,dst,strokePaint);

        // The marker is drawn only past handleWidth, so position 0 (mapped to handleWidth) hides
        // it; the clamps write back into playerPosition, keeping it inside the range.
        if(playerPosition>handleWidth){
            if(playerPosition>cutEnd){
                playerPosition = cutEnd;
            }
            if(playerPosition<cutStart){
                playerPosition = cutStart;
            }
            strokePaint.setColor(AppUtils.getColor(R.color.color_FFCF10));
            dst = new RectF(playerPosition,0,playerPosition+playerBitmap.getWidth(),height);
            canvas.drawBitmap(playerBitmap,null,dst,strokePaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.d("WaveFormForCutView","widthSize:"+widthSize+"  heightSize:"+heightSize);
        //以内容的高度的一半作为波形的中线
        centreY = heightSize / 2;
        viewWidth = widthSize;
        height = heightSize;
        // E.g. a 720-pixel width with 30-pixel handles gives a 660-pixel waveform area.
        wfWidth = viewWidth - handleWidth*2;
        // Values are set only while still 0, so dragged positions survive later measures.
        if(cutStart == 0) {
            cutStart = handleWidth;
        }
        if(cutEnd == 0){
            cutEnd = wfWidth+ handleWidth;
        }
        if(duration>0){
            fillRandomData(duration);
        }
        postInvalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("WaveFormForCutView","onSizeChanged w:"+w+"  h:"+h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start zone covers the start image plus touchSlop on both sides, e.g.
                // cutStart 30, handleWidth 30, touchSlop 30 gives x between -30 and 60; the cap to
                // cutEnd keeps it from reaching past the end line.
                int startMin = cutStart - handleWidth - touchSlop;
                int startMax = cutStart + touchSlop;
                if(startMax>cutEnd){
                    startMax = cutEnd;
                }
                int endMin = cutEnd - touchSlop;
                int endMax = cutEnd + handleWidth + touchSlop;
                if(endMin<cutStart){
                    endMin = cutStart;
                }

                // The start zone is tested first, so where both zones overlap the start handle
                // wins.
                if (x > startMin && x < startMax) {
                    dragMode = 1; // 拖拽 point1
                    lastTouchX = x;
                    if(listener != null)listener.onHandleTouched();
                } else if (x > endMin && x < endMax) {
                    dragMode = 2; // 拖拽 point2
                    lastTouchX = x;
                    if(listener != null)listener.onHandleTouched();
                } else {
                    dragMode = 0;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    //拖拽 point1
                    cutStart = cutStart + (x - lastTouchX);
                    if(cutStart < handleWidth){
                        cutStart = handleWidth;
                    }
                    if(cutStart>cutEnd){
                        cutStart = cutEnd;
                    }
                    lastTouchX = x;
                    if(listener != null)listener.onStartChanged(cutStart-handleWidth);

                    postInvalidate();
                }else if (dragMode == 2) {
                    //拖拽 point2
                    cutEnd = cutEnd + (x - lastTouchX);
                    if(cutEnd > viewWidth- handleWidth){
                        cutEnd = viewWidth- handleWidth;
                    }
                    if(cutEnd<cutStart){
                        cutEnd = cutStart;
                    }
                    lastTouchX = x;
                    if(listener != null)listener.onEndChanged(cutEnd-handleWidth);

                    postInvalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                dragMode = 0;
                break;
        }
        // Returning true consumes the down event, so the view also receives the following move and
        // up events.
        return true;
    }
    public void setCutPositionListener(CutPositionListener listener) {
        this.listener = listener;
    }

    public void setNewWfData(int newWfData) {
        this.newWfData = newWfData;
    }

    public void setPlayerPosition(int current) {
        // Maps the position linearly onto the area, e.g. current 30000 of duration 60000 with
        // wfWidth 660 and handleWidth 30 gives 360; the long cast keeps current * wfWidth from
        // overflowing int, and duration must be non-zero.
        playerPosition = (int) ((long) current*wfWidth/duration)+handleWidth;
        postInvalidate();
    }

    /**
     * Start and end are pixel offsets from the area's left edge, from 0 to wfWidth;
     * onHandleTouched fires when a down event lands in either handle zone.
     */
    public interface CutPositionListener{
        void onStartChanged(int start);
        void onEndChanged(int end);
        void onHandleTouched();
    }
}
