/*
 * Shows a single image page from its own layout and lets go of the image drawable when the
 * fragment detaches.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseHomeFragment;

public class InsuranceGuestFragment2 extends BaseHomeFragment {
    @BindView(R.id.image)
    ImageView imageView;

    @Override
    public void onDetach() {
        super.onDetach();
        // Guards the time before binding and after unbind, when the image field is null and the
        // call would throw.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_insurance2, container, false);
    }
}
