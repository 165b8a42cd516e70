/*
 * Creates the category_column table, then fills it with one column for each row of category_new,
 * copying that row's id, name and order.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class CategoryColumnTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE category_column("
                + "category_column_id INTEGER DEFAULT 0,"
                + "category_column_category_id INTEGER DEFAULT 0,"
                + "category_column_name TEXT DEFAULT '',"
                + "category_column_order INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    /**
     * 每个已有分类的默认分栏
     */
    public static void initDefaultData(SQLiteDatabase db, int oldVersion) {
        // category_column_id is not in the insert list, so every copied row gets the default 0. An
        // empty category_new adds no rows. Example: category 2 named poems with order 2 becomes a
        // row with category id 2, name poems and order 2.
        db.execSQL("INSERT INTO category_column("
                + "category_column_category_id,"
                + "category_column_name,"
                + "category_column_order" + ")"
                + " SELECT category_id, category_name, category_order FROM category_new");
    }
}
