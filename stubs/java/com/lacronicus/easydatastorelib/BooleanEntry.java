/* Stand-in for EasyDataStore (com.lacronicus:easydatastorelib), which no registry serves: an interface of @Preference entries backed by one SharedPreferences file. */
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

public class BooleanEntry {
    private final SharedPreferences preferences;
    private final String key;

    BooleanEntry(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean get(boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void put(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
