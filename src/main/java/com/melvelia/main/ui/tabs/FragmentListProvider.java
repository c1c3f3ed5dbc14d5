/*
 * Exposes a container's fragment list and its current position.
 */
package com.melvelia.main.ui.tabs;

import android.support.v4.app.Fragment;

import java.util.List;

public interface FragmentListProvider {
    List<Fragment> getFragments();

    int getCurrentPosition();
}
