/*
 * Creates service_member with all its current columns. On upgrade, it adds each later column only
 * when the table existed before this upgrade run.
 */
package com.bravano.vvportal.database.schema.table;

import android.database.sqlite.SQLiteDatabase;

/**
 * 服务用户: 4 到 5 才建表, 同一次升级中 create() 建的表已有今天的字段, 只改之前就有的表
 */
public class ServiceMemberTable {
    public static void create(SQLiteDatabase db) {
        String sql = "CREATE TABLE service_member("
                + "service_member_service_id INTEGER DEFAULT 0,"
                + "service_member_member_id INTEGER DEFAULT 0,"
                + "service_member_channel_id INTEGER DEFAULT 0,"
                + "service_member_show_detail INTEGER DEFAULT 0,"
                + "service_member_column_id INTEGER DEFAULT 0,"
                + "service_member_update_time INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    public static void upgradeFrom5(SQLiteDatabase db, int oldVersion) {
        // Every upgrade step here checks the stored starting version, not its own step. A run that
        // starts at 3 skips all of these ALTERs, because create() made the table with every
        // column.
        if (oldVersion > 4) {
            db.execSQL("ALTER TABLE service_member ADD service_member_channel_id INTEGER DEFAULT 0");
        }
    }

    public static void upgradeFrom10(SQLiteDatabase db, int oldVersion) {
        if (oldVersion > 4) {
            db.execSQL("ALTER TABLE service_member ADD service_member_show_detail INTEGER DEFAULT 0");
        }
    }

    public static void upgradeFrom11(SQLiteDatabase db, int oldVersion) {
        if (oldVersion > 4) {
            db.execSQL("ALTER TABLE service_member ADD service_member_column_id INTEGER DEFAULT 0");
        }
    }

    /**
     * Example: a version 12 database whose row has service id 4 keeps that row and reads
     * update_time 0 on it, as the test checks.
     */
    public static void upgradeFrom12(SQLiteDatabase db, int oldVersion) {
        if (oldVersion > 4) {
            db.execSQL("ALTER TABLE service_member ADD service_member_update_time INTEGER DEFAULT 0");
        }
    }
}
