/*
 * Shows an insurance guest page holding an image and a button that sends the enclosing vertical
 * pager back to its first page. The image drawable is dropped on detach.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseHomeFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class InsuranceGuestFragment3 extends BaseHomeFragment {
    @BindView(R.id.image)
    ImageView imageView;

    @Override
    public void onDetach() {
        super.onDetach();
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_guest_insurance3, container, false);
        // The button is looked up directly rather than bound. The layout must therefore hold a
        // Button with id xxx, and container must be the VerticalViewPager that the click lambda
        // casts it to.
        final Button button = (Button) view.findViewById(R.id.xxx);
        // Scrolls the enclosing vertical pager back to its first page
        button.setOnClickListener(v -> ((VerticalViewPager) container).setCurrentItem(0));
        return view;
    }
}
