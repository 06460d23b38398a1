package cn.lanvilor.inputmethod.utils;

import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;

/**
 * Pages a list: onRefreshTop asks for page 1, onRefreshMore for the next page, until the listener
 * sets noMore. A pull on the refresh layout asks for more; onLoadFailed ends the refresh, and the
 * failed page is asked again.
 */
public class MyRecycleHelper {

    public int mPageSize = 10;
    private final RefreshLoadListener<?> listener;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private int pageIndex;
    private boolean noMore;

    public MyRecycleHelper(RefreshLoadListener<?> listener, SwipeRefreshLayout swipeRefreshLayout,
                           SwipeRefreshLayoutDirection direction) {
        this.listener = listener;
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setDirection(direction);
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshMore);
    }

    public void onRefreshTop() {
        pageIndex = 1;
        noMore = false;
        listener.onLoadMoreData(null, pageIndex, mPageSize);
    }

    public void onRefreshMore() {
        if (noMore) {
            swipeRefreshLayout.setRefreshing(false);
            listener.noMoreData();
            return;
        }
        listener.onLoadMoreData(null, ++pageIndex, mPageSize);
    }

    public void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        pageIndex--;
    }

    public boolean getNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }
}
