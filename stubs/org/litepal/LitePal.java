/*
 * Stand-in for the LitePal ORM (not served by any registry here): rows of each class are kept as
 * JSON (gson) in a preferences file of their own, keyed by their id.
 */
package org.litepal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LitePal {

    private static Context context;
    public static final Gson GSON = new Gson();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static SharedPreferences table(Class<?> type) {
        return context.getSharedPreferences("litepal_" + type.getName(), Context.MODE_PRIVATE);
    }

    public static <T> List<T> findAll(Class<T> type) {
        TreeMap<Long, String> rows = new TreeMap<>();
        for (Map.Entry<String, ?> row : table(type).getAll().entrySet()) {
            rows.put(Long.parseLong(row.getKey()), (String) row.getValue());
        }
        List<T> result = new ArrayList<>();
        for (String json : rows.values()) {
            result.add(GSON.fromJson(json, type));
        }
        return result;
    }

    public static <T> T findFirst(Class<T> type) {
        List<T> all = findAll(type);
        return all.isEmpty() ? null : all.get(0);
    }
}
