/*
 * Shows another image page of the Bao guest pager and clears its ImageView's drawable when the
 * fragment detaches.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

public class BaoGuestFragment2 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_bao2, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The field may already be null after the bindings were cleared; without this check
        // setImageDrawable would throw.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
