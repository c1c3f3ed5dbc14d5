/* Stand-in for EasyDataStore (com.lacronicus:easydatastorelib), which no registry serves: an interface of @Preference entries backed by one SharedPreferences file. */
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

public class StringEntry {
    private final SharedPreferences preferences;
    private final String key;

    StringEntry(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String get(String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
