/*
 * Shows the shared title-page layout, with its title bar set to 签名设置 and no other content.
 */
package cn.lanvilor.inputmethod.ui.activity;

import cn.lanvilor.inputmethod.R;

public class SignSetting extends MyBaseAppActivity {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.layout_title_page;
    }

    @Override
    public void initializeView() {
        initPubTitleBar("签名设置", true);
    }
}
