package cn.lanvilor.inputmethod.ui.activity;

import com.thl.commonframe.base.BaseAppActivity;

/**
 * Base of this app's activities.
 */
public abstract class MyBaseAppActivity extends BaseAppActivity {
}
