/*
 * Robolectric tests of local storage. One saves a user record through UserDao and reads it back
 * through LoginHelper and UserState. One upgrades a hand-built version-3 SQLite file through
 * AppDatabaseHelper. One writes preferences through the application's PreferenceKeys store and
 * reads them with a second EasyDataStore. Each test runs against a fresh Robolectric application,
 * so the database and preference files start out empty.
 */
package com.melvelia.main.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lacronicus.easydatastorelib.EasyDataStore;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.db.migration.UserMigration.UserRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local database and the preference store. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static List<String> columns(SQLiteDatabase db, String table) {
        // LIMIT 0 returns no rows but still reports the column names, so a table's schema can be
        // read even when it is empty.
        Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        List<String> names = Arrays.asList(c.getColumnNames());
        c.close();
        return names;
    }

    @Test
    public void userRecordIsSavedAndReadBackThroughTheDao() {
        UserRecord record = new UserRecord();
        record.userId = 42;
        record.userLabel = "138****0000";
        record.lockType = 0;
        record.valid = true;
        new UserDao().save(record);
        // Makes user 42 the current user for the UserState checks that follow.
        UserState.setUserId(42);

        // The saved record must be found by id and must count as a stored record and a logged-in
        // user.
        assertFalse(UserDao.isAbsent(42));
        assertTrue(LoginHelper.hasStoredRecord());
        assertTrue(UserState.isLoggedIn());
        // After updateLockState with 1 and true for user 42, the user must be verified and the
        // label must be unchanged.
        UserDao.updateLockState(RuntimeEnvironment.getApplication(), 42, 1, true);
        assertTrue(UserState.isVerified());
        assertEquals("138****0000", UserState.getCurrentRecord().userLabel);
    }

    @Test
    public void versionThreeDatabaseIsUpgradedAsTheMigrationsSay() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds a version-3 file by hand under the name AppDatabaseHelper opens. The helper then
        // finds an existing older schema and upgrades it instead of creating a new one.
        SQLiteDatabase old = context.openOrCreateDatabase("melvelia.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY,user_label TEXT,lock_type INTEGER,token TEXT,"
                + "valid BOOLEAN,uuid TEXT,uuid2 TEXT,iv TEXT,se TEXT,sie TEXT,mirror TEXT)");
        old.execSQL("CREATE TABLE splash (_id INTEGER PRIMARY KEY,img TEXT)");
        // One row goes in each table. The user row must survive the upgrade, and the splash row
        // must not.
        old.execSQL("INSERT INTO user (_id,user_label) VALUES (7,'kept')");
        old.execSQL("INSERT INTO splash (_id,img) VALUES (1,'dropped')");
        old.setVersion(3);
        old.close();

        // Opening for writing runs the upgrade from version 3.
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        assertEquals(5, db.getVersion());
        // The user table must gain a mac column while keeping its rows.
        assertTrue(columns(db, "user").contains("mac"));
        // The splash table must gain these four columns and, as the count below shows, come out
        // empty.
        assertTrue(columns(db, "splash").containsAll(Arrays.asList("max_show_times", "start_time", "end_time", "file")));
        Cursor users = db.rawQuery("SELECT user_label FROM user WHERE _id=7", null);
        assertTrue(users.moveToFirst());
        assertEquals("kept", users.getString(0));
        users.close();
        Cursor splashes = db.rawQuery("SELECT COUNT(*) FROM splash", null);
        splashes.moveToFirst();
        assertEquals(0, splashes.getInt(0));
        splashes.close();
        db.close();
    }

    @Test
    public void preferenceWrittenThroughTheStoreReadsBackAfterARestart() {
        // Writes through the application's own store instance.
        PreferenceKeys preferences = MelveliaApplication.getInstance().preferences;
        preferences.username().put("alice");
        preferences.introVersionCode().put(3);
        preferences.gesturePassword().put(true);

        // A second store over the same application stands in for a restart, so the values must
        // come from storage and not from the first instance's memory.
        PreferenceKeys restarted = new EasyDataStore(RuntimeEnvironment.getApplication()).create(PreferenceKeys.class);
        assertEquals("alice", restarted.username().get(""));
        assertEquals(3, restarted.introVersionCode().get(-1));
        assertTrue(restarted.gesturePassword().get(false));
        // retry was never written, so the given default of -1 comes back.
        assertEquals(-1, restarted.retry().get(-1));
    }
}
