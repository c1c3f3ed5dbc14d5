/*
 * Shows the register image set as swipeable pages. A FragmentStatePagerAdapter creates one
 * AssetImageFragment for each path in registerImages, and the ViewPager bound from activity_zz
 * displays them.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melvelia.main.R;

public class ZzActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager page;

    private static final String[] registerImages = {
            "register/1.png","register/2.png","register/3.png","register/4.png","register/5.png","register/6.png"
    };

    private static final String[] buyImages = {
            "buy/1.png","buy/2.png","buy/3.png","buy/4.png","buy/5.png","buy/6.png","buy/7.png","buy/8.png"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        // page must already be bound when this runs, or setAdapter fails with a null pointer.
        page.setAdapter(imagePagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zz;
    }

    /**
     * FragmentStatePagerAdapter keeps only the fragments near the current page and saves state for
     * the rest, so getItem rebuilds a page when it is revisited.
     */
    private class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        public ImagePagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            AssetImageFragment assetImageFragment = new AssetImageFragment();
            // Positions run from 0 to getCount() - 1, so position 5 maps to register/6.png.
            assetImageFragment.setAssetName(registerImages[position]);
            return assetImageFragment;
        }

        @Override
        public int getCount() {
            return registerImages.length;
        }
    }
}
