/*
 * Creates series_info in its full current shape and, for older databases, adds the later columns
 * in upgrade steps named after the version they start from. create() already holds every column
 * that the upgradeFromN methods add. On a fresh install only create() may run, and on an upgrade
 * only the steps newer than the stored version may run. Running both would fail, because SQLite
 * rejects adding a column that already exists.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

public class SeriesInfoTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE series_info("
                + "series_info_id INTEGER DEFAULT 0,"
                + "series_info_type INTEGER DEFAULT 0,"
                + "series_info_intro TEXT DEFAULT '',"
                + "series_info_page_id INTEGER DEFAULT 0,"
                + "series_info_channel_id INTEGER DEFAULT 0,"
                + "series_info_company_id INTEGER DEFAULT 0,"
                + "series_info_company_identifier TEXT DEFAULT '',"
                + "series_info_app_identifier TEXT DEFAULT '',"
                + "series_info_simple_intro TEXT DEFAULT '',"
                + "series_info_show_detail INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    public static void upgradeFrom1(SQLiteDatabase db, int oldVersion) {
        db.execSQL("ALTER TABLE series_info ADD series_info_type INTEGER DEFAULT 0");
    }

    public static void upgradeFrom3(SQLiteDatabase db, int oldVersion) {
        db.execSQL("ALTER TABLE series_info ADD series_info_intro TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE series_info ADD series_info_page_id INTEGER DEFAULT 0");
    }

    public static void upgradeFrom5(SQLiteDatabase db, int oldVersion) {
        db.execSQL("ALTER TABLE series_info ADD series_info_channel_id INTEGER DEFAULT 0");
    }

    /**
     * appIdentifier 与 companyIdentifier 已是带引号的 SQL 字面量
     */
    public static void upgradeFrom8(SQLiteDatabase db, int oldVersion, String appIdentifier,
                                    String companyIdentifier, int companyId) {
        // In SQLite, existing rows read a new column as its default. Example: with company id 7
        // and the quoted literals for c1 and a1, every older series_info row reads 7 c1 a1, as the
        // version 8 test checks.
        db.execSQL("ALTER TABLE series_info ADD series_info_company_id INTEGER DEFAULT " + companyId);
        // These defaults also stay in the schema, so a later insert that leaves out these fields
        // gets this client's identity, not 0 or empty text.
        db.execSQL("ALTER TABLE series_info ADD series_info_company_identifier TEXT DEFAULT " + companyIdentifier);
        db.execSQL("ALTER TABLE series_info ADD series_info_app_identifier TEXT DEFAULT " + appIdentifier);
    }

    public static void upgradeFrom10(SQLiteDatabase db, int oldVersion) {
        db.execSQL("ALTER TABLE series_info ADD series_info_simple_intro TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE series_info ADD series_info_show_detail INTEGER DEFAULT 0");
    }
}
