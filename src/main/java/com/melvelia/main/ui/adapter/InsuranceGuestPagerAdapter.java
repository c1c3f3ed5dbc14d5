/*
 * Builds four guest insurance pages by reflection from a class array, one fragment per position,
 * with no arguments set.
 */
package com.melvelia.main.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvelia.main.ui.fragment.main.guest.InsuranceGuestFragment0;
import com.melvelia.main.ui.fragment.main.guest.InsuranceGuestFragment1;
import com.melvelia.main.ui.fragment.main.guest.InsuranceGuestFragment2;
import com.melvelia.main.ui.fragment.main.guest.InsuranceGuestFragment3;

public class InsuranceGuestPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order here is the page order, and getCount follows the array length, so adding a class
     * adds a page.
     */
    private Class[] fragmentClasses = {
            InsuranceGuestFragment0.class,
            InsuranceGuestFragment1.class,
            InsuranceGuestFragment2.class,
            InsuranceGuestFragment3.class,
    };

    private Context context;

    public InsuranceGuestPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to 3; FragmentPagerAdapter calls this only when it has no fragment
        // cached for that position.
        return Fragment.instantiate(context, fragmentClasses[position].getName());
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }
}
