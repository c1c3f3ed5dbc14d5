/* Stand-in for EasyDataStore (com.lacronicus:easydatastorelib), which no registry serves: an interface of @Preference entries backed by one SharedPreferences file. */
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

public class IntEntry {
    private final SharedPreferences preferences;
    private final String key;

    IntEntry(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public int get(int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void put(int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
