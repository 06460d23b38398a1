package com.thl.recycleviewutils;

import java.util.List;

/**
 * What a paged list does when asked for a page, and when there is no more.
 */
public interface RefreshLoadListener<T> {

    void showData(List<T> data, int pageIndex, int pageSize);

    void onLoadMoreData(T last, int pageIndex, int pageSize);

    void noMoreData();
}
