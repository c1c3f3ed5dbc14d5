/*
 * Shows one image from the app's intro asset folder inside a fragment. The caller sets the asset
 * name with setAssetName before the view is built. onCreateView then takes the base class's view,
 * falls back to the name kept in saved state, and has Glide load that asset into the imageView.
 * onSaveInstanceState stores the name under the key "asset" so a recreated fragment can find it
 * again.
 */
package com.melvelia.main.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

public class AssetImageFragment extends BaseFragment {
    private String assetName;

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A name set through setAssetName before recreation wins, so the saved name is read only
        // when none is set.
        if (savedInstanceState != null && assetName == null) {
            if (savedInstanceState.containsKey("asset")) {
                assetName = savedInstanceState.getString("asset");
            }
        }
        // If there is no name or no view, no image is requested.
        if (assetName != null && view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            Glide.with(getActivity()).load(Uri.parse("file:///android_asset/intro/" + assetName)).into(imageView);
        }
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the layout comes back unattached to container.
        return inflater.inflate(R.layout.view_image_view, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The name is saved whenever one is set, also while the view is destroyed.
        if (assetName != null) {
            outState.putString("asset", assetName);
        }
        super.onSaveInstanceState(outState);
    }
}
