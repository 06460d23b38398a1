/*
 * Static wrapper over one SharedPreferences file. init must run before any get or set, because
 * both read the preferences field that init sets.
 */
package com.thl.commonframe.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, in the file "thl_shared". A missing int reads 0, a boolean false, a
 * string "".
 */
public class PreferenceConfig {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("thl_shared", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getKeyValue(String key, Class<T> type) {
        // Boxed and primitive class tokens are both accepted, so int.class and Integer.class read
        // the same stored int.
        if (type == Integer.class || type == int.class) {
            return (T) Integer.valueOf(preferences.getInt(key, 0));
        }
        if (type == Boolean.class || type == boolean.class) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, false));
        }
        // Any other type is read as a string, so only Integer, Boolean and String give meaningful
        // results here.
        return (T) preferences.getString(key, "");
    }

    public static void setKeyValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Everything else is stored as its String.valueOf text, so a Long 5 becomes "5" and
            // null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
