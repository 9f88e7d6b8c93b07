/*
 * Draws a scrolling live waveform as vertical bars around a centre line at half the view's height.
 * The constructor marks the view active and starts a daemon thread running WaveRefresher with this
 * view, and the static accessors expose active, newWfData and delayTime and sample appending to
 * outside code. Samples enter through addSample or appendSample, which both go through pushSample;
 * once the bars fill the width, pushSample drops the oldest value, so the picture moves left.
 * clearView sets active to false and empties the list.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.file.io.AppUtils;
import app.ui.wave.WaveRefresher;

import com.lb.rIMj4.R;

import java.util.LinkedList;

/**
 * 显示动态波形的控件
 */
public class WaveFormView extends View {

    //波形颜色
    public int wfColor = AppUtils.getColor( R.color.wfColor);
    //界面刷新延迟时间
    public long delayTime = 100;
    //波形端点集合，采样点集合
    public LinkedList<Integer> data = new LinkedList<>();
    //控件的宽，高
    public int width, height;
    //波形中线位置
    public int centreY;
    //波形的宽度和相邻波形之间的间距
    public int wfWidth, spacing;
    //画笔
    public Paint wfPaint;

    /**
     * 添加一个采样点尺寸
     */
    public int newWfData;
    //标记界面可用
    public boolean active;

    public void deactivate() {
        active = false;
    }

    /**
     * Clears active first, then empties the samples and requests a redraw, leaving a blank view.
     */
    public void clearView() {
        deactivate();
        data.clear();
        postInvalidate();
    }

    public WaveFormView(Context context) {
        this(context, null);
    }

    public WaveFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // 刷新线程每 delayTime 毫秒追加一个采样点，clearView 后停止
        active = true;
        Thread refresher = new Thread(new WaveRefresher(this));
        // As a daemon, the thread does not keep the process alive on its own.
        refresher.setDaemon(true);
        refresher.start();

        //设置波形宽度
        wfWidth = AppUtils.dpToPx(1);
        // Here wfWidth is the width of a single bar, not of the drawing area, and the gap between
        // bars equals it.
        spacing = wfWidth;

        //设置波形画笔
        wfPaint = new Paint();
        wfPaint.setAntiAlias(true);
        wfPaint.setColor(wfColor);
        wfPaint.setStyle(Paint.Style.FILL);
    }

    //供刷新器访问的静态方法
    public static boolean isActive(WaveFormView view) {
        return view.active;
    }

    public static int getNewWfData(WaveFormView view) {
        return view.newWfData;
    }

    public static long getDelayTime(WaveFormView view) {
        return view.delayTime;
    }

    public static int updateNewWfData(WaveFormView view, int newWfData) {
        view.newWfData = newWfData;
        return newWfData;
    }

    public static void appendSample(WaveFormView view, int value) {
        view.pushSample(value);
    }

    public int getCentreY() {
        return centreY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //依次绘制集合中的刻度线
        int left = 0;
        for (int i = 0; i < data.size(); i++) {
            Integer integer = data.get(i);
            // A zero sample is drawn as a minimal bar reaching wfWidth above and below the centre.
            if(integer == 0){
                integer = wfWidth;
            }
            //依次绘制集合中的刻度线
            int top = centreY - integer;
            int right = left + wfWidth;

            int bottom = centreY + integer;

            // Clamping keeps a margin of one bar width at the top and bottom.
            if (top < wfWidth)top = wfWidth;
            if (bottom > height-wfWidth)bottom = height-wfWidth;

            canvas.drawRect(new RectF(left,top,right,bottom), wfPaint);
            left += wfWidth +spacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        AppUtils.log("widthSize:"+widthSize+"  heightSize:"+heightSize);
        //以内容的高度的一半作为波形的中线
        centreY = heightSize / 2;
        width = widthSize;
        height = heightSize;
    }

    public void addSample(int sample){
        // Values under 5 become 0, e.g. 3 is drawn as the minimal bar while 5 is kept as is.
        if(sample < 5){
            sample=0;
        }
        pushSample(sample);
        // postInvalidate can be called off the UI thread, so addSample works from a background
        // thread.
        postInvalidate();
    }

    /**
     * 移除首部一个幅度值，数据集合尾部插入一个幅度值
     * 插入之前先要判断控件能装下这些数据
     */
    public final void pushSample(int value){
        // Before the first measure width is 0 and every value is appended. E.g. bar 3, gap 3,
        // width 600: the limit is 590, so at 99 samples (594) each new value replaces the oldest
        // and the count stays at 99.
        if(width > 0){
            int allWidth =  (wfWidth + spacing) * data.size();
            if(allWidth > (width-10)){
                data.removeFirst();
                data.addLast(value);
                return;
            }
        }
        data.addLast(value);
    }

    public void setNewWfData(int newWfData) {
        this.newWfData = newWfData;
    }

}
