/*
 * Pairs a getter for the selected tab index with a callback for tab selection.
 */
package com.melvelia.main.ui.contract;

public interface TabSelectable {
    int getSelectedTab();

    void onTabSelected(int position);
}
