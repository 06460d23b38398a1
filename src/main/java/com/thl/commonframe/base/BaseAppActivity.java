/*
 * Activity base that adds login lookup, a lazily created PhotoHelper whose photo Uri survives
 * state saving, analytics page and session reporting, and setup of a shared title bar. The title
 * bar parts are found by fixed view ids, and any part missing from a layout is skipped. The menu
 * area sends clicks to this activity's onClick, which does nothing until a subclass overrides it.
 */
package com.thl.commonframe.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.thl.commonframe.FrameApplication;
import com.thl.commonframe.R;
import com.thl.commonframe.helper.PrivacyComplianceHelper;
import com.thl.commonframe.utils.PhotoHelper;
import com.thl.framework.base.BaseActivity;

/**
 * 应用基类
 */
public abstract class BaseAppActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on first use by getPhotoHelper, so it can first appear during state restore.
     */
    private PhotoHelper mPhotoHelper;

    /**
     * When true, initPubTitleBar sets no click listener on the back view, so the subclass must set
     * one; it only takes effect if set before initPubTitleBar runs.
     */
    private boolean overrideBackClicked = false;

    @Override
    public boolean isLogin() {
        // Goes to the application's single login state, which may reload the stored user.
        return FrameApplication.mContext.isLogin();
    }

    protected PhotoHelper getPhotoHelper() {
        if (mPhotoHelper == null) {
            mPhotoHelper = new PhotoHelper(this);
        }

        return mPhotoHelper;
    }

    public void setOverrideBackClicked(boolean overrideBackClicked) {
        this.overrideBackClicked = overrideBackClicked;
    }

    @Override
    public boolean isMustLogin() {
        return false;
    }

    public static final String EXTRA_RESTORE_PHOTO = "extra_photo";

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo Uri across recreation of the activity; nothing is written when
        // it is null.
        Uri photo = getPhotoHelper().getPhoto();
        if (photo != null) {
            outState.putParcelable(EXTRA_RESTORE_PHOTO, photo);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The helper is created here if needed, so the restored Uri is in place before later
            // use.
            Uri photo = savedInstanceState.getParcelable(EXTRA_RESTORE_PHOTO);
            if (photo != null) {
                getPhotoHelper().setPhoto(photo);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls report nothing unless analytics is initialised and consent is still given.
        PrivacyComplianceHelper.onPageStart(getClass().getName()); // 统计页面，页面名称为类名
        PrivacyComplianceHelper.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same class name as onResume, so each page end pairs with its start.
        PrivacyComplianceHelper.onPageEnd(getClass().getName());
        PrivacyComplianceHelper.onActivityPause(this);
    }

    protected void initPubTitleBar(String title, boolean canGoBack) {
        initPubTitleBar(title, canGoBack, "");
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Height in pixels of the default display, read through a window service that the given
        // context must supply.
        return outMetrics.heightPixels;
    }

    protected void initPubTitleBar(String title, boolean canGoBack, String menuText) {
        initPubTitleBar(title, canGoBack, menuText, -1);
    }

    protected void initPubTitleBar(String title, boolean canGoBack, String menuText, int menuImg) {
        final View mTitleBack = findViewById(R.id.pub_title_back);
        final TextView mTitleTitle = findViewById(R.id.pub_title_title);
        final View mTitleMenu = findViewById(R.id.pub_title_menu);

        if (mTitleBack != null) {
            // Without back navigation the view is hidden; with it, the default listener finishes
            // the activity.
            if (canGoBack) {
                if (!overrideBackClicked) {
                    mTitleBack.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            finish();
                        }

                    });
                }
            } else {
                mTitleBack.setVisibility(View.GONE);
            }
        }

        if (mTitleTitle != null) {
            mTitleTitle.setText(title);
        }

        if (mTitleMenu != null) {
            TextView menuTextView = findViewById(R.id.pub_title_menu_text);
            ImageView menuImageView = findViewById(R.id.pub_title_menu_img);
            mTitleMenu.setOnClickListener(this);
            // Text wins over the image: menuText "Save" with an image id shows only the text,
            // while empty text and -1 hide the whole menu area.
            mTitleMenu.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(menuText) && menuTextView != null) {
                menuTextView.setText(menuText);
            } else if (menuImg != -1 && menuImageView != null) {
                menuImageView.setImageResource(menuImg);
            } else {
                mTitleMenu.setVisibility(View.GONE);
            }
        }
    }

    protected void changePubTitleColor(int bgColor, int color) {
        final View mTitleLayout = findViewById(R.id.pub_title);
        final View mTitleBack = findViewById(R.id.pub_title_back);
        final TextView mTitleTitle = findViewById(R.id.pub_title_title);
        final View mTitleMenu = findViewById(R.id.pub_title_menu);

        if (mTitleLayout != null) {
            // bgColor goes to setBackgroundResource, so it must be a resource id; color is a raw
            // colour value.
            mTitleLayout.setBackgroundResource(bgColor);
        }

        if (mTitleBack != null) {
            if (mTitleBack instanceof ImageView) {
                ((ImageView) mTitleBack).setColorFilter(color);
            }
        }

        if (mTitleTitle != null) {
            mTitleTitle.setTextColor(color);
        }

        if (mTitleMenu != null) {
            TextView menuTextView = findViewById(R.id.pub_title_menu_text);
            ImageView menuImageView = findViewById(R.id.pub_title_menu_img);
            mTitleMenu.setOnClickListener(this);
            // Only one view gets the colour: the text if present, otherwise the image, and a menu
            // with neither is hidden.
            if (menuTextView != null) {
                menuTextView.setTextColor(color);
            } else if (menuImageView != null) {
                menuImageView.setColorFilter(color);
            } else {
                mTitleMenu.setVisibility(View.GONE);
            }
        }
    }

}
