/*
 * A single callback contract; implementers decide how the alias and the path pick a tab.
 */
package com.melvelia.main.ui.tabs;

/**
 * A tab container that selects the tab matching an alias or an intercept path.
 */
public interface AliasNavigator {
    void navigateTo(String alias, String interceptPath);
}
