/*
 * Creates series_collection, which pairs a collection id with a series id. Both default to 0 and
 * neither is a key or has a constraint.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class SeriesCollectionTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE series_collection("
                + "series_collection_id INTEGER DEFAULT 0,"
                + "series_collection_series_id INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }
}
