/*
 * Tests this app's keyboard against system state. "Enabled" means some enabled input method comes
 * from this package, and "default" means the DEFAULT_INPUT_METHOD setting names a component of it.
 * addInputMethod only opens the system keyboard settings, where the user enables the keyboard.
 */
package cn.lanvilor.inputmethod.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether this app's keyboard is enabled and the default, compared by package.
 */
public class ImeUtils {

    public static boolean isActiveIME(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDefaultIME(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a flattened component name such as package/.Service; a null or
        // unparsable value counts as not default.
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }

    public static void addInputMethod(Context context) {
        // NEW_TASK lets a non-activity context, such as the application, start this screen.
        context.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
