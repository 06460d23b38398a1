/*
 * Builds the copy-write screen: a pager with one tab for each category the server returns.
 * initializeView sets the title bar to "文案". initData requests the category list. On success it
 * creates one CopyWriteItemFragment for each category, links the tab layout to the pager, sets the
 * adapter, and names tab i after category i. An invalid response only shows a toast, so the pager
 * and tabs stay empty.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.bean.BaseEntity;
import cn.lanvilor.inputmethod.bean.response.CopyWriteTypeVo;
import cn.lanvilor.inputmethod.net.MethodsRequest;
import cn.lanvilor.inputmethod.net.retrofit.BaseObserver;
import cn.lanvilor.inputmethod.utils.MyUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleFragment extends MyBaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tb_layout)
    TabLayout tabLayout;

    /**
     * The adapter keeps this same list object, so page i is always the fragment created for
     * category i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter pagerAdapter;

    private List<CopyWriteTypeVo> copyWriteTypeVos;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_friend_circle;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("文案", false);
    }

    @Override
    public void initData() {
        MethodsRequest.getCopyWriteSort(new BaseObserver<BaseEntity<List<CopyWriteTypeVo>>>() {
            @Override
            public void onNext(BaseEntity<List<CopyWriteTypeVo>> listBaseEntity) {
                if (MyUtils.isResponseSuccess(listBaseEntity)) {
                    copyWriteTypeVos = listBaseEntity.getData();

                    // Categories become pages in server order; an empty list gives a pager with no
                    // pages.
                    for (int i = 0; i < copyWriteTypeVos.size(); i++) {
                        CopyWriteItemFragment copyWriteItemFragment = CopyWriteItemFragment.newInstance(copyWriteTypeVos.get(i));
                        //添加fragment到集合
                        fragments.add(copyWriteItemFragment);
                        tabLayout.addTab(tabLayout.newTab());
                    }
                    // The tab layout follows the pager, and passing false means it does not
                    // refresh itself automatically when the adapter's data changes.
                    tabLayout.setupWithViewPager(viewPager, false);
                    //添加fragment集合到viewPager适配器
                    pagerAdapter = new MyFragmentPagerAdapter(fragments, getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                    viewPager.setAdapter(pagerAdapter);
                    //设置viewPager缓存的页数
                    viewPager.setOffscreenPageLimit(1);
                    for (int i = 0; i < copyWriteTypeVos.size(); i++) {
                        //设置tab的名称
                        tabLayout.getTabAt(i).setText(copyWriteTypeVos.get(i).getArticleTypeName());
                    }
                    viewPager.setCurrentItem(0);

                } else {
                    MyUtils.showToast(mContext,getString(R.string.net_response_invalid));

                }
            }
        });
    }

    //定义一个内部类继承FragmentPagerAdapter
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * This is the outer fragment's list, passed in by reference.
         */
        private List<Fragment> fragments;
        @SuppressWarnings("deprecation")
        public MyFragmentPagerAdapter(List<Fragment> fragments, FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.fragments = fragments;
        }
        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, which indexes the shared list directly.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
