/*
 * Holds one SQLite connection and its helper in static fields that every subclass shares. The
 * first constructor call opens them. getDatabase hands back that connection, and rebuilds both
 * when it finds the connection closed.
 */
package com.melvelia.main.db.cache;

import android.database.sqlite.SQLiteDatabase;

import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.AppDatabaseHelper;

public class DatabaseManager {
    private static SQLiteDatabase database;
    static AppDatabaseHelper helper;

    DatabaseManager() {
        if (database == null) {
            helper = new AppDatabaseHelper(MelveliaApplication.getInstance());
            database = helper.getWritableDatabase();
        }
    }

    public static SQLiteDatabase getDatabase() {
        // Relies on a constructor call having already set database.
        if (database.isOpen()) {
            return database;
        }
        if (helper != null) {
            helper.close();
        }
        if (database != null) {
            database.close();
        }
        helper = new AppDatabaseHelper(MelveliaApplication.getInstance());
        database = helper.getWritableDatabase();
        return database;
    }
}
