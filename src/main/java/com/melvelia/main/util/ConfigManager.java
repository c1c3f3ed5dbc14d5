/*
 * Holds one shared instance whose getString hands any key to UrlMapper's shared instance and
 * returns the string it maps that key to.
 */
package com.melvelia.main.util;

/**
 * Configured links by key; the values are UrlMapper's app links.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getString(Object key) {
        return UrlMapper.getInstance().getMapped(key);
    }
}
