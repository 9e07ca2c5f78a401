package com.velrodor.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** user.db: the current user, profile, last account, watchlist stocks, groups and version. */
final class UserDbHelper extends SQLiteOpenHelper {

    UserDbHelper(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY,cid TEXT,uid TEXT,rd TEXT,hqrights TEXT,my_rights TEXT,token TEXT,refresh_token TEXT,token_refresh_time LONG,token_expire LONG,refresh_token_expire LONG)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_info (id INTEGER PRIMARY KEY,Userid TEXT,Name TEXT,Sex TEXT,Phone TEXT,Email TEXT,Birthday TEXT,Stockage TEXT,Investtype TEXT,Province TEXT,City TEXT,Remarks TEXT,Createdate TEXT,Headpic TEXT,UserName TEXT,open_info TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_account (id INTEGER PRIMARY KEY,uid TEXT,account TEXT,password TEXT,platform_name TEXT,open_id TEXT,union_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS optional (uid TEXT,platform TEXT,group_id INTEGER,position TEXT,status INTEGER,delete_time LONG,update_time LONG,create_time LONG,setcode INTEGER,code TEXT,name TEXT,category INTEGER,precise INTEGER,now_price REAL,change_value REAL,change_ratio REAL,total_marketvalue REAL,hasmargin_mark INTEGER,hassecurities_mark INTEGER,trade_status INTEGER,need_sync INTEGER,UNIQUE(uid,group_id,setcode,code))");
        db.execSQL("CREATE TABLE IF NOT EXISTS optional_group (uid TEXT,group_id INTEGER,group_name TEXT,position TEXT,status INTEGER,delete_time LONG,update_time LONG,create_time LONG,need_sync INTEGER,UNIQUE(uid,group_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS optional_config (uid TEXT PRIMARY KEY,version TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
