package com.thl.framework.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: sets the layout from thisLayoutResourceId, binds its views, then runs
 * initializeView and initData. A screen that must have a login closes without one.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isMustLogin() && !isLogin()) {
            finish();
            return;
        }
        setContentView(thisLayoutResourceId());
        ButterKnife.bind(this);
        initializeView();
        initData();
    }

    public abstract int thisLayoutResourceId();

    public void initializeView() {
    }

    public abstract void initData();

    public abstract boolean isLogin();

    public abstract boolean isMustLogin();
}
