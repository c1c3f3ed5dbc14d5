/*
 * Shows a fixed guest page made of an image, a button area and a button that returns the enclosing
 * vertical pager to its first page. The button area gets bottom padding when the parent is a
 * FixedEmptyFragment, and the image drawable is dropped on detach.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.fragment.FixedEmptyFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class FixedGuestFragment4 extends BaseFragment {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.button)
    View buttonView;
    /**
     * Bound to id xxx; this is the button whose click resets the pager.
     */
    @BindView(R.id.xxx)
    Button button;

    @Override
    public void onDetach() {
        super.onDetach();
        // Null before binding and after unbind; the guard keeps onDetach from throwing then.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_fixed4, container, false);
    }

    /**
     * The click lambda keeps the container argument and casts it to VerticalViewPager on each
     * click, so this fragment must sit directly inside such a pager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getParentFragment() instanceof FixedEmptyFragment) {
            buttonView.setPadding(0, 0, 0, (int) getResources().getDimension(
                    R.dimen.i_like_guest_list_border_without_bb_border));
        }
        // Scrolls the enclosing vertical pager back to its first page
        button.setOnClickListener(v -> ((VerticalViewPager) container).setCurrentItem(0));
        return view;
    }
}
