/*
 * Creates series_member, one row for each series and member pair. Both ids default to 0 and
 * duplicate pairs are not prevented.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class SeriesMemberTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE series_member("
                + "series_member_series_id INTEGER DEFAULT 0,"
                + "series_member_member_id INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }
}
