package com.melvelia.main.ui.contract;

/**
 * A page that can be told, before its view is created, whether to show its own toolbar.
 */
public interface InterceptToggle {
    void setToolbarVisible(boolean visible);
}
