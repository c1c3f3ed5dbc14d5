package com.melvelia.main.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.a.k;
import android.support.v4.a.p;
import android.support.v4.a.t;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.ui.fragment.main.NoScrollSingleWebViewFragment;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;
import com.melvelia.main.ui.fragment.main.guest.MainGuestFragment0;

public class MainGuestPagerAdapter extends t {
    /**
     * Parallel arrays. pageUrls must have the same length as fragmentClasses, because positions
     * index both.
     */
    private Class[] fragmentClasses = {MainGuestFragment0.class, NoScrollSingleWebViewFragment.class};
    private String[] pageUrls = {null, AppUrls.MAIN_WEB_PAGE_URL};

    private Context context;

    public MainGuestPagerAdapter(p fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public k a(int position) {
        k f = k.a(context, fragmentClasses[position].getName());
        // Unlike the other pager adapters, this one puts no noPadding flag in the bundle, only
        // pageUrl.
        if (f instanceof SingleWebViewFragment) {
            Bundle b = new Bundle();
            b.putString("pageUrl", pageUrls[position]);
            f.b(b);
        }

        return f;
    }

    @Override
    public int b() {
        return fragmentClasses.length;
    }
}
