/*
 * Shows the shared title-page layout as a fragment, with its title bar set to 我的 and no other
 * content.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import cn.lanvilor.inputmethod.R;

public class MineFragment extends MyBaseFragment {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.layout_title_page;
    }

    @Override
    public void initializeView() {
        initPubTitleBar("我的", false);
    }
}
