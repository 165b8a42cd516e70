/*
 * Copies every category_column row into series_column field by field, ids included, so
 * series_column must already exist when this runs.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class ColumnMigrationTable {
    /**
     * 分类分栏 迁到 系列分栏
     */
    public static void migrate(SQLiteDatabase db) {
        // Rows already in series_column are kept: this only adds rows and does not replace or
        // deduplicate them.
        db.execSQL("INSERT INTO series_column("
                + "series_column_id,"
                + "series_column_category_id,"
                + "series_column_name,"
                + "series_column_order" + ")"
                + " SELECT category_column_id, category_column_category_id, category_column_name,"
                + " category_column_order FROM category_column");
    }
}
