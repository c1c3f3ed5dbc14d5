/*
 * Shows one fixed guest page, an image over a button, inflated from its own layout. Inside a
 * FixedEmptyFragment the button gains bottom padding, and on detach the image drawable is dropped.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.fragment.FixedEmptyFragment;

public class FixedGuestFragment3 extends BaseFragment {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.button)
    View buttonView;

    @Override
    public void onDetach() {
        super.onDetach();
        // imageView is null before binding and after unbind; the guard keeps onDetach from throwing
        // then.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the layout root itself is returned and container only supplies
        // layout parameters.
        return inflater.inflate(R.layout.fragment_guest_fixed3, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bottom padding is added only when the parent fragment is a FixedEmptyFragment.
        if (getParentFragment() instanceof FixedEmptyFragment) {
            // getDimension yields pixels as a float, which the cast truncates. Left, top and right
            // padding are all reset to 0 here.
            buttonView.setPadding(0, 0, 0, (int) getResources().getDimension(
                    R.dimen.i_like_guest_list_border_without_bb_border));
        }
        return view;
    }
}
