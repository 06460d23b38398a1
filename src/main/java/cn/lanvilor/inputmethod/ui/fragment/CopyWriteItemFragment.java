/*
 * Shows one copy-write category as a vertical, paged list that asks the server for more pages.
 * newInstance puts the category in the arguments bundle. initializeView reads it back, builds a
 * MyRecycleHelper over the swipe layout with this fragment as listener, and sets up the
 * RecyclerView. initData starts loading only when a category is present. onLoadMoreData fetches a
 * page by category id, page number and size, appends any rows to the adapter, and sets the
 * helper's no-more flag when a page comes back short. A scroll listener asks the helper for more
 * whenever scrolling stops with the first item at the top.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.adapter.CopyWriteForPyqAdapter;
import cn.lanvilor.inputmethod.bean.BaseEntity;
import cn.lanvilor.inputmethod.bean.request.CopyWriteRequestBean;
import cn.lanvilor.inputmethod.bean.response.CopyWriteTypeVo;
import cn.lanvilor.inputmethod.bean.response.CopyWriteVo;
import cn.lanvilor.inputmethod.bean.response.PageInfoVo;
import cn.lanvilor.inputmethod.custom.SpacesItemDecoration;
import cn.lanvilor.inputmethod.net.MethodsRequest;
import cn.lanvilor.inputmethod.net.retrofit.BaseObserver;
import cn.lanvilor.inputmethod.utils.GraphicUtils;
import cn.lanvilor.inputmethod.utils.MyRecycleHelper;
import cn.lanvilor.inputmethod.utils.MyUtils;

import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;

import java.util.List;

public class CopyWriteItemFragment extends MyBaseFragment implements RefreshLoadListener<CopyWriteVo> {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyRecycleHelper recycleHelper;
    private CopyWriteTypeVo copyWriteTypeVo;
    /**
     * Holds the last successful page response; each response overwrites it.
     */
    PageInfoVo<CopyWriteVo> pageInfo;
    private List<CopyWriteVo> copyWriteVos;
    private LinearLayoutManager layoutManager;
    private CopyWriteForPyqAdapter adapter;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_list_no_title;
    }

    /**
     * The category is stored under "COPY_WRITE_TYPE", the same key initializeView reads back.
     */
    public static CopyWriteItemFragment newInstance(CopyWriteTypeVo vo) {
        CopyWriteItemFragment itemFragment = new CopyWriteItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("COPY_WRITE_TYPE", vo);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        // Without arguments the category stays null, and initData then skips loading entirely.
        if(getArguments()!=null){
            copyWriteTypeVo = (CopyWriteTypeVo) getArguments().getSerializable("COPY_WRITE_TYPE");
        }
        // The helper gets this fragment as its RefreshLoadListener and refreshes from the top edge
        // of the swipe layout.
        recycleHelper = new MyRecycleHelper(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.TOP);
        initialRecyclerView();
    }

    @Override
    public void initData() {
        // onLoadMoreData reads copyWriteTypeVo.getId(), so no load may start while the category is
        // null.
        if(copyWriteTypeVo==null){
            return;
        }
        recycleHelper.onRefreshTop();
    }

    public void initialRecyclerView() {
        // The adapter gets the category as well as the host activity.
        adapter = new CopyWriteForPyqAdapter(copyWriteTypeVo,getActivity());
        layoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each item gets 10dp of spacing, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new SpacesItemDecoration(GraphicUtils.dp2px(10)));
        recyclerView.requestFocus();
        //优化RecyclerView
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll and read when scrolling stops; it starts at 0 before any
            // scroll.
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//当前滚动停止

                    // Loading more is tied to the top of the list. For example, scrolling back
                    // until item 0 is first visible and then letting go calls onRefreshMore.
                    if (firstVisibleItem == 0) {//显示的第一个item为0时加载
                        recycleHelper.onRefreshMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    @Override
    public void showData(List<CopyWriteVo> copyWriteVos, int pageIndex, int pageSize) {

    }

    @Override
    public void onLoadMoreData(CopyWriteVo copyWriteVo, final int pageIndex, int pageSize) {
        //如果没有更多则不执行加载数据操作
        if (recycleHelper.getNoMore()) {
            // Once the helper reports no more pages, no request is sent.
            return;
        }
        // The page number sent is the pageIndex the helper passed in, so pages are requested by
        // the helper's own count.
        CopyWriteRequestBean copyWriteRequestBean = new CopyWriteRequestBean();
        copyWriteRequestBean.setArticleTypeId(copyWriteTypeVo.getId());
        copyWriteRequestBean.setPageSize(pageSize);
        copyWriteRequestBean.setPageNum(pageIndex);
        MethodsRequest.getCopyWrites(copyWriteRequestBean, new BaseObserver<BaseEntity<PageInfoVo<CopyWriteVo>>>(mContext) {
            @Override
            public void onNext(BaseEntity<PageInfoVo<CopyWriteVo>> copyWriteDataBeanBaseEntity) {
                if (MyUtils.isResponseSuccess(copyWriteDataBeanBaseEntity)) {
                    // pageInfo and copyWriteVos hold only the latest page, not the whole list.
                    pageInfo = copyWriteDataBeanBaseEntity.getData();
                    copyWriteVos = pageInfo.getData();
                    //如果没有更多数据则不执行操作
                    if (recycleHelper.getNoMore()) {
                        // The flag is checked again when the response arrives, so a page answered
                        // after no-more was set is dropped.
                        return;
                    }
                    //数据小于每页加载数据则设置没有更多
                    if (copyWriteVos.size() < recycleHelper.mPageSize) {
                        // The end is judged against recycleHelper.mPageSize, not the pageSize
                        // argument.
                        recycleHelper.setNoMore(true);
                    }

                    //添加请求的下一页数据
                    if (copyWriteVos.size() != 0 || pageIndex != 1) {
                        // Only non-empty pages are appended. For example, with mPageSize 10 a page
                        // of 7 rows sets no-more and adds 7 rows, while an empty page adds
                        // nothing.
                        if (copyWriteVos.size() > 0) {
                            adapter.addVoiceBeans(copyWriteVos);
                        }
                    }
                    //结束刷新
                    swipeRefreshLayout.setRefreshing(false);

                } else {
                    // A failed response shows a toast and ends the refresh. Loaded pages and the
                    // no-more flag stay unchanged, and the next load asks for this page again.
                    MyUtils.showToast(mContext,getString(R.string.net_response_invalid));
                    recycleHelper.onLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failure is also reported to the helper, as for an invalid response, so the
                // same page can be asked for again.
                recycleHelper.onLoadFailed();
            }
        });
    }

    @Override
    public void noMoreData() {

    }
}
