/*
 * Helpers shared across screens: the server-answer check, user fields read through
 * FrameApplication, and small wrappers for colors, activities, toasts and list tuning. When nobody
 * is logged in, the user values fall back to false, 0 or "".
 */
package cn.lanvilor.inputmethod.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.thl.commonframe.FrameApplication;
import com.thl.commonframe.bean.UserModel;

import cn.lanvilor.inputmethod.bean.BaseEntity;
import cn.lanvilor.inputmethod.net.MethodsRequest;
import cn.lanvilor.inputmethod.net.retrofit.BaseObserver;

public class MyUtils {

    public static boolean isResponseSuccess(BaseEntity<?> entity) {
        // Success needs all three conditions: a non-null answer, code 200 and data present, so
        // code 200 with null data still fails.
        return entity != null && entity.getCode() == 200 && entity.getData() != null;
    }

    /**
     * Fetches this device's user from the server and stores it in place of the stored one. Without
     * force, a stored user is kept and nothing is fetched.
     */
    public static void getAndSaveUserInfo(boolean force) {
        final FrameApplication app = FrameApplication.mContext;
        // When a user is already stored, only a forced call fetches again; when nobody is stored,
        // the fetch always happens.
        if (!force && app.isLogin()) {
            return;
        }
        // ANDROID_ID is the device id sent to user/info.
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        MethodsRequest.getUserInfo(deviceId, new BaseObserver<BaseEntity<UserModel>>() {
            @Override
            public void onNext(BaseEntity<UserModel> entity) {
                if (isResponseSuccess(entity)) {
                    // Logout and login happen only inside a successful answer, so a failed fetch
                    // keeps the stored user.
                    if (app.isLogin()) {
                        app.setLoginOut();
                    }
                    app.setLoginIn(entity.getData());
                }
            }
        });
    }

    private static UserModel user() {
        FrameApplication app = FrameApplication.mContext;
        // Returns null when nobody is logged in, and the getters below turn that into their
        // defaults.
        return app.isLogin() ? app.mUser : null;
    }

    public static boolean isVip() {
        UserModel user = user();
        return user != null && user.isVip();
    }

    public static int getAwardNum(Context context) {
        UserModel user = user();
        return user == null ? 0 : user.getAwardNum();
    }

    public static String getUserId(Context context) {
        UserModel user = user();
        return user == null ? "" : user.getF_UserId();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** The items keep their size whatever the content, so the list skips measuring again. */
    public static void optimizeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // Caches 20 off-screen rows instead of RecyclerView's default 2, so scrolling back rebinds
        // fewer rows.
        recyclerView.setItemViewCacheSize(20);
    }
}
