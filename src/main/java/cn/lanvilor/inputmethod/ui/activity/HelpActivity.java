/*
 * Shows the shared title-page layout, with its title bar set to 使用教程 and no other content.
 */
package cn.lanvilor.inputmethod.ui.activity;

import cn.lanvilor.inputmethod.R;

public class HelpActivity extends MyBaseAppActivity {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.layout_title_page;
    }

    @Override
    public void initializeView() {
        initPubTitleBar("使用教程", true);
    }
}
