/*
 * Stores splash-screen records in the splash table, keyed by _id. The bulk save upserts each bean
 * in its own transaction and leaves status, file and max_show_times of existing rows untouched.
 * The single save only updates rows that already exist, and it does write those three columns.
 * fromCursor maps a row back to a bean.
 */
package com.melvelia.main.db.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.melvelia.main.db.model.SplashData;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

@NBSInstrumented
public class SplashDao extends DatabaseManager {

    /**
     * Each bean commits or rolls back alone. An exception skips setTransactionSuccessful, so
     * endTransaction undoes only that bean and the loop goes on. An empty list does nothing.
     */
    public void saveSplashes(List<SplashData.ValueBean> splashes) {
        for (SplashData.ValueBean bean : splashes) {
            getDatabase().beginTransaction();
            try {
                Cursor cursor = NBSSQLiteInstrumentation.query(getDatabase(), "splash", null, "_id=?", new String[]{String.valueOf(bean.id)}, null, null, null);
                // Existing rows get only the columns from toContentValues, so their stored status,
                // file and max_show_times survive the update.
                if (cursor.getCount() > 0) {
                    ContentValues values = toContentValues(bean);
                    NBSSQLiteInstrumentation.update(getDatabase(), "splash", values, "_id=?", new String[]{String.valueOf(bean.id)});
                } else {
                    ContentValues values = toContentValues(bean);
                    // New rows also take max_show_times from the bean, while status and file stay
                    // unset.
                    values.put("max_show_times", bean.maxShowTimes);
                    NBSSQLiteInstrumentation.insertOrThrow(getDatabase(), "splash", null, values);
                }
                cursor.close();
                getDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getDatabase().endTransaction();
        }
    }

    /**
     * Returns a cursor over every row. The caller positions it, reads rows with fromCursor and
     * closes it.
     */
    public Cursor queryAllSplashes() {
        return NBSSQLiteInstrumentation.query(getDatabase(),"splash",null,null,null,null,null,null);
    }

    /**
     * Updates a row only when its id already exists; a bean with an unknown id is not inserted.
     */
    public void saveSplash(SplashData.ValueBean bean) {
        getDatabase().beginTransaction();
        try {
            Cursor cursor = NBSSQLiteInstrumentation.query(getDatabase(), "splash", null, "_id=?", new String[]{String.valueOf(bean.id)}, null, null, null);
            if (cursor.getCount() > 0) {
                ContentValues values = toContentValues(bean);
                values.put("status", bean.status);
                values.put("file", bean.file);
                values.put("max_show_times", bean.maxShowTimes);
                // A zero show count overrides the bean's status with 2. For example, status 1 with
                // maxShowTimes 0 stores status 2.
                if (bean.maxShowTimes == 0) {
                    values.put("status", 2);
                }
                NBSSQLiteInstrumentation.update(getDatabase(), "splash", values, "_id=?", new String[]{String.valueOf(bean.id)});
            }
            cursor.close();
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getDatabase().endTransaction();
    }

    /**
     * Holds the fields shared by both save paths. Booleans go into SQLite as 1 or 0, and
     * fromCursor turns any value above 0 back into true.
     */
    private ContentValues toContentValues(SplashData.ValueBean bean) {
        ContentValues values = new ContentValues();
        values.put("_id", bean.id);
        values.put("img", bean.img);
        values.put("link", bean.link);
        values.put("is_full_screen", bean.isFullScreen);
        values.put("skip_button_position", bean.skipButtonPosition);
        values.put("is_show_skip_button", bean.isShowSkipButton);
        values.put("duration", bean.duration);
        values.put("start_time", bean.startTime);
        values.put("end_time", bean.endTime);
        return values;
    }

    /**
     * Reads the row the cursor is already on and does not move it. Every column named here must
     * exist in the result.
     */
    public static SplashData.ValueBean fromCursor(Cursor cursor) {
        SplashData.ValueBean bean = new SplashData.ValueBean();
        bean.id = cursor.getInt(cursor.getColumnIndex("_id"));
        bean.img = cursor.getString(cursor.getColumnIndex("img"));
        bean.link = cursor.getString(cursor.getColumnIndex("link"));
        bean.isFullScreen = cursor.getInt(cursor.getColumnIndex("is_full_screen")) > 0;
        bean.isShowSkipButton = cursor.getInt(cursor.getColumnIndex("is_show_skip_button")) > 0;
        bean.skipButtonPosition = cursor.getString(cursor.getColumnIndex("skip_button_position"));
        bean.duration = cursor.getInt(cursor.getColumnIndex("duration"));
        bean.maxShowTimes = cursor.getInt(cursor.getColumnIndex("max_show_times"));
        bean.startTime = cursor.getString(cursor.getColumnIndex("start_time"));
        bean.endTime = cursor.getString(cursor.getColumnIndex("end_time"));
        bean.status = cursor.getInt(cursor.getColumnIndex("status"));
        bean.file = cursor.getString(cursor.getColumnIndex("file"));
        return bean;
    }
}
