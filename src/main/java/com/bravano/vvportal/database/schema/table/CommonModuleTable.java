/*
 * Upgrade step that adds the member canvasser flag, which is 0 on existing rows.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class CommonModuleTable {
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        // 用户 推广员
        db.execSQL("ALTER TABLE member ADD member_is_canvasser INTEGER DEFAULT 0");
    }
}
