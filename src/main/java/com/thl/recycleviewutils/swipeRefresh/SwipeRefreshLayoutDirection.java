package com.thl.recycleviewutils.swipeRefresh;

/**
 * The edge that a pull starts from.
 */
public enum SwipeRefreshLayoutDirection {
    TOP
}
