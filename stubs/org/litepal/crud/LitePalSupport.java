/*
 * Stand-in for LitePal's row base class: save inserts or updates this row, delete removes it.
 */
package org.litepal.crud;

import android.content.SharedPreferences;

import org.litepal.LitePal;

public class LitePalSupport {

    private long baseObjId;

    public boolean save() {
        SharedPreferences table = LitePal.table(getClass());
        // A new row's id is one more than the largest id stored for its class, so removing the
        // highest row lets its id be given out again, unlike LitePal's SQLite autoincrement ids,
        // which are not reused.
        if (baseObjId == 0) {
            for (String id : table.getAll().keySet()) {
                baseObjId = Math.max(baseObjId, Long.parseLong(id));
            }
            baseObjId++;
        }
        return table.edit().putString(String.valueOf(baseObjId), LitePal.GSON.toJson(this)).commit();
    }

    public int delete() {
        if (baseObjId == 0) {
            return 0;
        }
        LitePal.table(getClass()).edit().remove(String.valueOf(baseObjId)).commit();
        baseObjId = 0;
        return 1;
    }
}
