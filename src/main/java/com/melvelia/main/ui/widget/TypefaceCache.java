/*
 * Loads typefaces from app assets once per asset path and shares them through one process-wide
 * map. All access locks the map, so two threads never both load the same file.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class TypefaceCache {

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public static Typeface getTypeface(Context context, String path) {
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(path)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
                    typefaceCache.put(path, typeface);
                } catch (Exception e) {
                    Log.e("Typefaces", "Could not get typeface '" + path + "' because " + e.getMessage());
                    // A failed load is not cached, so a later call for the same path retries;
                    // callers must handle null.
                    return null;
                }
            }
            return typefaceCache.get(path);
        }
    }
}
