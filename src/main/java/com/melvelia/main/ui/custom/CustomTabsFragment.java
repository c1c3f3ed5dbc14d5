package com.melvelia.main.ui.custom;

/**
 * The same server-configured tab container under the name its callers also use.
 */
public class CustomTabsFragment extends CustomTopTabsFragment {
}
