package cn.lanvilor.inputmethod.ui.fragment;

import com.thl.commonframe.base.BaseAppFragment;

/**
 * Base of this app's fragments.
 */
public abstract class MyBaseFragment extends BaseAppFragment {
}
