/*
 * Application base that sets up shared services at startup and keeps the logged-in user in memory
 * and in the LitePal database. isLogin reloads the first stored UserModel when needed and goes
 * through setLoginIn or setLoginOut, which keep the inherited isLogin flag, the stored row and the
 * "uid_of_login" preference in step.
 */
package com.thl.commonframe;

import com.rx.img.RxImagePicker;
import com.thl.commonframe.bean.UserModel;
import com.thl.commonframe.config.AppFileConfig;
import com.thl.commonframe.config.GlideImageLoader;
import com.thl.commonframe.config.PreferenceConfig;
import com.thl.commonframe.helper.PrivacyComplianceHelper;
import com.thl.framework.base.BaseApplication;

import org.litepal.LitePal;

public abstract  class FrameApplication extends BaseApplication<UserModel> {

    public static FrameApplication mContext;
    public UserModel mUser;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the base activity and fragment reach the login state through this
        // static field.
        mContext = this;
        //首选项
        PreferenceConfig.init(this);
        //下载目录
        AppFileConfig.init(mContext);
        //图片选择器
        RxImagePicker.init(new GlideImageLoader());
        // Preferences are already set up, which the consent check needs; blocking comes first, so
        // consent saved on an earlier run then switches events back on.
        PrivacyComplianceHelper.blockSdkBeforeConsent(this);
        PrivacyComplianceHelper.initUmengIfNeeded(this);
    }

    @Override
    public boolean isLogin() {
        if (!isLogin || mUser==null){
            mUser = LitePal.findFirst(UserModel.class);
            if (mUser == null) {
                setLoginOut();
            }else {
                setLoginIn(mUser);
            }
        }
        return isLogin;
    }

    @Override
    public void setLoginOut() {
        isLogin = false;
        if (mUser!=null){
            mUser.delete();
            mUser = null;
        }
        PreferenceConfig.setKeyValue("uid_of_login", "");
    }

    @Override
    public void setLoginIn(UserModel user) {
        mUser=user;
        mUser.save();
        isLogin = true;
        PreferenceConfig.setKeyValue("uid_of_login", mUser.getF_UserId());
    }
}
