/*
 * Pager adapter for two pages, HomeFragment0 and NoScrollSingleWebViewFragment, each created from
 * its class name; a page that is a SingleWebViewFragment receives its page URL and a no-padding
 * flag as arguments.
 */
package com.melvelia.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.ui.fragment.main.NoScrollSingleWebViewFragment;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Runs parallel to pageUrls: index i in both arrays describes one page, so the two arrays must
     * keep the same length and order.
     */
    private Class[] pageClasses = {HomeFragment0.class, NoScrollSingleWebViewFragment.class};
    private String[] pageUrls = {null, AppUrls.pageUrl};

    private Context context;

    public HomePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // and Fragment.instantiate builds the page through its public no-argument constructor.
        Fragment fragment = Fragment.instantiate(context, pageClasses[i].getName());
        if (fragment instanceof SingleWebViewFragment) {
            Bundle args = new Bundle();
            args.putString("pageUrl", pageUrls[i]);
            args.putBoolean("noPadding", true);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageClasses.length;
    }
}
