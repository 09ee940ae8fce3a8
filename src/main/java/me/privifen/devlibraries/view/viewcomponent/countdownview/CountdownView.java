package me.privifen.devlibraries.view.viewcomponent.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * CountdownView
 * <p>
 * Shows the time left as "d天 hh:mm:ss", or "hh:mm:ss" when days are hidden, and counts down once
 * a second until it reaches zero. start(ms) may be called again at any time (for example on every
 * bind in a list); it replaces the previous countdown. The end time is kept, so a view that was
 * detached and attached again shows the right time.
 */
public class CountdownView extends View {
    private static final long ONE_SECOND = 1000;

    private Paint mTextPaint;
    private boolean isShowDay = true;
    private long mEndTime;
    private String mText = "";

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            updateText();
            if (getRemainTime() > 0) {
                postDelayed(this, ONE_SECOND);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.RED);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mEndTime = SystemClock.elapsedRealtime();
        mText = formatTime(0);
    }

    public void setIsShowDay(boolean isShowDay) {
        this.isShowDay = isShowDay;
        updateText();
    }

    /**
     * Counts down from millis; 0 or less shows all zeros and does not tick.
     */
    public void start(long millis) {
        removeCallbacks(mTicker);
        mEndTime = SystemClock.elapsedRealtime() + Math.max(millis, 0);
        mTicker.run();
    }

    private long getRemainTime() {
        return Math.max(mEndTime - SystemClock.elapsedRealtime(), 0);
    }

    private void updateText() {
        String text = formatTime(getRemainTime());
        if (text.length() != mText.length()) {
            mText = text;
            requestLayout();
        } else {
            mText = text;
        }
        invalidate();
    }

    // For example 90061000 ms gives "1天 01:01:01", or "25:01:01" without days.
    private String formatTime(long millis) {
        // Rounded up, so the last second shows 00:00:01 rather than 00:00:00.
        long totalSeconds = (millis + ONE_SECOND - 1) / ONE_SECOND;
        long day = totalSeconds / 86400;
        long hour = totalSeconds / 3600;
        if (isShowDay) {
            hour = hour % 24;
        }
        long minute = totalSeconds / 60 % 60;
        long second = totalSeconds % 60;
        String time = twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
        return isShowDay ? day + "天 " + time : time;
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int width = (int) Math.ceil(mTextPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        canvas.drawText(mText, getPaddingLeft(), baseline, mTextPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTicker);
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }
}
