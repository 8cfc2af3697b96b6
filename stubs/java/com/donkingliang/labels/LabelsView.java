/*
 * Stand-in for the LabelsView library, which no registry serves: a small working view that lays
 * out a list of label texts in wrapping rows, reports clicks and keeps one selected label.
 * Only the members the app calls are here; written from those callers.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labelData = new ArrayList<>();
    private final int spacing;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    /**
     * This stub ignores the XML attributes in attrs. Text size (13sp), padding, the 8dp spacing
     * and the colours are fixed here, while the library reads its label size, colours, background
     * and margins from those attributes.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelData.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                T data = labels.get(i);
                TextView label = new TextView(getContext());
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                label.setGravity(Gravity.CENTER);
                label.setPadding(dp(12), dp(5), dp(12), dp(5));
                label.setText(provider.getLabelText(label, i, data));
                labelData.add(data);
                addView(label);
                showSelected(label, false);
            }
        }
        updateClickable();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
        updateClickable();
    }

    /**
     * Setting any select-change listener here turns on single selection. The library instead
     * decides whether and how labels are selected by its select type, whatever listener is set.
     */
    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
        updateClickable();
    }

    /** Selects the labels at the given positions; the select-change listener is not told. */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            showSelected((TextView) getChildAt(i), false);
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                showSelected((TextView) getChildAt(position), true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = indexOfChild(label);
        if (clickListener != null) {
            clickListener.onLabelClick(label, labelData.get(position), position);
        }
        // One label is selected at a time; a click on the selected one keeps it.
        if (selectChangeListener != null && !label.isSelected()) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView other = (TextView) getChildAt(i);
                if (other.isSelected()) {
                    showSelected(other, false);
                    selectChangeListener.onLabelSelectChange(other, labelData.get(i), false, i);
                }
            }
            showSelected(label, true);
            selectChangeListener.onLabelSelectChange(label, labelData.get(position), true, position);
        }
    }

    private void updateClickable() {
        boolean clickable = clickListener != null || selectChangeListener != null;
        for (int i = 0; i < getChildCount(); i++) {
            View label = getChildAt(i);
            if (clickable) {
                label.setOnClickListener(this);
            } else {
                label.setOnClickListener(null);
                label.setClickable(false);
            }
        }
    }

    private void showSelected(TextView label, boolean selected) {
        label.setSelected(selected);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(selected ? Color.parseColor("#FF8A3D") : Color.parseColor("#F2F2F2"));
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && bounded && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
