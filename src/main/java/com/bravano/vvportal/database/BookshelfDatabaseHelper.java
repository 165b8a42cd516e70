/*
 * Creates the local SQLite file bookshelf.db at schema version 15 and migrates older files to it,
 * through Android's SQLiteOpenHelper. On first open the helper builds the tables and indexes,
 * partly through its own private create methods and partly through static create methods of table
 * classes. It then seeds api_request with one interval row per api id. On an older file, onUpgrade
 * enters a chain of steps at the stored version and falls through every later step in order, each
 * adding the columns, tables or indexes its version lacked. Every step receives the original
 * starting version, so a later step can tell which earlier steps ran before it.
 */
package com.bravano.vvportal.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.bravano.vvportal.database.dao.ClientSettingDao;
import com.bravano.vvportal.database.schema.table.CategoryColumnTable;
import com.bravano.vvportal.database.schema.table.ColumnMigrationTable;
import com.bravano.vvportal.database.schema.table.CommonModuleTable;
import com.bravano.vvportal.database.schema.table.SeriesCollectionTable;
import com.bravano.vvportal.database.schema.table.SeriesColumnTable;
import com.bravano.vvportal.database.schema.table.SeriesInfoTable;
import com.bravano.vvportal.database.schema.table.SeriesMemberTable;
import com.bravano.vvportal.database.schema.table.ServiceMemberTable;
import com.bravano.vvportal.microlib.database.schema.MicroLibReadRecordTable;
import com.bravano.vvportal.promo.database.PromoSeriesExtraTable;
import com.bravano.vvportal.promo.database.PromoSeriesMemberTable;
import com.bravano.vvportal.promo.database.PromoSeriesTable;

/**
 * Holds no fields of its own; all state lives in the SQLiteDatabase handed to each callback.
 */
public class BookshelfDatabaseHelper extends SQLiteOpenHelper {
    public BookshelfDatabaseHelper(Context context) {
        // SQLiteOpenHelper compares 15 with the version stored in the file: a lower stored version
        // triggers onUpgrade. A new migration needs this number raised and a matching case added
        // at the end of the switch in onUpgrade. The null selects the default cursor factory.
        super(context, "bookshelf.db", null, 15);
    }

    /**
     * Called by SQLiteOpenHelper only when the file has no schema yet, so upgrade steps never run
     * on a fresh install. createAllTables must come first because insertApiRequests writes into
     * api_request. SQLiteOpenHelper runs this inside a transaction, so an exception leaves no
     * partial schema behind.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createAllTables(db);
        insertApiRequests(db);
    }

    /**
     * With no break between cases, entry at the stored version runs that step and each one after
     * it. For example, oldVersion 12 runs upgradeFrom12, then upgradeMicrolib, then initModules. A
     * stored version outside 1 to 14 matches no case and changes nothing. Every helper gets the
     * starting oldVersion, not the version its own step moves from. The whole chain runs in one
     * transaction, so any failing statement rolls back all steps and leaves the stored version
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step falls through so that all later migrations run as well
        switch (oldVersion) {
            case 1:
                upgradeFrom1(db, oldVersion);
            case 2:
                upgradeFrom2(db, oldVersion);
            case 3:
                upgradeFrom3(db, oldVersion);
            case 4:
                upgradeFrom4(db, oldVersion);
            case 5:
                upgradeFrom5(db, oldVersion);
            case 6:
                upgradeFrom6(db, oldVersion);
            case 7:
                upgradeFrom7(db, oldVersion);
            case 8:
                upgradeFrom8(db, oldVersion);
            case 9:
                upgradeFrom9(db, oldVersion);
            case 10:
                upgradeFrom10(db, oldVersion);
            case 11:
                upgradeFrom11(db, oldVersion);
            case 12:
                upgradeFrom12(db, oldVersion);
            case 13:
                upgradeMicrolib(db, oldVersion);
            case 14:
                initModules(db, oldVersion);
        }
    }

    /**
     * Builds the whole current schema in one pass. Any column that an upgrade step adds by ALTER
     * must also appear here, in a create method or in a table class's create, or fresh and
     * upgraded files end up with different tables. The order is free except where an index follows
     * its own table inside each create method.
     */
    private void createAllTables(SQLiteDatabase db) {
        // 公共模块
        // request接口请求频率控制
        createApiRequestTable(db);
        // 推送设备
        createDeviceTable(db);
        // 公众号
        createAppTable(db);
        // 系列
        SeriesInfoTable.create(db);
        // 系列用户
        SeriesMemberTable.create(db);
        // Creates the series table together with its id index and its page index.
        createSeriesTable(db);
        // 图书
        createBookTable(db);
        // 客户端设置
        createClientSettingTable(db);
        // 消息
        createMessageTable(db);
        // 搜索记录
        createSearchRecordTable(db);
        // 用户
        createMemberTable(db);

        // 书架
        createBookShelfTable(db);
        // 搜索
        createSearchTable(db);
        // 阅读记录
        createReadRecordTable(db);
        // 阿里支付
        createAlipayTable(db);
        // 购买记录
        createBuyRecordTable(db);
        // 服务
        createServiceTable(db);

        // 服务用户
        ServiceMemberTable.create(db);
        // 新闻点赞
        createNewsPraiseTable(db);
        // 系列频道接口请求时间
        createSeriesChannelApiTimeNewTable(db);
        // 分类
        createCategoryNewTable(db);
        // 子分类
        createCategoryChildNewTable(db);
        // 商品期限
        createPeriodGoodsTable(db);
        // 分类分栏
        CategoryColumnTable.create(db);
        // 系列集合
        SeriesCollectionTable.create(db);
        // 系列分栏
        SeriesColumnTable.create(db);


        // 碎片化模块
        // 碎片用户阅读记录
        MicroLibReadRecordTable.create(db);


        // Promo 模块
        // Promo 系列
        PromoSeriesTable.create(db);
        // Promo 系列用户
        PromoSeriesMemberTable.create(db);
        // Promo 系列附加
        PromoSeriesExtraTable.create(db);

    }

    /**
     * Final step of the chain, reached by every upgrade from a stored version of 14 or lower. The
     * Promo tables are created here because no earlier step creates them. CommonModuleTable and
     * MicroLibReadRecordTable receive the starting oldVersion to act on.
     */
    private void initModules(SQLiteDatabase db, int oldVersion) {
        // 公共模块
        CommonModuleTable.upgrade(db, oldVersion);


        // Promo 模块
        // Promo 系列
        PromoSeriesTable.create(db);
        // Promo 系列用户
        PromoSeriesMemberTable.create(db);
        // Promo 系列附加
        PromoSeriesExtraTable.create(db);


        // 碎片化模块
        // 碎片用户阅读记录
        MicroLibReadRecordTable.upgrade(db, oldVersion);


        // Adds the api id 10 row with the same interval, 3600000, that fresh installs get from
        // insertApiRequests.
        insertApiRequest(db, 10, 3600000);
    }

    /**
     * Runs for stored versions of 13 or lower. On that same path, initModules calls
     * MicroLibReadRecordTable.upgrade right after the table is created here.
     */
    private void upgradeMicrolib(SQLiteDatabase db, int oldVersion) {
        // 碎片用户阅读记录
        MicroLibReadRecordTable.create(db);
    }

    /**
     * The service member table class gets the starting oldVersion; nothing else changes in this
     * step.
     */
    private void upgradeFrom12(SQLiteDatabase db, int oldVersion) {
        // 服务用户
        ServiceMemberTable.upgradeFrom12(db, oldVersion);
    }

    private void upgradeFrom11(SQLiteDatabase db, int oldVersion) {
        // 系列分栏
        SeriesColumnTable.create(db);
        // Runs only after SeriesColumnTable.create in this step, so the series column table exists
        // when migrate is called.
        ColumnMigrationTable.migrate(db);
        // 服务用户
        ServiceMemberTable.upgradeFrom11(db, oldVersion);
    }

    /**
     * Runs for stored versions of 10 or lower, mixing table-class steps with direct ALTERs on
     * book.
     */
    private void upgradeFrom10(SQLiteDatabase db, int oldVersion) {
        // 系列
        SeriesInfoTable.upgradeFrom10(db, oldVersion);
        // 服务用户
        ServiceMemberTable.upgradeFrom10(db, oldVersion);
        // 系列集合
        SeriesCollectionTable.create(db);
        // 图书简介
        db.execSQL("ALTER TABLE book ADD book_simple_intro TEXT DEFAULT ''");
        // Both book columns match the last two in createBookTable; rows already present read the
        // defaults '' and 0.
        db.execSQL("ALTER TABLE book ADD book_show_detail INTEGER DEFAULT 0");
    }

    private void upgradeFrom9(SQLiteDatabase db, int oldVersion) {
        // 客户端设置
        db.execSQL("ALTER TABLE client_setting ADD speed_oss_url TEXT DEFAULT ''");
    }

    /**
     * Reads app and company values through ClientSettingDao and writes them into the SQL text as
     * DEFAULT values. SQLite fills an added column's default into rows already present, so
     * existing category and category child rows take these values. The pair's first array needs at
     * least two entries, or indexing throws ArrayIndexOutOfBoundsException.
     */
    private void upgradeFrom8(SQLiteDatabase db, int oldVersion) {
        // 使用默认值
        Pair<String[], Integer> appInfo = ClientSettingDao.getInstance().queryAppInfo(db);
        // Wraps each identifier in single quotes so it reaches the SQL as a string literal: a
        // value abc becomes 'abc' and the clause reads DEFAULT 'abc'. companyId, by contrast, is
        // concatenated bare as a number, as in DEFAULT 42.
        String appIdentifier = "'" + appInfo.first[0] + "'";
        String companyIdentifier = "'" + appInfo.first[1] + "'";
        // Unboxing second throws NullPointerException if the pair carries no company id.
        int companyId = appInfo.second;

        // 系列
        SeriesInfoTable.upgradeFrom8(db, oldVersion, appIdentifier, companyIdentifier, companyId);
        // When the chain started at 5 or lower, upgradeFrom5 has just created category_new and
        // category_child_new through the create methods, which already define these eight columns.
        // Adding them again would fail with a duplicate column error, so only files that began at
        // 6, 7 or 8 get these ALTERs.
        if (oldVersion > 5) {
            // 系列目录
            db.execSQL("ALTER TABLE category_new ADD category_company_id INTEGER  DEFAULT " + companyId);
            db.execSQL("ALTER TABLE category_new ADD category_company_identifier TEXT  DEFAULT " + companyIdentifier);
            db.execSQL("ALTER TABLE category_new ADD category_app_id INTEGER  DEFAULT 1490776375");
            db.execSQL("ALTER TABLE category_new ADD category_app_identifier TEXT  DEFAULT " + appIdentifier);
            // 子系列目录
            db.execSQL("ALTER TABLE category_child_new ADD category_child_company_id INTEGER  DEFAULT " + companyId);
            db.execSQL("ALTER TABLE category_child_new ADD category_child_company_identifier TEXT  DEFAULT " + companyIdentifier);
            db.execSQL("ALTER TABLE category_child_new ADD category_child_app_id INTEGER  DEFAULT 1490776375");
            db.execSQL("ALTER TABLE category_child_new ADD category_child_app_identifier TEXT  DEFAULT " + appIdentifier);
        }
        // Series新增字段
        db.execSQL("ALTER TABLE series ADD series_app_id INTEGER  DEFAULT 1490776375");
        // 系列频道接口请求时间
        createSeriesChannelApiTimeNewTable(db);
        // 分类
        CategoryColumnTable.create(db);
        // 分类分栏 设置默认数据
        CategoryColumnTable.initDefaultData(db, oldVersion);
    }

    /**
     * Adds short name columns to book and series, both of which the fresh create statements
     * already include.
     */
    private void upgradeFrom7(SQLiteDatabase db, int oldVersion) {

        db.execSQL("ALTER TABLE book ADD book_short_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE series ADD series_short_name TEXT DEFAULT ''");
    }

    /**
     * Runs for stored versions of 6 or lower, adding period goods support to the tables that
     * reference it.
     */
    private void upgradeFrom6(SQLiteDatabase db, int oldVersion) {
        // 商品期限
        createPeriodGoodsTable(db);
        // 系列页码索引
        createSeriesPageIndex(db);
        // 支付宝
        db.execSQL("ALTER TABLE alipay ADD pay_order_period_goods_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE alipay ADD pay_method INTEGER DEFAULT 0");
        // 购买记录
        db.execSQL("ALTER TABLE buy_record ADD buy_record_period_goods_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE buy_record ADD start_time INTEGER DEFAULT 0");
        // 消息
        db.execSQL("ALTER TABLE message ADD message_period_goods_id INTEGER DEFAULT 0");
    }

    /**
     * Replaces the old category tables with the _new ones and swaps the praise index for the name
     * fresh installs use.
     */
    private void upgradeFrom5(SQLiteDatabase db, int oldVersion) {
        // 系列
        SeriesInfoTable.upgradeFrom5(db, oldVersion);
        // 服务用户
        ServiceMemberTable.upgradeFrom5(db, oldVersion);
        // 系列频道接口请求时间
        createSeriesChannelApiTimeTable(db);
        // 分类
        db.execSQL(" DROP TABLE category");
        // The DROP TABLE and DROP INDEX statements carry no IF EXISTS, so a missing object makes
        // execSQL throw SQLException and the whole upgrade rolls back. Dropping discards all
        // category rows; the new tables start empty.
        db.execSQL(" DROP TABLE category_child");
        createCategoryNewTable(db);
        createCategoryChildNewTable(db);
        // 新闻点赞 SERVICE_ID SERVICE_TYPE USER_ID INDEX
        db.execSQL(" DROP INDEX tbl_news_praise");
        // Recreates the praise index on the same three columns under tbl_news_praise_si_st_ui, the
        // name createNewsPraiseTable gives fresh installs. The tbl_news_praise index dropped above
        // is the one upgradeFrom4 creates.
        createNewsPraiseIndex(db);
        // Book ID INDEX
        createBookIndex(db);
    }

    /**
     * Uses createNewsPraiseTableWithIndex, whose index name tbl_news_praise is the one
     * upgradeFrom5 drops and replaces later on the same chain.
     */
    private void upgradeFrom4(SQLiteDatabase db, int oldVersion) {
        // 服务用户
        ServiceMemberTable.create(db);
        // 新闻点赞
        createNewsPraiseTableWithIndex(db);
    }

    /**
     * Alters category, which upgradeFrom5 drops later on the same chain. This step must stay ahead
     * of that drop, or the ALTER finds no table.
     */
    private void upgradeFrom3(SQLiteDatabase db, int oldVersion) {
        // 系列
        SeriesInfoTable.upgradeFrom3(db, oldVersion);
        // book
        db.execSQL("ALTER TABLE book ADD book_view_type INTEGER DEFAULT 0");
        // series
        db.execSQL("ALTER TABLE series ADD series_intro TEXT DEFAULT ''");
        // series_page_id is the column that createSeriesPageIndex indexes, both in upgradeFrom6
        // and on fresh installs.
        db.execSQL("ALTER TABLE series ADD series_page_id INTEGER DEFAULT 0");
        // category
        db.execSQL("ALTER TABLE category ADD category_cover_url TEXT DEFAULT ''");
    }

    /**
     * Each ALTER adds one column with a DEFAULT, which SQLite also applies to rows already
     * present, so old purchases read 0 for both period columns.
     */
    private void upgradeFrom2(SQLiteDatabase db, int oldVersion) {
        // book
        db.execSQL("ALTER TABLE book ADD book_valid_period INTEGER DEFAULT 0");
        // series
        db.execSQL("ALTER TABLE series ADD series_valid_period INTEGER DEFAULT 0");
        // buy record
        db.execSQL("ALTER TABLE buy_record ADD valid_period INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE buy_record ADD expiration_time INTEGER DEFAULT 0");
    }

    /**
     * Runs only when the stored version is 1; every other step then follows it through the
     * fall-through chain.
     */
    private void upgradeFrom1(SQLiteDatabase db, int oldVersion) {
        // book
        db.execSQL("ALTER TABLE book ADD book_trial_page INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE book ADD book_type INTEGER DEFAULT 0");

        // 系列
        SeriesInfoTable.upgradeFrom1(db, oldVersion);

        // buy record
        db.execSQL("ALTER TABLE buy_record ADD goods_type INTEGER DEFAULT 0");

        // service
        db.execSQL("ALTER TABLE service ADD service_type INTEGER DEFAULT 0");
    }

    /**
     * Seeds eleven rows, api ids 0 through 10, each with interval 3600000 and local_time left at
     * its default of 0. Because api_id is the row key, the order of these calls does not change
     * the stored data.
     */
    private void insertApiRequests(SQLiteDatabase db) {
        insertApiRequest(db, 8, 3600000);
        insertApiRequest(db, 0, 3600000);
        insertApiRequest(db, 1, 3600000);
        insertApiRequest(db, 2, 3600000);

        insertApiRequest(db, 3, 3600000);
        insertApiRequest(db, 4, 3600000);

        insertApiRequest(db, 5, 3600000);

        insertApiRequest(db, 6, 3600000);

        insertApiRequest(db, 7, 3600000);
        insertApiRequest(db, 9, 3600000);
        insertApiRequest(db, 10, 3600000);
    }

    /**
     * SQLiteDatabase.insert returns -1 instead of throwing when a row breaks a constraint, such as
     * a repeated api_id. The result is not checked here, so an id that already exists keeps its
     * old row.
     */
    private void insertApiRequest(SQLiteDatabase db, int apiId, int intervalTime) {
        ContentValues values = new ContentValues();
        values.put("api_id", apiId);
        values.put("api_interval_time", intervalTime);
        db.insert("api_request", null, values);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About API
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createApiRequestTable(SQLiteDatabase db) {
        // A column typed INTEGER PRIMARY KEY becomes SQLite's row id, so each api_id can hold only
        // one row. local_time starts at 0 until other code writes it.
        String sql = "CREATE TABLE api_request("
                + "api_id INTEGER DEFAULT 0 PRIMARY KEY,"
                + "api_interval_time INTEGER DEFAULT 0,"
                + "local_time INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About PUSH
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createDeviceTable(SQLiteDatabase db) {
        // There is no key or index on this table, so nothing stops two rows from holding the same
        // device_token.
        String sql = "CREATE TABLE device("
                + "device_token TEXT DEFAULT '',"
                + "device_create_time INTEGER DEFAULT 0,"
                + "send_check INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About APP
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createAppTable(SQLiteDatabase db) {
        // Same three-column layout as device, keyed on nothing, with app_token in place of
        // device_token.
        String sql = "CREATE TABLE app("
                + "app_token TEXT DEFAULT '',"
                + "app_create_time INTEGER DEFAULT 0,"
                + "send_check INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About SERIES
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createSeriesTable(SQLiteDatabase db) {

        // series_app_id, series_short_name, series_valid_period, series_intro and series_page_id
        // are the columns that upgrade steps add by ALTER; here they exist from the start. There
        // is no key, so series_id values may repeat.
        String createSeriesTableSql = "CREATE TABLE series("
                + "series_id INTEGER DEFAULT 0,"
                + "series_app_id INTEGER DEFAULT 0,"
                + "series_identifier TEXT DEFAULT '',"
                + "series_company_id INTEGER DEFAULT 0,"
                + "series_company_identifier TEXT DEFAULT '',"
                + "series_name TEXT DEFAULT '',"
                + "series_short_name TEXT DEFAULT '',"
                + "series_type INTEGER DEFAULT 0,"
                + "series_cover TEXT DEFAULT '',"
                + "series_book_id TEXT DEFAULT '',"
                + "series_sell_status INTEGER DEFAULT 0,"
                + "series_current_price REAL DEFAULT 0,"
                + "series_original_price REAL DEFAULT 0,"
                + "series_url TEXT DEFAULT '',"
                + "series_channel_cover TEXT DEFAULT '',"
                + "series_thumb TEXT DEFAULT '',"
                + "update_time INTEGER DEFAULT 0,"
                + "series_valid_period INTEGER DEFAULT 0,"
                + "series_intro TEXT DEFAULT '',"
                + "series_page_id INTEGER DEFAULT 0" + ")";

        String createSeriesTableIndexSql = "CREATE INDEX tbl_series_si ON series("
                + "series_id" + ")";

        // The table must exist before either index statement runs.
        db.execSQL(createSeriesTableSql);
        db.execSQL(createSeriesTableIndexSql);
        // Shares createSeriesPageIndex with upgradeFrom6, so both paths get the same tbl_series_pi
        // index.
        createSeriesPageIndex(db);
    }

    private void createSeriesPageIndex(SQLiteDatabase db) {
        String createSeriesPageIndexSql = "CREATE INDEX tbl_series_pi ON series("
                + "series_page_id" + ")";

        db.execSQL(createSeriesPageIndexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About BOOK
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createBookTable(SQLiteDatabase db) {
        // The last seven columns before the closing parenthesis, together with book_short_name,
        // are the ones that upgradeFrom1, 2, 3, 7 and 10 add to older files.
        String sql = "CREATE TABLE book("
                + "book_id INTEGER DEFAULT 0,"
                + "book_identifier TEXT DEFAULT '',"
                + "book_company_id INTEGER DEFAULT 0,"
                + "book_company_identifier TEXT DEFAULT '',"
                + "book_page INTEGER DEFAULT 0,"
                + "book_name TEXT DEFAULT '',"
                + "book_short_name TEXT DEFAULT '',"
                + "book_author TEXT DEFAULT '',"
                + "book_copyright TEXT DEFAULT '',"
                + "book_open INTEGER DEFAULT 0,"
                + "book_charge INTEGER DEFAULT 0,"
                + "book_current_price REAL DEFAULT 0,"
                + "book_original_price REAL DEFAULT 0,"
                + "book_cover TEXT DEFAULT '',"
                + "book_intro TEXT DEFAULT '',"
                + "update_time INTEGER DEFAULT 0,"
                + "discount_start INTEGER DEFAULT 0,"
                + "discount_end INTEGER DEFAULT 0,"
                + "discount_price REAL DEFAULT 0,"
                + "book_trial_page INTEGER DEFAULT 0,"
                + "book_type INTEGER DEFAULT 0,"
                + "book_valid_period INTEGER DEFAULT 0,"
                + "book_view_type INTEGER DEFAULT 0,"
                + "book_simple_intro TEXT DEFAULT '',"
                + "book_show_detail INTEGER DEFAULT 0)";

        // This composite index leads with book_open, so it helps queries filtering on book_open
        // alone or on both columns. Lookups by book_id alone rely on the separate index from
        // createBookIndex.
        String createIndexSql = "CREATE INDEX tbl_book_bo_bi ON book("
                + "book_open,"
                + "book_id" + ")";

        db.execSQL(sql);
        db.execSQL(createIndexSql);
        createBookIndex(db);
    }

    /**
     * Shared by createBookTable and upgradeFrom5; repeating the call on a database that already
     * has the index makes execSQL throw.
     */
    private void createBookIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX tbl_book_book_id ON book("
                + "book_id" + ")");
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About ClientSetting
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createClientSettingTable(SQLiteDatabase db) {
        // speed_oss_url is the column upgradeFrom9 adds; upgradeFrom8 reads the app and company
        // values from this table through ClientSettingDao.
        String sql = "CREATE TABLE client_setting("
                + "app_type INTEGER DEFAULT 0,"
                + "app_identifier TEXT DEFAULT '',"
                + "company_id INTEGER DEFAULT 0,"
                + "company_identifier TEXT DEFAULT '',"
                + "coin_name TEXT DEFAULT '',"
                + "speed_url TEXT DEFAULT '',"
                + "share_url TEXT DEFAULT '',"
                + "speed_oss_url TEXT DEFAULT ''" + ")";
        db.execSQL(sql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About MESSAGE
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createMessageTable(SQLiteDatabase db) {
        // message_period_goods_id is the column upgradeFrom6 adds for older files.
        String sql = "CREATE TABLE message("
                + "member_id INTEGER DEFAULT 0,"
                + "member_type INTEGER DEFAULT 0,"
                + "message_read_status INTEGER DEFAULT 0,"
                + "message_content TEXT DEFAULT '',"
                + "message_title TEXT DEFAULT '',"
                + "message_id INTEGER DEFAULT 0,"
                + "message_time INTEGER DEFAULT 0,"
                + "accessory_type INTEGER DEFAULT 0,"
                + "message_period_goods_id INTEGER DEFAULT 0,"
                + "accessory_content TEXT DEFAULT '',"
                + "accessory_accessory TEXT DEFAULT ''" + ")";

        // Leads with message_id, so filters on read status or member without a message id cannot
        // use the leading column.
        String indexSql = "CREATE INDEX tbl_msg_mem_id_msg_status_msg_id ON message("
                + "message_id,"
                + "message_read_status,"
                + "member_id" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About SEARCH_RECORD
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createSearchRecordTable(SQLiteDatabase db) {
        // No key, so repeated searches of the same word each add a row.
        String sql = "CREATE TABLE search_record("
                + "member_id INTEGER DEFAULT 0,"
                + "search_word TEXT DEFAULT '',"
                + "search_time INTEGER DEFAULT 0" + ")";

        // Ordered member_id then search_time, so one member's records can be found and sorted by
        // time through the index.
        String indexSql = "CREATE INDEX tbl_search_record_mem_id_search_time ON search_record("
                + "member_id,"
                + "search_time" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About SEARCH
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createSearchTable(SQLiteDatabase db) {
        // A single text column with no key or index.
        String sql = "CREATE TABLE search("
                + "search_keyword TEXT DEFAULT ''" + ")";
        db.execSQL(sql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About MEMBER
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createMemberTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE member("
                + "member_id INTEGER DEFAULT 0,"
                + "member_type INTEGER DEFAULT 0,"
                + "member_gender INTEGER DEFAULT 0,"
                + "member_birthday INTEGER DEFAULT 0,"
                + "member_yue REAL DEFAULT 0,"
                + "member_identifier TEXT DEFAULT '',"
                + "member_login_token TEXT DEFAULT '',"
                + "member_nickname TEXT DEFAULT '',"
                + "member_account TEXT DEFAULT '',"
                + "member_mobile TEXT DEFAULT '',"
                + "member_mail TEXT DEFAULT '',"
                + "member_logo_url TEXT DEFAULT '',"
                + "member_province INTEGER DEFAULT 0,"
                + "member_login_status INTEGER DEFAULT 0,"
                + "member_login_time INTEGER DEFAULT 0,"
                + "member_is_canvasser INTEGER DEFAULT 0" + ")";

        // Leads with member_type, then login status, so lookups that fix the type and status reach
        // member_id through the index.
        String indexSql = "CREATE INDEX tbl_member_t_ls_mi ON member("
                + "member_type,"
                + "member_login_status,"
                + "member_id" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About BOOKSHELF
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createBookShelfTable(SQLiteDatabase db) {
        // No key, so the same id can appear more than once for one member unless other code
        // prevents it.
        String sql = "CREATE TABLE book_shelf("
                + "member_id INTEGER DEFAULT 0,"
                + "id INTEGER DEFAULT 0,"
                + "type INTEGER DEFAULT 0,"
                + "item_add_book_count INTEGER DEFAULT 0,"
                + "add_time INTEGER DEFAULT 0,"
                + "order_no INTEGER DEFAULT 0" + ")";

        // Leads with id, then member_id, then add_time; type is not part of the index.
        String indexSql = "CREATE INDEX tbl_bs_id_mem_id_type_add_time ON book_shelf("
                + "id,"
                + "member_id,"
                + "add_time" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About READ_RECORD
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createReadRecordTable(SQLiteDatabase db) {
        // No key; one member and book pair may hold several rows unless writers update in place.
        String sql = "CREATE TABLE read_record("
                + "member_id INTEGER DEFAULT 0,"
                + "book_id INTEGER DEFAULT 0,"
                + "last_page_no INTEGER DEFAULT 0,"
                + "last_read_time INTEGER DEFAULT 0" + ")";

        // Leads with book_id, then member_id, so a lookup by book and member can use the index and
        // read last_read_time from it.
        String indexSql = "CREATE INDEX tbl_read_rec_id_mem_id_time ON read_record("
                + "book_id,"
                + "member_id,"
                + "last_read_time" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About ALIPAY
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createAlipayTable(SQLiteDatabase db) {
        // pay_order_period_goods_id and pay_method are the columns upgradeFrom6 adds for older
        // files. price is stored as REAL.
        String sql = "CREATE TABLE alipay("
                + "id INTEGER DEFAULT 0,"
                + "type INTEGER DEFAULT 0,"
                + "company_id INTEGER DEFAULT 0,"
                + "company_identifier TEXT DEFAULT '',"
                + "identifier TEXT DEFAULT '',"
                + "member_id INTEGER DEFAULT 0,"
                + "pay_status INTEGER DEFAULT 0,"
                + "price REAL DEFAULT 0,"
                + "order_no TEXT DEFAULT '',"
                + "time INTEGER DEFAULT 0,"
                + "pay_order_period_goods_id INTEGER DEFAULT 0,"
                + "pay_method INTEGER DEFAULT 0,"
                + "name TEXT DEFAULT '')";

        // Leads with pay_status, then order_no, so lookups by order number alone cannot use the
        // leading column.
        String indexSql = "CREATE INDEX tbl_alipay_status_order_type_mem_id ON alipay("
                + "pay_status,"
                + "order_no,"
                + "type,"
                + "member_id" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About BUY_RECORD
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createBuyRecordTable(SQLiteDatabase db) {
        // goods_type, valid_period, expiration_time, buy_record_period_goods_id and start_time are
        // the columns upgradeFrom1, 2 and 6 add to older files.
        String sql = "CREATE TABLE buy_record("
                + "id INTEGER DEFAULT 0,"
                + "type INTEGER DEFAULT 0,"
                + "company_id INTEGER DEFAULT 0,"
                + "company_identifier TEXT DEFAULT '',"
                + "identifier TEXT DEFAULT '',"
                + "member_id INTEGER DEFAULT 0,"
                + "price REAL DEFAULT 0,"
                + "name TEXT DEFAULT '',"
                + "author TEXT DEFAULT '',"
                + "cover TEXT DEFAULT '',"
                + "category_name TEXT DEFAULT '',"
                + "buy_company_id INTEGER DEFAULT 0,"
                + "goods_type INTEGER DEFAULT 0,"
                + "valid_period INTEGER DEFAULT 0,"
                + "buy_record_period_goods_id INTEGER DEFAULT 0,"
                + "time INTEGER DEFAULT 0,"
                + "expiration_time INTEGER DEFAULT 0,"
                + "start_time INTEGER DEFAULT 0" + ")";

        String indexSql = "CREATE INDEX tbl_buy_record_i_t_mi_bci ON buy_record("
                + "id,"
                + "type,"
                + "member_id,"
                + "buy_company_id" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About SERVICE
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createServiceTable(SQLiteDatabase db) {
        // service_type is the column upgradeFrom1 adds for older files.
        String sql = "CREATE TABLE service("
                + "service_id INTEGER DEFAULT 0,"
                + "service_member_id INTEGER DEFAULT 0,"
                + "service_title TEXT DEFAULT '',"
                + "service_date INTEGER DEFAULT 0,"
                + "service_content TEXT DEFAULT '',"
                + "service_url TEXT DEFAULT '',"
                + "service_read_type INTEGER DEFAULT 0,"
                + "service_type INTEGER DEFAULT 0" + ")";

        String indexSql = "CREATE INDEX tbl_service_id_mi ON service("
                + "service_id,"
                + "service_member_id" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About NEWS
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createNewsPraiseTableWithIndex(SQLiteDatabase db) {
        // Used only by upgradeFrom4; on that chain upgradeFrom5 then drops the tbl_news_praise
        // index and creates the fresh-install name instead.
        String sql = "CREATE TABLE news_praise("
                + "user_id INTEGER DEFAULT 0,"
                + "service_id INTEGER DEFAULT 0,"
                + "service_type INTEGER DEFAULT 0" + ")";
        db.execSQL(sql);

        String indexSql = "CREATE INDEX tbl_news_praise ON "
                + "news_praise"
                + "(service_id,"
                + "service_type,"
                + "user_id)";
        db.execSQL(indexSql);
    }

    /**
     * Used by fresh installs; it has the same columns as createNewsPraiseTableWithIndex, and the
     * index comes from createNewsPraiseIndex.
     */
    private void createNewsPraiseTable(SQLiteDatabase db) {

        String sql = "CREATE TABLE news_praise("
                + "user_id INTEGER DEFAULT 0,"
                + "service_id INTEGER DEFAULT 0,"
                + "service_type INTEGER DEFAULT 0" + ")";

        db.execSQL(sql);

        createNewsPraiseIndex(db);
    }

    /**
     * Shared by createNewsPraiseTable and upgradeFrom5, so both paths end with the same index name
     * on the same three columns.
     */
    private void createNewsPraiseIndex(SQLiteDatabase db) {
        String indexSql = "CREATE INDEX tbl_news_praise_si_st_ui ON news_praise"
                + "(service_id,"
                + "service_type,"
                + "user_id)";
        db.execSQL(indexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About SeriesChannelApiTimeTable
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createSeriesChannelApiTimeTable(SQLiteDatabase db) {
        // Created only by upgradeFrom5. Fresh installs never get this table, only
        // series_channel_api_time_new.
        String createSeriesChannelApiTimeTableSql = "CREATE TABLE "
                + "series_channel_api_time" + "("
                + "page_id INTEGER DEFAULT 0,"
                + "target_app_id INTEGER DEFAULT 0,"
                + "time INTEGER DEFAULT 0" + ")";
        db.execSQL(createSeriesChannelApiTimeTableSql);
    }

    /**
     * Same columns as series_channel_api_time; fresh installs and upgradeFrom8 both create this
     * table.
     */
    private void createSeriesChannelApiTimeNewTable(SQLiteDatabase db) {
        String createSeriesChannelApiTimeTableSql = "CREATE TABLE "
                + "series_channel_api_time_new" + "("
                + "page_id INTEGER DEFAULT 0,"
                + "target_app_id INTEGER DEFAULT 0,"
                + "time INTEGER DEFAULT 0" + ")";
        db.execSQL(createSeriesChannelApiTimeTableSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About Category
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createCategoryNewTable(SQLiteDatabase db) {

        // Already holds the company and app columns, which is why upgradeFrom8 adds them only when
        // the chain started above version 5.
        String createCategoryTableSql = "CREATE TABLE category_new("
                + "category_id INTEGER DEFAULT 0,"
                + "category_company_id INTEGER DEFAULT 0,"
                + "category_company_identifier TEXT DEFAULT '',"
                + "category_app_id INTEGER DEFAULT 0,"
                + "category_app_identifier TEXT DEFAULT '',"
                + "category_channel_id INTEGER DEFAULT 0,"
                + "category_name TEXT DEFAULT '',"
                + "category_book_count INTEGER DEFAULT 0,"
                + "category_open_book_count INTEGER DEFAULT 0,"
                + "category_order INTEGER DEFAULT 0,"
                + "category_cover_url TEXT DEFAULT ''" + ")";

        String createCategoryTableIndexSql = "CREATE INDEX tbl_category_new_id_ci_or ON category_new("
                + "category_id,"
                + "category_channel_id,"
                + "category_order" + ")";

        db.execSQL(createCategoryTableSql);
        db.execSQL(createCategoryTableIndexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About CategoryChild
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createCategoryChildNewTable(SQLiteDatabase db) {

        // Like category_new, this already holds the company and app columns, so upgradeFrom8 skips
        // its ALTERs when upgradeFrom5 created the table on the same chain.
        String createCategoryChildTableSql = "CREATE TABLE category_child_new("
                + "category_child_id INTEGER DEFAULT 0,"
                + "category_child_app_id INTEGER DEFAULT 0,"
                + "category_child_app_identifier TEXT DEFAULT '',"
                + "category_child_company_id INTEGER DEFAULT 0,"
                + "category_child_company_identifier TEXT DEFAULT '',"
                + "category_channel_id INTEGER DEFAULT 0,"
                + "category_parent_id INTEGER DEFAULT 0,"
                + "category_name TEXT DEFAULT '',"
                + "category_book_count INTEGER DEFAULT 0,"
                + "category_open_book_count INTEGER DEFAULT 0,"
                + "category_order INTEGER DEFAULT 0,"
                + "category_cover_url TEXT DEFAULT ''" + ")";

        String createCategoryChildTableIndexSql = "CREATE INDEX tbl_category_child_new_id_ci_pi_or ON "
                + "category_child_new("
                + "category_child_id,"
                + "category_channel_id,"
                + "category_parent_id,"
                + "category_order" + ")";

        db.execSQL(createCategoryChildTableSql);
        db.execSQL(createCategoryChildTableIndexSql);
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * About PERIOD_GOODS
     * ///////////////////////////////////////////////////////////////////////////
     */
    private void createPeriodGoodsTable(SQLiteDatabase db) {
        // Created by fresh installs and by upgradeFrom6; the alipay, buy_record and message
        // columns added in that step refer to period_goods_id values.
        String sql = "CREATE TABLE period_goods("
                + "period_goods_id INTEGER DEFAULT 0,"
                + "period_goods_item_id INTEGER DEFAULT 0,"
                + "period_goods_item_type INTEGER DEFAULT 0,"
                + "period_goods_status INTEGER DEFAULT 0,"
                + "period_goods_days INTEGER DEFAULT 0,"
                + "period_goods_start INTEGER DEFAULT 0,"
                + "period_goods_end INTEGER DEFAULT 0,"
                + "period_goods_is_active INTEGER DEFAULT 0,"
                + "period_goods_enable INTEGER DEFAULT 0,"
                + "period_goods_discount_start INTEGER DEFAULT 0,"
                + "period_goods_discount_end INTEGER DEFAULT 0,"
                + "period_goods_discount_price REAL DEFAULT 0,"
                + "period_goods_cur_price REAL DEFAULT 0,"
                + "period_goods_ori_price REAL DEFAULT 0" + ")";

        // Leads with period_goods_id, then the active flag, then item id and type.
        String indexSql = "CREATE INDEX tbl_period_goods_gi_ii_it ON period_goods("
                + "period_goods_id,"
                + "period_goods_is_active,"
                + "period_goods_item_id,"
                + "period_goods_item_type" + ")";

        db.execSQL(sql);
        db.execSQL(indexSql);
    }

}
