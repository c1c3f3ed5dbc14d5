/*
 * Reads and writes rows of the SQLite "user" table, keyed by _id, and maps them to and from
 * UserMigration.UserRecord. save is the single write path: it probes for the id and then updates
 * or inserts inside one transaction. The updating helpers all follow one pattern: query the row by
 * id, convert it with fromCursor, change a few fields and pass the whole record back to save.
 * Because the whole record is rewritten, fields a helper does not touch keep the values just read.
 * The database handle comes from DatabaseManager.getDatabase.
 */
package com.melvelia.main.db.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvelia.main.db.migration.UserMigration.UserRecord;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class UserDao extends DatabaseManager {
    /**
     * Upserts by _id, with the probe query and the write inside one transaction. Returns the
     * update's row count (1 for one existing row) or the row id returned by insertOrThrow. If any
     * step throws, the exception is printed and setTransactionSuccessful is skipped, so
     * endTransaction rolls the work back. In that case the return is 0 unless the write had
     * already produced a value.
     */
    public long save(final UserRecord userRecord) {
        getDatabase().beginTransaction();
        long id = 0;
        try {
            Cursor cursor = NBSSQLiteInstrumentation.query(getDatabase(), "user", null, "_id=?",
                    new String[]{String.valueOf(userRecord.userId)}, null, null, null);
            // A non-zero count means a row with this id exists. The update then rewrites every
            // column that toContentValues fills, so null fields in the record clear their columns,
            // except mac.
            if (cursor.getCount() > 0) {
                id = NBSSQLiteInstrumentation.update(getDatabase(), "user", toContentValues(userRecord), "_id=?",
                                          new String[]{String.valueOf(userRecord.userId)});
            } else {
                id = NBSSQLiteInstrumentation.insertOrThrow(getDatabase(), "user", null, toContentValues(userRecord));
            }
            cursor.close();
            // Marks the transaction for commit; without this call endTransaction rolls back.
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getDatabase().endTransaction();
        return id;
    }

    /**
     * The caller must close the returned cursor, and every helper below does so on each branch.
     */
    public Cursor queryById(int id) {
        return NBSSQLiteInstrumentation.query(getDatabase(), "user", null, "_id=?",
                                   new String[] {String.valueOf(id)}, null, null, null);
    }

    /**
     * Boxed fields that are null are stored as SQL NULL. mac alone is left out when null, so an
     * update keeps the stored mac and an insert leaves that column to its default.
     */
    private ContentValues toContentValues(UserRecord userRecord) {
        ContentValues values = new ContentValues();
        values.put("_id", userRecord.userId);
        values.put("user_label", userRecord.userLabel);
        values.put("lock_type", userRecord.lockType);
        values.put("token", userRecord.token);
        values.put("mirror", userRecord.mirror);
        values.put("se", userRecord.seKey);
        values.put("sie", userRecord.sieKey);
        values.put("iv", userRecord.iv);
        values.put("uuid", userRecord.uuid);
        values.put("uuid2", userRecord.uuid2);
        values.put("valid", userRecord.valid);
        if (userRecord.mac != null) {
            values.put("mac", userRecord.mac);
        }
        return values;
    }

    /**
     * The cursor must be positioned on a row and must include the mac column, which UserMigration
     * adds when upgrading from version 3. valid becomes true for any stored value above 0.
     */
    public static UserRecord fromCursor(Cursor cursor) {
        UserRecord record = new UserRecord();
        record.userId = cursor.getInt(cursor.getColumnIndex("_id"));
        record.userLabel = cursor.getString(cursor.getColumnIndex("user_label"));
        record.lockType = cursor.getInt(cursor.getColumnIndex("lock_type"));
        record.token = cursor.getString(cursor.getColumnIndex("token"));
        record.mirror = cursor.getString(cursor.getColumnIndex("mirror"));
        record.iv = cursor.getString(cursor.getColumnIndex("iv"));
        record.seKey = cursor.getString(cursor.getColumnIndex("se"));
        record.sieKey = cursor.getString(cursor.getColumnIndex("sie"));
        record.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        record.uuid2 = cursor.getString(cursor.getColumnIndex("uuid2"));
        record.valid = cursor.getInt(cursor.getColumnIndex("valid")) > 0;
        record.mac = cursor.getString(cursor.getColumnIndex("mac"));
        return record;
    }

    /**
     * Sets lock type and validity on an existing row. When no row has this id, nothing is written.
     */
    public static void updateLockState(Context context, int userId, int lockType, boolean valid) {
        UserDao dao = new UserDao();
        Cursor c = dao.queryById(userId);
        if (c.moveToNext()) {
            UserRecord record = UserDao.fromCursor(c);
            record.lockType = lockType;
            record.valid = valid;
            dao.save(record);
        }
        c.close();
    }

    /**
     * Same read-modify-write as updateLockState, but it changes only valid.
     */
    public static void setValid(int userId, boolean valid) {
        UserDao dao = new UserDao();
        Cursor c = dao.queryById(userId);
        if (c.moveToNext()) {
            UserRecord record = UserDao.fromCursor(c);
            record.valid = valid;
            dao.save(record);
        }
        c.close();
    }

    /**
     * True exactly when the query finds no row for this id.
     */
    public static boolean isAbsent(int userId) {
        Cursor cursor = (new UserDao()).queryById(userId);
        boolean isAbsent = false;
        if (cursor.moveToNext()) {
            isAbsent = false;
        } else {
            isAbsent = true;
        }
        cursor.close();
        return isAbsent;
    }

    /**
     * Returns null both when the row is missing and when its iv column is NULL. The sie, se, uuid2
     * and mac getters below work the same way.
     */
    public static String getIv(int userId) {
        Cursor cursor = (new UserDao()).queryById(userId);
        String iv = null;
        if (cursor.moveToNext()) {
            UserRecord o = UserDao.fromCursor(cursor);
            iv = o.iv;
        }
        cursor.close();
        return iv;
    }

    public static String getSieKey(int userId) {
        Cursor cursor = (new UserDao()).queryById(userId);
        String sie = null;
        if (cursor.moveToNext()) {
            UserRecord o = UserDao.fromCursor(cursor);
            sie = o.sieKey;
        }
        cursor.close();
        return sie;
    }

    public static String getSeKey(int userId) {
        Cursor cursor = (new UserDao()).queryById(userId);
        String se = null;
        if (cursor.moveToNext()) {
            UserRecord o = UserDao.fromCursor(cursor);
            se = o.seKey;
        }
        cursor.close();
        return se;
    }

    /**
     * Only non-null arguments overwrite fields, and each null argument keeps the stored value.
     * Returns true only when a row existed and save gave a positive result. For example, an
     * existing row updated once gives 1 and so true, while a missing id returns false without
     * writing anything.
     */
    public static boolean updateKeys(int userId, String se, String iv, String sie, String uuid2, String mirror) {
        boolean state = false;
        UserDao userDao = new UserDao();
        Cursor c = userDao.queryById(userId);
        if (c.moveToNext()) {
            UserRecord userRecord = UserDao.fromCursor(c);
            if (se != null) {
                userRecord.seKey = se;
            }
            if (iv != null) {
                userRecord.iv = iv;
            }
            if (sie != null) {
                userRecord.sieKey = sie;
            }
            if (uuid2 != null) {
                userRecord.uuid2 = uuid2;
            }
            if (mirror != null) {
                userRecord.mirror = mirror;
            }
            long saved = userDao.save(userRecord);
            c.close();
            if (saved > 0) {
                state = true;
            }
        } else {
            c.close();
        }
        return state;
    }

    public static String getUuid2(int userId) {
        Cursor cursor = (new UserDao()).queryById(userId);
        String uuid2 = null;
        if (cursor.moveToNext()) {
            UserRecord o = UserDao.fromCursor(cursor);
            uuid2 = o.uuid2;
        }
        cursor.close();
        return uuid2;
    }

    /**
     * Unlike updateKeys, null arguments are written through and clear the sie and mirror columns.
     * Missing rows are left alone.
     */
    public static void updateSieAndMirror(int userId, String sie, String mirror) {
        UserDao userDao = new UserDao();
        Cursor c = userDao.queryById(userId);
        if (c.moveToNext()) {
            UserRecord userRecord = UserDao.fromCursor(c);
            userRecord.sieKey = sie;
            userRecord.mirror = mirror;
            userDao.save(userRecord);
        }
        c.close();
    }

    /**
     * Inserts a row holding only the id when none exists. Every other column except mac is written
     * as NULL.
     */
    public static void ensureExists(int userId) {
        UserDao userDao = new UserDao();
        Cursor c = userDao.queryById(userId);
        if (!c.moveToNext()) {
            // not exists
            UserRecord userRecord = new UserRecord();
            userRecord.userId = userId;
            userDao.save(userRecord);
        }
        c.close();
    }

    /**
     * -1 is returned only for a missing row, apart from any lock type actually stored.
     */
    public static int getLockType(int userId) {
        int lockType = -1;
        Cursor cursor = (new UserDao()).queryById(userId);
        if (cursor.moveToNext()) {
            UserRecord userRecord = UserDao.fromCursor(cursor);
            lockType = userRecord.lockType;
        }
        cursor.close();
        return lockType;
    }

    /**
     * Returns the number of rows deleted.
     */
    public int deleteRow(int rowID) {
        return NBSSQLiteInstrumentation.delete(getDatabase(), "user", "_id=?", new String[] { String.valueOf(rowID) });
    }

    /**
     * Returns -1 when no row matches, otherwise the delete count from deleteRow. The id deleted is
     * the one read back from the row.
     */
    public static int deleteById(int userId) {
        UserDao dao = new UserDao();
        int stat = -1;
        Cursor cursor = dao.queryById(userId);
        if (cursor.moveToNext()) {
            UserRecord user = UserDao.fromCursor(cursor);
            stat = dao.deleteRow(user.userId);
            cursor.close();
        } else {
            cursor.close();
        }
        return stat;
    }

    public static String getMac(int userId) {
        Cursor cursor = new UserDao().queryById(userId);
        String mac = null;
        if (cursor.moveToNext()) {
            UserRecord userRecord = UserDao.fromCursor(cursor);
            mac = userRecord.mac;
        }
        cursor.close();
        return mac;
    }

    /**
     * Upsert for mac. It updates the existing row, or creates one holding just the id and mac when
     * the row is absent.
     */
    public static void setMac(int userId, String mac) {
        UserDao userDao = new UserDao();
        Cursor c = userDao.queryById(userId);
        if (c.moveToNext()) {
            UserRecord userRecord = UserDao.fromCursor(c);
            userRecord.mac = mac;
            userDao.save(userRecord);
        } else {
            UserRecord userRecord = new UserRecord();
            userRecord.userId = userId;
            userRecord.mac = mac;
            userDao.save(userRecord);
        }
        c.close();
    }
}
