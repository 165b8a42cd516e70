/*
 * Reads the app and company identity from the client_setting table and returns it as a pair: the
 * two identifiers in an array and the company id. If the table has no row, it returns two empty
 * strings and 0. One shared instance serves every caller.
 */
package com.bravano.vvportal.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

public class ClientSettingDao {
    private static final ClientSettingDao INSTANCE = new ClientSettingDao();

    public static ClientSettingDao getInstance() {
        return INSTANCE;
    }

    /**
     * 公众号与公司标识: first {app_identifier, company_identifier}, second company_id;
     * 没有客户端设置时为 "", "" 与 0
     */
    public Pair<String[], Integer> queryAppInfo(SQLiteDatabase db) {
        // LIMIT 1 means only one row is read, even if the table holds several.
        String sql = "SELECT app_identifier, company_identifier, company_id FROM client_setting LIMIT 1";
        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (!cursor.moveToFirst()) {
                return new Pair<>(new String[]{"", ""}, 0);
            }
            return new Pair<>(new String[]{cursor.getString(0), cursor.getString(1)}, cursor.getInt(2));
        }
    }
}
