/* Stand-in for EasyDataStore (com.lacronicus:easydatastorelib), which no registry serves: an interface of @Preference entries backed by one SharedPreferences file. */
package com.lacronicus.easydatastorelib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Preference {
    String value();
}
