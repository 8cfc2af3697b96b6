/*
 * Draws length dots of 3dp radius, 8dp apart, centred as a group across the width and on the
 * vertical middle, and fills the one at index selected with the highlight colour. setLength and
 * setSelected change this state and ask for a redraw.
 */
package com.alveren.sprout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page, with the selected page's dot highlighted.
 */
public class ViewPagerIndicator extends View {

    public int length;
    public int selected;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        normalPaint.setColor(Color.parseColor("#DDDDDD"));
        selectedPaint.setColor(Color.parseColor("#13D496"));
    }

    /** Sets the number of dots; the selection goes back to the first. */
    public void setLength(int length) {
        this.length = length;
        this.selected = 0;
        invalidate();
    }

    /**
     * A position outside 0 to length - 1 leaves every dot unhighlighted.
     */
    public void setSelected(int position) {
        this.selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less draws nothing, which also keeps the total width from going
        // negative.
        if (length <= 0) {
            return;
        }
        float radius = 3 * density;
        float gap = 8 * density;
        // This is the width of the whole row. Length 3 at density 2 gives 3 × 12 + 2 × 16 = 68px,
        // so in a 200px view the first centre is (200 − 68) / 2 + 6 = 72, then 100 and 128.
        float total = length * 2 * radius + (length - 1) * gap;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : normalPaint);
            x += 2 * radius + gap;
        }
    }
}
