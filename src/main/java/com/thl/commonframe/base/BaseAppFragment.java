/*
 * Fragment counterpart of BaseAppActivity, with the same login lookup, photo Uri preservation and
 * title bar setup. Views are looked up in the inherited rootView, so the title bar methods only
 * work after it exists. Analytics pages are reported under the fragment's name and session calls
 * go through the host context; both are skipped while the fragment has no context.
 */
package com.thl.commonframe.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.thl.commonframe.FrameApplication;
import com.thl.commonframe.R;
import com.thl.commonframe.helper.PrivacyComplianceHelper;
import com.thl.commonframe.utils.PhotoHelper;
import com.thl.framework.base.BaseFragment;

/**
 * 应用基类
 */
public abstract class BaseAppFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created lazily from this fragment rather than from the host activity.
     */
    private PhotoHelper mPhotoHelper;

    @Override
    public boolean isLogin() {
        return FrameApplication.mContext.isLogin();
    }

    @Override
    public boolean isMustLogin() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    protected PhotoHelper getPhotoHelper() {
        if (mPhotoHelper == null) {
            mPhotoHelper = new PhotoHelper(this);
        }

        return mPhotoHelper;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Uri photo = getPhotoHelper().getPhoto();
        if (photo != null) {
            // Reuses the activity's bundle key for the pending photo Uri.
            outState.putParcelable(BaseAppActivity.EXTRA_RESTORE_PHOTO, photo);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The Uri is restored here; the helper is created on demand if no earlier call made it.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            Uri photo = savedInstanceState.getParcelable(BaseAppActivity.EXTRA_RESTORE_PHOTO);
            if (photo != null) {
                getPhotoHelper().setPhoto(photo);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // getContext is null while the fragment is detached, and reporting is then skipped. The
        // page name is the fragment's class name.
        if (getContext() != null) {
            PrivacyComplianceHelper.onPageStart(getClass().getName());
            PrivacyComplianceHelper.onActivityResume(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            // Uses the same null guard and page name as onResume, so the end matches its start.
            PrivacyComplianceHelper.onPageEnd(getClass().getName());
            PrivacyComplianceHelper.onActivityPause(getContext());
        }
    }

    @Override
    protected void initPubTitleBar(String title, boolean canGoBack) {
        // Passes an empty menu text, which with no image hides the menu.
        initPubTitleBar(title, canGoBack, "");
    }

    protected void initPubTitleBar(String title, boolean canGoBack, String menuText) {
        initPubTitleBar(title, canGoBack, menuText, -1);
    }

    protected void initPubTitleBar(String title, boolean canGoBack, String menuText, int menuImg) {
        final View mTitleBack = rootView.findViewById(R.id.pub_title_back);
        final TextView mTitleTitle = rootView.findViewById(R.id.pub_title_title);
        final View mTitleMenu = rootView.findViewById(R.id.pub_title_menu);

        if (mTitleBack != null) {
            if (canGoBack) {
                // Back goes to the host activity's onBackPressed, so the host's back
                // handling applies. Unlike the activity, no flag keeps this listener off; a
                // subclass can replace it afterwards.
                mTitleBack.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        getHostActivity().onBackPressed();
                    }

                });
            } else {
                mTitleBack.setVisibility(View.GONE);
            }
        }

        if (mTitleTitle != null) {
            mTitleTitle.setText(title);
        }

        if (mTitleMenu != null) {
            TextView menuTextView = rootView.findViewById(R.id.pub_title_menu_text);
            ImageView menuImageView = rootView.findViewById(R.id.pub_title_menu_img);
            mTitleMenu.setOnClickListener(this);
            mTitleMenu.setVisibility(View.VISIBLE);
            // Text is preferred over the image, and empty text with -1 hides the menu.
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
        final View mTitleLayout = rootView.findViewById(R.id.pub_title);
        final View mTitleBack = rootView.findViewById(R.id.pub_title_back);
        final TextView mTitleTitle = rootView.findViewById(R.id.pub_title_title);
        final View mTitleMenu = rootView.findViewById(R.id.pub_title_menu);

        if (mTitleLayout != null) {
            // bgColor is a resource id for setBackgroundResource; color is a raw colour value for
            // the text and the tints.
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
            TextView menuTextView = rootView.findViewById(R.id.pub_title_menu_text);
            ImageView menuImageView = rootView.findViewById(R.id.pub_title_menu_img);
            mTitleMenu.setOnClickListener(this);
            // Tints the text if present, otherwise the image; a menu with neither view is hidden.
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
