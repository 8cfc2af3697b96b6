/*
 * Stand-in for the PickerView library's wheel, which no registry serves: a small working view that
 * shows a list of items around a centre row. Dragging moves the list a row at a time, a tap on a
 * row above or below the centre moves that row to the centre, and the listener is told the new
 * centre position when the finger lifts. Items that are IPickerViewData show their own text, others
 * their toString(). Only what the app's PickerOptions and the stand-in's pickers use is here.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class WheelView extends View {

    /** How the divider lines around the centre row are drawn: across the whole wheel. */
    public enum DividerType {
        /**
         * This stub offers only FILL; the library's DividerType also has WRAP.
         */
        FILL
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<?> items = Collections.emptyList();
    private int currentItem;
    private boolean cyclic;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 9;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private boolean alphaGradient;
    private String label;
    private OnItemSelectedListener listener;

    private float offset;
    private float downY;
    private float lastY;
    private int downItem;

    /**
     * This stub reads no styled attributes from attrs, while the library's wheel takes values such
     * as its gravity, text colours, text size and line spacing from the layout's XML attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        if (currentItem >= this.items.size()) {
            currentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
        requestLayout();
        invalidate();
    }

    /** Outer rows fade out towards the top and bottom edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text drawn after the centre row's item, such as a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    /** The position drawn steps rows from the centre, or -1 where the list has none. */
    private int positionAt(int steps) {
        int n = items.size();
        int index = currentItem + steps;
        if (cyclic && n > 0) {
            return ((index % n) + n) % n;
        }
        return index >= 0 && index < n ? index : -1;
    }

    private String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int width = (int) (textSize * 4) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float center = getHeight() / 2f;
        paint.setAlpha(255);
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        paint.setTextSize(textSize);
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = positionAt(i);
            if (position < 0) {
                continue;
            }
            float y = center + i * itemHeight + offset;
            float distance = Math.abs(y - center);
            boolean inCenter = distance < itemHeight / 2;
            String text = textOf(items.get(position));
            if (inCenter && label != null) {
                text = text + label;
            }
            paint.setColor(inCenter ? textColorCenter : textColorOut);
            if (alphaGradient) {
                paint.setAlpha((int) (255 * Math.max(0f, 1f - distance / center)));
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // The list follows the finger a whole row at a time, with no fling afterwards. The
            // library's wheel scrolls smoothly, keeps moving with inertia after a fling and then
            // settles on a row.
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                moveBy(-Math.round(offset / itemHeight));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                offset = 0;
                invalidate();
                if (currentItem != downItem && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the centre by steps rows (wrapping when cyclic, else stopping at the ends). */
    private void moveBy(int steps) {
        int n = items.size();
        if (steps == 0 || n == 0) {
            return;
        }
        int target = currentItem + steps;
        if (cyclic) {
            target = ((target % n) + n) % n;
        } else {
            target = Math.max(0, Math.min(n - 1, target));
        }
        int moved = cyclic ? steps : target - currentItem;
        currentItem = target;
        offset += moved * itemHeight();
        if (!cyclic) {
            float limit = itemHeight() / 2;
            offset = Math.max(-limit, Math.min(limit, offset));
        }
    }
}
