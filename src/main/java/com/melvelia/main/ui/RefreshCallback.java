/*
 * Single-method callback contract; each implementer decides what onRefresh does.
 */
package com.melvelia.main.ui;

public interface RefreshCallback {
    void onRefresh();
}
