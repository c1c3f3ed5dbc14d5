/*
 * Supplies two guest pages built by reflection: a MainGuestFragment0 and a
 * NoScrollSingleWebViewFragment. Any page that is a SingleWebViewFragment receives only its URL as
 * an argument.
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
import com.melvelia.main.ui.fragment.main.guest.MainGuestFragment0;

public class MainGuestPagerAdapter extends FragmentPagerAdapter {
    private Class[] fragmentClasses = {MainGuestFragment0.class, NoScrollSingleWebViewFragment.class};
    /**
     * Kept parallel to fragmentClasses; the null at index 0 is read only if that page is a
     * SingleWebViewFragment.
     */
    private String[] pageUrls = {null, AppUrls.MAIN_WEB_PAGE_URL};

    private Context context;

    public MainGuestPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = Fragment.instantiate(context, fragmentClasses[position].getName());
        if (f instanceof SingleWebViewFragment) {
            Bundle b = new Bundle();
            // Unlike the Bao and Fixed adapters, only pageUrl is set here, and no noPadding flag
            // is passed.
            b.putString("pageUrl", pageUrls[position]);
            f.setArguments(b);
        }

        return f;
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }
}
