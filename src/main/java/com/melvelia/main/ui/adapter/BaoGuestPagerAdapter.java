/*
 * Supplies two guest pages built by reflection: a BaoGuestFragment0 and a
 * NoScrollSingleWebViewFragment. Any page that is a SingleWebViewFragment gets a pageUrl and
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
import com.melvelia.main.ui.fragment.main.guest.BaoGuestFragment0;

public class BaoGuestPagerAdapter extends FragmentPagerAdapter {
    private Class[] fragmentClasses = {BaoGuestFragment0.class, NoScrollSingleWebViewFragment.class};
    /**
     * Kept parallel to fragmentClasses, so a page added to one array needs a matching entry in the
     * other.
     */
    private String[] pageUrls = {null, AppUrls.BAO_WEB_PAGE_URL};

    private Context context;

    public BaoGuestPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f = Fragment.instantiate(context, fragmentClasses[i].getName());
        // For getItem(1), if the new fragment is a SingleWebViewFragment, it receives pageUrl =
        // AppUrls.BAO_WEB_PAGE_URL and noPadding = true.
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
