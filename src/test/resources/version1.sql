-- bookshelf.db at version 1: its tables, with the columns that no later step added, and a few rows
CREATE TABLE api_request(api_id INTEGER DEFAULT 0 PRIMARY KEY, api_interval_time INTEGER, local_time INTEGER);
CREATE TABLE device(device_token TEXT, device_create_time INTEGER, send_check INTEGER);
CREATE TABLE app(app_token TEXT, app_create_time INTEGER, send_check INTEGER);
CREATE TABLE series_info(series_info_id INTEGER);
CREATE TABLE series_member(series_member_series_id INTEGER, series_member_member_id INTEGER);
CREATE TABLE series(series_id INTEGER, series_identifier TEXT, series_company_id INTEGER,
    series_company_identifier TEXT, series_name TEXT, series_type INTEGER, series_cover TEXT, series_book_id TEXT,
    series_sell_status INTEGER, series_current_price REAL, series_original_price REAL, series_url TEXT,
    series_channel_cover TEXT, series_thumb TEXT, update_time INTEGER);
CREATE TABLE book(book_id INTEGER, book_identifier TEXT, book_company_id INTEGER, book_company_identifier TEXT,
    book_page INTEGER, book_name TEXT, book_author TEXT, book_copyright TEXT, book_open INTEGER, book_charge INTEGER,
    book_current_price REAL, book_original_price REAL, book_cover TEXT, book_intro TEXT, update_time INTEGER,
    discount_start INTEGER, discount_end INTEGER, discount_price REAL);
CREATE TABLE client_setting(app_type INTEGER, app_identifier TEXT, company_id INTEGER, company_identifier TEXT,
    coin_name TEXT, speed_url TEXT, share_url TEXT);
CREATE TABLE message(member_id INTEGER, member_type INTEGER, message_read_status INTEGER, message_content TEXT,
    message_title TEXT, message_id INTEGER, message_time INTEGER, accessory_type INTEGER, accessory_content TEXT,
    accessory_accessory TEXT);
CREATE TABLE search_record(member_id INTEGER, search_word TEXT, search_time INTEGER);
CREATE TABLE member(member_id INTEGER, member_type INTEGER, member_gender INTEGER, member_birthday INTEGER,
    member_yue REAL, member_identifier TEXT, member_login_token TEXT, member_nickname TEXT, member_account TEXT,
    member_mobile TEXT, member_mail TEXT, member_logo_url TEXT, member_province INTEGER, member_login_status INTEGER,
    member_login_time INTEGER);
CREATE TABLE book_shelf(member_id INTEGER, id INTEGER, type INTEGER, item_add_book_count INTEGER, add_time INTEGER,
    order_no INTEGER);
CREATE TABLE search(search_keyword TEXT);
CREATE TABLE read_record(member_id INTEGER, book_id INTEGER, last_page_no INTEGER, last_read_time INTEGER);
CREATE TABLE alipay(id INTEGER, type INTEGER, company_id INTEGER, company_identifier TEXT, identifier TEXT,
    member_id INTEGER, pay_status INTEGER, price REAL, order_no TEXT, time INTEGER, name TEXT);
CREATE TABLE buy_record(id INTEGER, type INTEGER, company_id INTEGER, company_identifier TEXT, identifier TEXT,
    member_id INTEGER, price REAL, name TEXT, author TEXT, cover TEXT, category_name TEXT, buy_company_id INTEGER,
    time INTEGER);
CREATE TABLE service(service_id INTEGER, service_member_id INTEGER, service_title TEXT, service_date INTEGER,
    service_content TEXT, service_url TEXT, service_read_type INTEGER);
CREATE TABLE category(category_id INTEGER, category_name TEXT);
CREATE TABLE category_child(category_child_id INTEGER, category_name TEXT);
INSERT INTO book(book_id, book_name) VALUES (1, 'first book'), (2, 'second book');
INSERT INTO series(series_id, series_name) VALUES (3, 'a series');
INSERT INTO buy_record(id, type, member_id, price) VALUES (1, 0, 5, 6.5);
INSERT INTO client_setting(app_identifier, company_id, company_identifier) VALUES ('a1', 7, 'c1');
