/*
 * Creates promo_series with a single id column that defaults to 0 and is not a key.
 */
package com.bravano.vvportal.promo.database;

import android.database.sqlite.SQLiteDatabase;

public class PromoSeriesTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE promo_series("
                + "promo_series_id INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }
}
