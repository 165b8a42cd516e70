/*
 * Creates micro_lib_read_record and, on upgrade, adds the promo series column only to a table that
 * existed before this upgrade run.
 */
package com.bravano.vvportal.microlib.database.schema;

import android.database.sqlite.SQLiteDatabase;

public class MicroLibReadRecordTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE micro_lib_read_record("
                + "micro_lib_read_record_member_id INTEGER DEFAULT 0,"
                + "micro_lib_read_record_micro_lib_id INTEGER DEFAULT 0,"
                + "micro_lib_read_record_promo_series_id INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        // 13 到 14 才建表, 只改之前就有的表
        if (oldVersion > 13) {
            // Starting from 14, older rows read the new column as 0. Starting from 13 or lower,
            // create() already made the column, and adding it again would fail.
            db.execSQL("ALTER TABLE micro_lib_read_record ADD micro_lib_read_record_promo_series_id INTEGER DEFAULT 0");
        }
    }
}
