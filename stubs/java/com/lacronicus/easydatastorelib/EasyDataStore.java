/* Stand-in for EasyDataStore (com.lacronicus:easydatastorelib), which no registry serves: an interface of @Preference entries backed by one SharedPreferences file. */
package com.lacronicus.easydatastorelib;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

public class EasyDataStore {
    private final SharedPreferences preferences;

    public EasyDataStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_easydatastore", Context.MODE_PRIVATE);
    }

    /** Builds an implementation of the interface whose methods each return the entry of their key. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Preference preference = method.getAnnotation(Preference.class);
            if (preference == null) {
                return method.invoke(this, args);
            }
            Class<?> entry = method.getReturnType();
            if (entry == IntEntry.class) {
                return new IntEntry(preferences, preference.value());
            }
            if (entry == BooleanEntry.class) {
                return new BooleanEntry(preferences, preference.value());
            }
            return new StringEntry(preferences, preference.value());
        });
    }
}
