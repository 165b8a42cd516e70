/*
 * Creates series_column with the same four fields, in the same order, as category_column, so
 * ColumnMigrationTable can copy rows straight across. Every field has a default and none is a key.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class SeriesColumnTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE series_column("
                + "series_column_id INTEGER DEFAULT 0,"
                + "series_column_category_id INTEGER DEFAULT 0,"
                + "series_column_name TEXT DEFAULT '',"
                + "series_column_order INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }
}
