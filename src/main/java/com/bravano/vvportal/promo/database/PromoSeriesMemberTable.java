/*
 * Creates promo_series_member, one row for each promo series and member pair. Both ids default to
 * 0 and duplicates are not prevented.
 */
package com.bravano.vvportal.promo.database;

import android.database.sqlite.SQLiteDatabase;

public class PromoSeriesMemberTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE promo_series_member("
                + "promo_series_member_promo_series_id INTEGER DEFAULT 0,"
                + "promo_series_member_member_id INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }
}
