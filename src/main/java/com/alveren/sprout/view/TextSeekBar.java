/*
 * Paints a track, a filled part up to the progress and a pill-shaped thumb whose width grows with
 * its text. setProgress sets the fraction and the text from outside. A touch maps the finger's x
 * to a fraction, redraws and reports it to each listener. onDraw and onTouchEvent compute the same
 * left and right ends, so the thumb follows the finger. A drag never changes the text; only
 * setProgress does.
 */
package com.alveren.sprout.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A play progress bar whose thumb carries a text (the "position/duration" time). Progress is a
 * fraction from 0 to 1. Dragging moves the thumb and tells the listeners the new fraction with
 * the event type: 1 pressed, 2 moved, 3 released.
 */
public class TextSeekBar extends View {

    public interface OnSeekChangeListener {
        void onSeekChanged(float percent, int eventType);
    }

    public static final int EVENT_DOWN = 1;
    public static final int EVENT_MOVE = 2;
    public static final int EVENT_UP = 3;

    /**
     * setProgress and touches keep this within 0 to 1.
     */
    public float progress;
    public String text = "";
    public List<OnSeekChangeListener> listeners = new ArrayList<>();

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#13D496"));
        thumbPaint.setColor(Color.parseColor("#13D496"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress, String text) {
        // Clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        this.text = text;
        invalidate();
    }

    public void addOnChangeListener(OnSeekChangeListener listener) {
        listeners.add(listener);
    }

    private float thumbWidth() {
        // The thumb is the text plus 6dp on each side, but never narrower than 24dp. At density 2,
        // text 60px wide gives max(84, 48) = 84px, and empty text gives 48px.
        return Math.max(textPaint.measureText(text) + 12 * density, 24 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the spec size as given. Height asks for the 18dp thumb plus vertical padding,
        // which an exact or tighter spec overrides through resolveSize.
        int height = resolveSize((int) (18 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbWidth = thumbWidth();
        float thumbHeight = 18 * density;
        // The ends are inset by half the thumb, so the whole thumb stays inside the padding at 0
        // and at 1. For example, width 400, no padding and an 84px thumb give left 42 and right
        // 358, and progress 0.5 puts x at 200.
        float left = getPaddingLeft() + thumbWidth / 2;
        float right = getWidth() - getPaddingRight() - thumbWidth / 2;
        float centerY = getHeight() / 2f;
        float track = 2 * density;
        float x = left + (right - left) * progress;

        rect.set(left, centerY - track / 2, right, centerY + track / 2);
        canvas.drawRoundRect(rect, track, track, trackPaint);
        rect.set(left, centerY - track / 2, x, centerY + track / 2);
        canvas.drawRoundRect(rect, track, track, progressPaint);

        rect.set(x - thumbWidth / 2, centerY - thumbHeight / 2, x + thumbWidth / 2, centerY + thumbHeight / 2);
        canvas.drawRoundRect(rect, thumbHeight / 2, thumbHeight / 2, thumbPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the text is centred on centerY.
        canvas.drawText(text, x, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventType;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                eventType = EVENT_DOWN;
                // Stops a scrolling parent from taking over a drag that started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                eventType = EVENT_MOVE;
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is reported as a release, so listeners see every drag end with type 3.
            case MotionEvent.ACTION_CANCEL:
                eventType = EVENT_UP;
                break;
            default:
                // Other actions, such as extra pointers, are consumed with no change and no
                // report.
                return true;
        }
        float thumbWidth = thumbWidth();
        float left = getPaddingLeft() + thumbWidth / 2;
        float right = getWidth() - getPaddingRight() - thumbWidth / 2;
        // When the view is narrower than the thumb, the span is zero or negative, so the update is
        // skipped and listeners get the old progress. Otherwise, with left 42 and right 358, a
        // touch at x 121 gives 79 / 316 = 0.25.
        if (right > left) {
            progress = Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left)));
        }
        invalidate();
        for (OnSeekChangeListener listener : listeners) {
            listener.onSeekChanged(progress, eventType);
        }
        return true;
    }
}
