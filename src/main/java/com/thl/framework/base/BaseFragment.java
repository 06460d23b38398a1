/*
 * Fragment base whose onCreateView inflates the subclass's layout without attaching it, binds
 * annotated views with ButterKnife, then runs initializeView before initData, so both can use the
 * bound views. onAttach keeps the host for getHostActivity, and subclasses also answer the login
 * questions and set up the title bar.
 */
package com.thl.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates thisLayoutResourceId into rootView, binds its views, then runs
 * initializeView and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(thisLayoutResourceId(), container, false);
        ButterKnife.bind(this, rootView);
        initializeView();
        initData();
        return rootView;
    }

    public Activity getHostActivity() {
        return mContext;
    }

    public abstract int thisLayoutResourceId();

    public void initializeView() {
    }

    public abstract void initData();

    public abstract boolean isLogin();

    public abstract boolean isMustLogin();

    protected abstract void initPubTitleBar(String title, boolean canGoBack);
}
