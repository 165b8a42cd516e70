/*
 * Robolectric tests for BookshelfDatabaseHelper. Each test stages bookshelf.db as an older
 * version, either from a SQL resource file or by undoing the newest steps on a fresh install. It
 * then reopens the file through the helper so the helper upgrades it. Results are compared with
 * the table and column map that schema() takes from a fresh install, and single-value queries
 * check that rows survived. upgrade() writes onto whatever bookshelf.db already exists, so the
 * order of installFresh, deleteDatabase and staging matters.
 */
package com.bravano.vvportal.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookshelfDatabaseHelperTest {
    /** What each step from 12 on adds to a database, undone, newest step first: a fresh database made older */
    private static final String[][] STEPS_BACK_FROM_15 = {
            {"DROP TABLE promo_series", "DROP TABLE promo_series_member", "DROP TABLE promo_series_extra",
                    "ALTER TABLE member DROP COLUMN member_is_canvasser",
                    "ALTER TABLE micro_lib_read_record DROP COLUMN micro_lib_read_record_promo_series_id",
                    "DELETE FROM api_request WHERE api_id = 10"},
            {"DROP TABLE micro_lib_read_record"},
            {"ALTER TABLE service_member DROP COLUMN service_member_update_time"},
    };

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallCreatesEveryTableAndApiRequests() {
        // Opening through the helper on an empty store runs only the create path.
        SQLiteDatabase db = new BookshelfDatabaseHelper(context).getWritableDatabase();

        // The expected set and the keySet from schema()'s TreeMap are both sorted sets, so the
        // order in which tables were created does not matter.
        assertEquals(new TreeSet<>(Arrays.asList("alipay", "api_request", "app", "book", "book_shelf",
                "buy_record", "category_child_new", "category_column", "category_new", "client_setting", "device",
                "member", "message", "micro_lib_read_record", "news_praise", "period_goods", "promo_series",
                "promo_series_extra", "promo_series_member", "read_record", "search", "search_record", "series",
                "series_channel_api_time_new", "series_collection", "series_column", "series_info",
                "series_member", "service", "service_member")), schema(db).keySet());
        try (Cursor cursor = db.rawQuery("SELECT api_id, api_interval_time FROM api_request ORDER BY api_id", null)) {
            // Expects exactly the ids 0 to 10, eleven rows, each with the same interval. The final
            // moveToNext check rejects any extra row.
            for (int apiId = 0; apiId <= 10; apiId++) {
                assertTrue(cursor.moveToNext());
                assertEquals(apiId, cursor.getInt(0));
                assertEquals(3600000, cursor.getInt(1));
            }
            assertFalse(cursor.moveToNext());
        }
    }

    @Test
    public void upgradeFromVersion1EndsWithFreshTablesAndKeepsRows() throws IOException {
        Map<String, Set<String>> fresh = installFresh();
        // installFresh leaves a version 15 file behind. Deleting it lets version1.sql create its
        // tables on an empty database instead of hitting tables that already exist.
        context.deleteDatabase("bookshelf.db");

        SQLiteDatabase db = upgrade(1, sqlFile("/version1.sql"));

        Map<String, Set<String>> upgraded = schema(db);
        // 5 到 6 建的旧表可留下
        upgraded.remove("series_channel_api_time");
        // Each column entry holds its name and declared type, so a column that an upgrade adds
        // with a different type also breaks this match.
        assertEquals(fresh, upgraded);
        assertEquals(15, db.getVersion());
        assertEquals("first book,second book", text(db, "SELECT group_concat(book_name) FROM book"));
        assertEquals("a series", text(db, "SELECT series_name FROM series"));
        assertEquals("5 6.5", text(db, "SELECT member_id || ' ' || price FROM buy_record"));
        assertEquals("a1", text(db, "SELECT app_identifier FROM client_setting"));
    }

    @Test
    public void upgradeFromVersion14EndsWithFreshTablesAndKeepsRows() {
        Map<String, Set<String>> fresh = installFresh();

        // This undoes only the 14 to 15 step on the file that installFresh left. The upgrade must
        // then restore the three promo tables, the two dropped columns and api_request row 10.
        SQLiteDatabase db = upgrade(14, stepsBackTo(14));

        assertEquals(fresh, schema(db));
        // Eleven rows means the deleted api_id 10 was inserted again.
        assertEquals(11, DatabaseUtils.queryNumEntries(db, "api_request"));
    }

    @Test
    public void upgradeAltersServiceMemberThatWasThereBefore() {
        Map<String, Set<String>> fresh = installFresh();
        List<String> sql = stepsBackTo(12);
        // The row is added after update_time has been dropped, so the later check shows that ALTER
        // gives an existing row the default 0.
        sql.add("INSERT INTO service_member(service_member_service_id) VALUES (4)");

        // Starting at 12 passes the oldVersion > 4 guard, so service_member is altered in place,
        // not created.
        SQLiteDatabase db = upgrade(12, sql);

        assertEquals(fresh, schema(db));
        assertEquals("4 0", text(db, "SELECT service_member_service_id || ' ' || service_member_update_time"
                + " FROM service_member"));
    }

    @Test
    public void upgradeFromVersion8CarriesAppIdentityAndCategoryColumns() throws IOException {
        SQLiteDatabase db = upgrade(8, sqlFile("/version8.sql"));

        // Older series_info rows take the client identity as column defaults: company id 7 and
        // identifiers c1 and a1.
        assertEquals("7 c1 a1", text(db, "SELECT series_info_company_id || ' ' || series_info_company_identifier"
                + " || ' ' || series_info_app_identifier FROM series_info"));
        assertEquals("1 7 c1 a1,2 7 c1 a1", text(db, "SELECT group_concat(category_id || ' '"
                + " || category_company_id || ' ' || category_company_identifier || ' ' || category_app_identifier)"
                + " FROM (SELECT * FROM category_new ORDER BY category_id)"));
        // category_column and series_column hold the same rows. This shows category_column was
        // filled from category_new and then copied into series_column.
        assertEquals("1 novels 1,2 poems 2", text(db, "SELECT group_concat(category_column_category_id || ' '"
                + " || category_column_name || ' ' || category_column_order)"
                + " FROM (SELECT * FROM category_column ORDER BY category_column_category_id)"));
        assertEquals("1 novels 1,2 poems 2", text(db, "SELECT group_concat(series_column_category_id || ' '"
                + " || series_column_name || ' ' || series_column_order)"
                + " FROM (SELECT * FROM series_column ORDER BY series_column_category_id)"));
    }

    @Test
    public void upgradeFromVersion8WithoutClientSettingUsesEmptyIdentity() throws IOException {
        List<String> sql = sqlFile("/version8.sql");
        // With client_setting empty, queryAppInfo returns its fallback of two empty strings and 0.
        sql.add("DELETE FROM client_setting");

        SQLiteDatabase db = upgrade(8, sql);

        // The expected text is company id 0 followed by two empty identifiers, each joined on with
        // a space.
        assertEquals("0  ", text(db, "SELECT series_info_company_id || ' ' || series_info_company_identifier"
                + " || ' ' || series_info_app_identifier FROM series_info"));
        assertEquals("0  ", text(db, "SELECT category_company_id || ' ' || category_company_identifier"
                + " || ' ' || category_app_identifier FROM category_new WHERE category_id = 1"));
    }

    /** 新装一次, 留下 version 15 的 bookshelf.db, 返回它的表与字段 */
    private Map<String, Set<String>> installFresh() {
        BookshelfDatabaseHelper helper = new BookshelfDatabaseHelper(context);
        Map<String, Set<String>> tables = schema(helper.getWritableDatabase());
        // Closing releases the file so that upgrade() can reopen it directly and a new helper
        // starts from what is on disk.
        helper.close();
        return tables;
    }

    /** 在 bookshelf.db 上执行 sql, 标为 oldVersion, 再由 helper 打开 */
    private SQLiteDatabase upgrade(int oldVersion, List<String> sql) {
        // Opening with openOrCreateDatabase instead of the helper means no create or upgrade
        // callback runs while the old shape is staged.
        SQLiteDatabase old = context.openOrCreateDatabase("bookshelf.db", Context.MODE_PRIVATE, null);
        for (String statement : sql) {
            old.execSQL(statement);
        }
        // setVersion stamps the user_version that SQLiteOpenHelper compares with its own version
        // to decide whether to call onUpgrade.
        old.setVersion(oldVersion);
        old.close();
        return new BookshelfDatabaseHelper(context).getWritableDatabase();
    }

    private static List<String> stepsBackTo(int version) {
        List<String> sql = new ArrayList<>();
        // Takes 15 minus version entries, for example one for 14 and three for 12. The version
        // must be from 12 to 14, because lower values index past the array.
        for (int step = 0; step <= 14 - version; step++) {
            sql.addAll(Arrays.asList(STEPS_BACK_FROM_15[step]));
        }
        return sql;
    }

    private List<String> sqlFile(String name) throws IOException {
        try (InputStream in = getClass().getResourceAsStream(name)) {
            List<String> sql = new ArrayList<>();
            // Splits on every semicolon, so a resource file must have no semicolon inside a
            // literal or a trigger body.
            for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                // Blank pieces, such as the text after the last semicolon, are skipped.
                if (!statement.isBlank()) {
                    sql.add(statement);
                }
            }
            return sql;
        }
    }

    private static String text(SQLiteDatabase db, String sql) {
        // stringForQuery returns the first column of the first row. The callers use group_concat
        // or single-row tables so that this one value covers every row.
        return DatabaseUtils.stringForQuery(db, sql, null);
    }

    /** 表名 -> 字段 "名 类型" */
    private static Map<String, Set<String>> schema(SQLiteDatabase db) {
        // A TreeMap of TreeSets makes two schemas compare equal whatever order the tables and
        // columns were created in.
        Map<String, Set<String>> tables = new TreeMap<>();
        // android_metadata is left out because Android adds it to its databases and it is not part
        // of the helper's schema.
        try (Cursor table = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name != 'android_metadata'", null)) {
            while (table.moveToNext()) {
                Set<String> columns = new TreeSet<>();
                try (Cursor column = db.rawQuery("PRAGMA table_info(" + table.getString(0) + ")", null)) {
                    while (column.moveToNext()) {
                        columns.add(column.getString(1) + " " + column.getString(2));
                    }
                }
                tables.put(table.getString(0), columns);
            }
        }
        return tables;
    }
}
