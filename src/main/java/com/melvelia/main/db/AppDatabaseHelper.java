/*
 * Opens melvelia.db at schema version 5. A fresh file gets the user and splash tables from
 * onCreate. Any version change, up or down, goes to the user migration helper and then to the
 * splash migration helper.
 */
package com.melvelia.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvelia.main.db.migration.SplashMigration;
import com.melvelia.main.db.migration.UserMigration;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 用于管理应用数据库的创建和版本管理
 */
@NBSInstrumented
public class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * A fresh install runs only onCreate and never the migrations, so its CREATE statements must
     * give the same columns the migrations reach at this version.
     */
    private static final int DATABASE_VERSION = 5;

    public AppDatabaseHelper(Context context) {
        super(context, "melvelia.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        NBSSQLiteInstrumentation.execSQL(db,"CREATE TABLE user (_id INTEGER  PRIMARY KEY,user_label TEXT,lock_type INTEGER,token TEXT,valid BOOLEAN,uuid TEXT,uuid2 TEXT,iv TEXT,se TEXT,sie TEXT,mirror TEXT,mac TEXT);");
        NBSSQLiteInstrumentation.execSQL(db,"CREATE TABLE splash (_id INTEGER  PRIMARY KEY,img TEXT,link TEXT,is_full_screen BOOLEAN,skip_button_position TEXT,is_show_skip_button BOOLEAN,duration INTEGER,max_show_times INTEGER,start_time TEXT,end_time TEXT,status INTEGER,file TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UserMigration.upgradeUser(db, oldVersion, newVersion);
        SplashMigration.upgradeSplash(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade. The
        // migrations then receive an oldVersion above newVersion.
        onUpgrade(db, oldVersion, newVersion);
    }
}
