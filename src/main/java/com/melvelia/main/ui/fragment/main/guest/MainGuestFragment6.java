package com.melvelia.main.ui.fragment.main.guest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

public class MainGuestFragment6 extends BaseFragment {

    @Override
    public void onDetach() {
        super.onDetach();
        // imageView is null before binding and after unbind, so the check keeps onDetach from throwing
        // then. Dropping the drawable releases the view's reference to it.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest6, container, false);
    }
}
