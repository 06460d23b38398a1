/*
 * Chained status-bar helper for one activity: newInstance wraps the activity, and each setter
 * changes its window and returns the same helper, so calls can be strung together.
 */
package com.thl.framework.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarTransluteUtils {

    private final Activity activity;

    private StatusBarTransluteUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarTransluteUtils newInstance(Activity activity) {
        return new StatusBarTransluteUtils(activity);
    }

    public StatusBarTransluteUtils setStatusBarTransparent() {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        return this;
    }

    public StatusBarTransluteUtils setTextBlack(boolean black) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Setting SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons, and clearing it
        // with the inverted mask leaves every other visibility flag as it was.
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }
}
