/*
 * Rebuilds the splash table when the database moves from version 3 or 4 to version 5. Every other
 * pair of versions leaves the table untouched.
 */
package com.melvelia.main.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class SplashMigration {
    public static void upgradeSplash(SQLiteDatabase db, int from, int to) {
        switch (from) {
        case 3:
        case 4:
            if (to == 5) {
                // Dropping first discards any stored splash rows. IF EXISTS keeps this step from
                // failing when the table was never created.
                NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS splash");
                NBSSQLiteInstrumentation.execSQL(db, "CREATE TABLE splash (_id INTEGER  PRIMARY KEY," +
                        "img TEXT,link TEXT,is_full_screen BOOLEAN,skip_button_position TEXT," +
                        "is_show_skip_button BOOLEAN,duration INTEGER,max_show_times INTEGER," +
                        "start_time TEXT,end_time TEXT,status INTEGER,file TEXT);");
                break;
            }
        // From version 3 or 4 with a target other than 5, control falls through to here and
        // nothing happens.
        case 5:
            break;
        }
    }
}
