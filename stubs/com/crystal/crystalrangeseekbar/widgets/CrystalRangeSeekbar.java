/*
 * Stand-in for com.crystal:crystalrangeseekbar's range bar, which no registry here serves. Written
 * from the app's calls: a bar from 0 to a maximum with two thumbs; the user drags either thumb
 * (the lower one cannot pass the upper one) and the listener hears each move.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnRangeChangeListener;

public class CrystalRangeSeekbar extends View {
    private static final int NONE = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private double maxValue = 100;
    private double selectedMin = 0;
    private double selectedMax = 100;
    private int draggedThumb = NONE;
    private OnRangeChangeListener listener;

    /**
     * Unlike the library's widget, which takes its range, colours and thumb settings from layout
     * attributes, this stub passes attrs only to View, so such attributes change nothing here and
     * onDraw always paints fixed colours.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    /** A new maximum selects the whole bar again. */
    public void setMaxValue(float max) {
        maxValue = max;
        selectedMin = 0;
        selectedMax = max;
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    /**
     * The bar's minimum is fixed at 0 in this stub and no setter changes it, whereas the library's
     * bar also takes a minimum value.
     */
    private float xOf(double value) {
        return (float) (getPaddingLeft() + thumbRadius + value / maxValue * trackWidth());
    }

    private double valueAt(float x) {
        double value = (x - getPaddingLeft() - thumbRadius) / trackWidth() * maxValue;
        return Math.max(0, Math.min(maxValue, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) ? MIN_THUMB : MAX_THUMB;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedThumb = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(double value) {
        if (draggedThumb == MIN_THUMB) {
            selectedMin = Math.min(value, selectedMax);
        } else if (draggedThumb == MAX_THUMB) {
            selectedMax = Math.max(value, selectedMin);
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(selectedMin, selectedMax);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(xOf(0), y, xOf(maxValue), y, paint);
        paint.setColor(Color.rgb(0x8C, 0x9E, 0xFF));
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawCircle(xOf(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(xOf(selectedMax), y, thumbRadius, paint);
    }
}
