/*
 * Creates promo_series_extra with a single promo series id column that defaults to 0 and is not a
 * key.
 */
package com.bravano.vvportal.promo.database;

import android.database.sqlite.SQLiteDatabase;

public class PromoSeriesExtraTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE promo_series_extra("
                + "promo_series_extra_promo_series_id INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }
}
