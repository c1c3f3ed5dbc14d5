package com.melvelia.main.ui.fragment.intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

/**
 * Intro 使用的简单 Fragment
 */
public class ThirdFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView imageView;

    public ThirdFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if binding failed in BaseFragment; the super call runs first so the base class still
        // unregisters.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_third, container, false);
    }
}
