/*
 * Keeps a privacy-consent flag in app-private shared preferences and lets OAID retrieval run only
 * after it is set. Once consent is recorded, fetchOaidAfterConsent asks the Umeng SDK for the
 * OAID, stores a non-empty value and passes it to AdvertConfig, then forwards the result to the
 * caller's listener. markPrivacyAccepted must be called first, or fetching does nothing.
 */
package com.thl.thl_advertlibrary.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.retrofit.Fhad_SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class Fhad_PrivacyHelper {


    private static final String SP_NAME = "thl_shared";
    private static final String KEY_ACCEPT = "Accept_Agreement";

    private Fhad_PrivacyHelper() {
    }

    /** 是否已同意隐私政策。 */
    public static boolean isPrivacyAccepted(Context context) {
        return getSp(context).getBoolean(KEY_ACCEPT, false);
    }

    /** 记录用户已同意隐私政策。 */
    public static void markPrivacyAccepted(Context context) {
        // apply writes to disk asynchronously, but isPrivacyAccepted sees the new value at once.
        getSp(context).edit().putBoolean(KEY_ACCEPT, true).apply();
    }

    /**
     * 隐私通过后再调用 SDK 获取 oaid，非空时写入 ym_device_oid 与 AdvertConfig，再回调 listener。
     */
    public static void fetchOaidAfterConsent(
            Context context,
            OnGetOaidListener listener) {

        // Returns without invoking the listener, so callers get no callback here.
        if (context == null || listener == null || !isPrivacyAccepted(context)) {
            return;
        }

        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                // A null or empty OAID is neither saved nor passed to AdvertConfig, yet still
                // reaches the listener.
                if (!TextUtils.isEmpty(oaid)) {
                    Fhad_SPUtils.put(context.getApplicationContext(), "ym_device_oid", oaid);
                    AdvertConfig.initParam(context, oaid);
                }
                listener.onGetOaid(oaid);
            }
        });
    }


    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
