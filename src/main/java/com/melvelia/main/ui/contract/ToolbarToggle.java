/*
 * Single-method contract; true shows the page's toolbar, false hides it.
 */
package com.melvelia.main.ui.contract;

/**
 * A page that can be told, before its view is created, whether to show its own toolbar.
 */
public interface ToolbarToggle {
    void setToolbarVisible(boolean visible);
}
