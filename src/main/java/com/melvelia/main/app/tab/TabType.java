/*
 * Maps each page type a tab config may name to two fragment classes, the first for signed-in
 * users. Only fixed differs between the two; every other type shows the same page either way.
 * Renaming a constant changes the JSON value it matches in TabTypes.fromType, so existing configs
 * would stop finding it.
 */
package com.melvelia.main.app.tab;

import com.melvelia.main.ui.RefreshSingleWebViewFragment;
import com.melvelia.main.ui.custom.CustomTopTabsFragment;
import com.melvelia.main.ui.fragment.main.customer.NewFixedFragment;
import com.melvelia.main.ui.fragment.main.customer.WebViewFragment;
import com.melvelia.main.ui.fragment.main.guest.FixedGuestContainerFragment;

/**
 * The page types a server tab config names (the constant names are the JSON "type" values). The
 * alternate class is the page a guest gets.
 */
public enum TabType {
    webview(WebViewFragment.class, WebViewFragment.class),
    refresh_webview(RefreshSingleWebViewFragment.class, RefreshSingleWebViewFragment.class),
    sub_tabs(CustomTopTabsFragment.class, CustomTopTabsFragment.class),
    fixed(NewFixedFragment.class, FixedGuestContainerFragment.class);

    public final Class<?> fragmentClass;
    public final Class<?> alternateFragmentClass;

    TabType(Class<?> fragmentClass, Class<?> alternateFragmentClass) {
        this.fragmentClass = fragmentClass;
        this.alternateFragmentClass = alternateFragmentClass;
    }
}
