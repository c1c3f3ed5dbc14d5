/*
 * Shows one intro page. It inflates its layout, fills two text views from HTML string resources,
 * and leaves the toolbar, EventBus and image view binding to BaseFragment; onDestroyView drops the
 * image drawable.
 */
package com.melvelia.main.ui.fragment.intro;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

/**
 * Intro 使用的简单 Fragment
 */
public class FirstFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView imageView;

    /**
     * These two are not bound by ButterKnife; createContentView looks them up by hand.
     */
    TextView         titleTextView;
    TextView         subtitleTextView;

    public FirstFragment() {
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
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        titleTextView = (TextView) view.findViewById(R.id.xx1);
        subtitleTextView = (TextView) view.findViewById(R.id.xx2);
        // Html.fromHtml turns each resource's markup into styled text; if an id above is missing,
        // findViewById returns null and this throws NullPointerException.
        titleTextView.setText(Html.fromHtml(getString(R.string.sp_1)));
        subtitleTextView.setText(Html.fromHtml(getString(R.string.sp_11)));
        return view;
    }
}
