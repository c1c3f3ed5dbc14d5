/*
 * Implementers return the name under which the screen is reported as a source.
 */
package com.melvelia.main.app;

/**
 * An activity with a page name, which BaseActivity hands on as the next page's source.
 */
public interface TitledActivity {
    String getPageName();
}
