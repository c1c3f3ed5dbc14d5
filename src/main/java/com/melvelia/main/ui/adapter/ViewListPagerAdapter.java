package com.melvelia.main.ui.adapter;

import android.support.v4.view.r;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends r {
    /**
     * Holds the list reference it is given, so changes to that list change the page count and
     * content.
     */
    private List<View> pages;

    public ViewListPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes by position, not by the passed object, so position must still index the same
        // view.
        container.removeView(pages.get(position));
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // The view itself is returned as the page key, which the identity check below relies on.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public int b() {
        return pages.size();
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }
}
