package com.alveren.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that shows one of four states: 0 content, 1 error, 2 empty, 3 loading. Its children
 * are the state views: a child whose android:tag is "error", "empty" or "loading" is the view of
 * that state, and every other child belongs to the content. Only the views of the current state
 * are visible; it starts in the content state.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private static final String[] STATE_TAGS = {null, "error", "empty", "loading"};

    public int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(viewState);
    }

    private static int stateOf(View child) {
        Object tag = child.getTag();
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_LOADING; state++) {
            if (STATE_TAGS[state].equals(tag)) {
                return state;
            }
        }
        return VIEW_STATE_CONTENT;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(stateOf(child) == state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The view of the given state (the first content child for state 0), or null if the layout
     * has none.
     */
    public View getView(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (stateOf(child) == state) {
                return child;
            }
        }
        return null;
    }
}
