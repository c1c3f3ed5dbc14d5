/*
 * Shows the last Bao guest image page. A button on it returns the enclosing vertical pager to its
 * first page, and the image drawable is released on detach.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BaoGuestFragment4 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_guest_bao4, container, false);
        // The xxx view is cast to Button. The click listener keeps the container passed at
        // inflation, so that container must be the VerticalViewPager hosting this page, or the
        // click throws ClassCastException.
        Button start = (Button) view.findViewById(R.id.xxx);
        // back to the first page of the enclosing vertical pager
        start.setOnClickListener(clicked -> ((VerticalViewPager) container).setCurrentItem(0));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }


}
