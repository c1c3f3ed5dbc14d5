/*
 * Supplies two pages built by reflection: a BaoFragment0 and a NoScrollSingleWebViewFragment. Any
 * page that is a SingleWebViewFragment gets its URL and a noPadding flag as arguments.
 */
package com.melvelia.main.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.ui.fragment.BaoFragment0;
import com.melvelia.main.ui.fragment.main.NoScrollSingleWebViewFragment;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;

public class BaoFragmentPagerAdapter extends FragmentPagerAdapter {
    private Class[] fragmentClasses = {BaoFragment0.class, NoScrollSingleWebViewFragment.class};
    /**
     * Indexed in step with fragmentClasses; the null at index 0 is read only if that page turns
     * out to be a SingleWebViewFragment.
     */
    private String[] pageUrls = {null, AppUrls.BAO_WEB_PAGE_URL};

    private Context context;

    public BaoFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // Fragment.instantiate needs a public no-argument constructor, and an index of 2 or more
        // throws ArrayIndexOutOfBoundsException.
        Fragment f = Fragment.instantiate(context, fragmentClasses[i].getName());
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
