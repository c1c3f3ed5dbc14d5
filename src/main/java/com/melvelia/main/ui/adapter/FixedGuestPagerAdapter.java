/*
 * Supplies two guest pages built by reflection: a FixedGuestFragment0 and a
 * NoScrollSingleWebViewFragment. Any page that is a SingleWebViewFragment receives its URL and
 * noPadding=true as arguments.
 */
package com.melvelia.main.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.ui.fragment.main.NoScrollSingleWebViewFragment;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;
import com.melvelia.main.ui.fragment.main.guest.FixedGuestFragment0;

public class FixedGuestPagerAdapter extends FragmentPagerAdapter {
    private Class[] fragmentClasses = {FixedGuestFragment0.class, NoScrollSingleWebViewFragment.class};
    /**
     * Kept parallel to fragmentClasses; index 1 pairs the web page fragment with
     * AppUrls.FIXED_WEB_PAGE_URL.
     */
    private String[] pageUrls = {null, AppUrls.FIXED_WEB_PAGE_URL};

    private Context context;

    public FixedGuestPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f = Fragment.instantiate(context, fragmentClasses[i].getName());
        // For getItem(1), if the new fragment is a SingleWebViewFragment, it gets pageUrl =
        // FIXED_WEB_PAGE_URL and noPadding = true; otherwise no arguments are set.
        if (f instanceof SingleWebViewFragment) {
            Bundle b = new Bundle();
            b.putString("pageUrl", pageUrls[i]);
            b.putBoolean("noPadding", true);
            f.setArguments(b);
        }

        return f;
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }
}
