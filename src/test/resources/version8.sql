-- bookshelf.db at version 8: only what the steps from 8 on touch
CREATE TABLE api_request(api_id INTEGER DEFAULT 0 PRIMARY KEY, api_interval_time INTEGER);
CREATE TABLE client_setting(app_identifier TEXT, company_id INTEGER, company_identifier TEXT);
CREATE TABLE series_info(series_info_id INTEGER);
CREATE TABLE series(series_id INTEGER);
CREATE TABLE book(book_id INTEGER);
CREATE TABLE member(member_id INTEGER);
CREATE TABLE service_member(service_member_service_id INTEGER);
CREATE TABLE category_new(category_id INTEGER, category_name TEXT, category_order INTEGER);
CREATE TABLE category_child_new(category_child_id INTEGER);
INSERT INTO client_setting(app_identifier, company_id, company_identifier) VALUES ('a1', 7, 'c1');
INSERT INTO series_info(series_info_id) VALUES (1);
INSERT INTO category_new(category_id, category_name, category_order) VALUES (1, 'novels', 1), (2, 'poems', 2);
