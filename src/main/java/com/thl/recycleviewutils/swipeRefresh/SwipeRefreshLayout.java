/*
 * androidx SwipeRefreshLayout with an inflation constructor, where setDirection enables pulling
 * only for TOP and disables the layout when given null.
 */
package com.thl.recycleviewutils.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * androidx's pull-to-refresh layout, pulled from the given direction's edge.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        setEnabled(direction == SwipeRefreshLayoutDirection.TOP);
    }
}
