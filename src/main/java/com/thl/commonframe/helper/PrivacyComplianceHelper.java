/*
 * Gates UMeng analytics. Events are blocked at startup, and initialisation runs only once the
 * stored consent flag is true and an app key is set. Consent handling and init are synchronized
 * and set a volatile flag once, so calls from startup and from onUserGrantedPrivacy initialise at
 * most once. Every reporting method checks that flag and the current consent, and does nothing
 * otherwise.
 */
package com.thl.commonframe.helper;

import android.content.Context;
import android.text.TextUtils;

import com.thl.commonframe.config.PreferenceConfig;
import com.thl.framework.ConstantConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * 隐私合规辅助：统一管理 UMeng 初始化与 SDK 调用顺序。
 */
public final class PrivacyComplianceHelper {

    /**
     * Set only at the end of initUmengIfNeeded and never reset here; volatile so the
     * unsynchronized readers see it.
     */
    private static volatile boolean umengInitialized;

    private PrivacyComplianceHelper() {
    }

    /**
     * 用户是否已经同意隐私政策
     */
    public static boolean isPrivacyAccepted() {
        return PreferenceConfig.getKeyValue("Accept_Agreement", boolean.class);
    }

    /**
     * 未取得同意前调用，关闭日志并禁用事件处理。
     */
    public static void blockSdkBeforeConsent(Context context) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.setProcessEvent(false);
    }

    /**
     * 用户已同意：记录偏好并提交 UMeng 隐私策略 + 初始化。
     */
    public static synchronized void onUserGrantedPrivacy(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // Stored first, because initUmengIfNeeded checks it and would otherwise return early.
        PreferenceConfig.setKeyValue("Accept_Agreement", true);
        UMConfigure.submitPolicyGrantResult(app, true);
        initUmengIfNeeded(app);
    }

    /**
     * 若已同意隐私政策且尚未初始化 UMeng，则执行初始化（冷启动第二次打开时也会执行）。
     */
    public static synchronized void initUmengIfNeeded(Context context) {
        if (context == null || umengInitialized) {
            return;
        }
        if (!isPrivacyAccepted()) {
            return;
        }
        // A null or empty key leaves the flag false, so a later call tries again.
        if (ConstantConfig.UMengAppKey == null || ConstantConfig.UMengAppKey.isEmpty()) {
            return;
        }
        Context app = context.getApplicationContext();
        // The grant is submitted again, so a start with consent saved from an earlier run also
        // reports it before init.
        UMConfigure.submitPolicyGrantResult(app, true);
        UMConfigure.preInit(app, ConstantConfig.UMengAppKey, null);
        UMConfigure.init(app, ConstantConfig.UMengAppKey,
                null, UMConfigure.DEVICE_TYPE_PHONE, ConstantConfig.UMengAppSecret);
        // Undoes the block from blockSdkBeforeConsent; in manual page mode, pages are reported
        // through onPageStart and onPageEnd.
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setSessionContinueMillis(40000L);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        umengInitialized = true;
    }

    public static void fetchOaidAfterConsent(Context context, OnGetOaidListener listener) {
        if (context == null || listener == null || !isPrivacyAccepted()) {
            return;
        }
        initUmengIfNeeded(context);
        // Init may still not have run, for example with no app key, so the flag is checked again.
        if (!umengInitialized) {
            return;
        }
        UMConfigure.getOaid(context, listener);
    }

    public static void onActivityResume(Context context) {
        if (!isUmengReady()) {
            return;
        }
        MobclickAgent.onResume(context);
    }

    public static void onActivityPause(Context context) {
        if (!isUmengReady()) {
            return;
        }
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(String pageName) {
        if (!isUmengReady()) {
            return;
        }
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        if (!isUmengReady()) {
            return;
        }
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onEvent(Context context, String eventId) {
        if (!isUmengReady() || context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        MobclickAgent.onEvent(context, eventId);
    }

    public static void reportError(Context context, Throwable throwable) {
        if (!isUmengReady() || context == null || throwable == null) {
            return;
        }
        // Exceptions from the SDK while reporting are swallowed and never reach the caller.
        try {
            MobclickAgent.reportError(context, throwable);
        } catch (Exception ignored) {
            // UMeng 上报失败不影响业务
        }
    }

    private static boolean isUmengReady() {
        // Consent is read every time, so clearing the preference stops reporting even after init.
        return umengInitialized && isPrivacyAccepted();
    }
}
