package com.melvelia.main.ui;

/**
 * Passes the selected flag to MelveliaGroupFragment unchanged, whether it is true or false.
 */
final class MainTabSelectListener implements MainActivity.OnTabSelectListener {
    private final MelveliaGroupFragment fragment;

    private MainTabSelectListener(MelveliaGroupFragment fragment) {
        this.fragment = fragment;
    }

    public static MainActivity.OnTabSelectListener create(MelveliaGroupFragment fragment) {
        return new MainTabSelectListener(fragment);
    }

    @Override
    public void onTabSelect(boolean isSelected) {
        MelveliaGroupFragment.reloadPages(fragment, isSelected);
    }
}
