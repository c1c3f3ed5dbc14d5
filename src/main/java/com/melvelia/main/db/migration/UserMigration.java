/*
 * Upgrades the user table schema between database versions. It also declares UserRecord, the row
 * holder that UserDao reads and writes.
 */
package com.melvelia.main.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class UserMigration {

    public static void upgradeUser(SQLiteDatabase db, int from, int to) {
        switch (from) {
        case 3:
            // Adding mac for both targets gives an upgrade from 3 the column that
            // UserDao.fromCursor reads.
            if (to == 4 || to == 5) {
               NBSSQLiteInstrumentation.execSQL(db, "ALTER TABLE user ADD COLUMN mac TEXT");
            }
        // The case-3 branch falls through to here. An upgrade from 4 changes nothing.
        case 4:
            break;
        }
    }

    /**
     * All fields are boxed, so an unset field stays null. UserDao writes such a field as SQL NULL,
     * except mac, which it omits.
     */
    public static class UserRecord {
        public Integer userId;
        public String userLabel;
        public Integer lockType;
        public String token;
        public String mirror;
        public String iv;
        public String seKey;
        public String sieKey;
        public String uuid;
        public String uuid2;
        public Boolean valid;
        public String mac;
    }
}
