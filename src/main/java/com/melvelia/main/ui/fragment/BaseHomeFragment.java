/*
 * Base for home fragments hosted by MainActivity: it refreshes the activity's options menu on
 * resume and offers an empty page-change hook. It sets the toolbar colours and an optional title
 * and, on short screens with a virtual navigation bar, shrinks the sb_bao view once after its
 * first layout. On detach it clears the support Fragment's child fragment manager field by
 * reflection.
 */
package com.melvelia.main.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.melvelia.main.R;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.fragment.main.guest.MainGuestFragment0;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.DensityUtils;

import java.lang.reflect.Field;

public abstract class BaseHomeFragment extends BaseFragment {


    /**
     * The cast is unchecked, so a subclass hosted by any other activity throws ClassCastException
     * here, as onResume does on every resume.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().invalidateOptionsMenu();
    }

    /**
     * Empty by default; subclasses override it to react when the page index changes.
     */
    public void onPageChanged(int index) {

    }

    protected void setupDefaultToolbar(){
        setupToolbar( 0);
    }

    /**
     * A title of 0 means an empty title; any other value goes to the int overload of setTitle.
     */
    protected void setupToolbar(int title) {
        // Shrink the view under the navigation bar once it has been laid out
        if (AppUtils.getVirtualBarHeight(getActivity()) > 10
                && DensityUtils.getScreenHeight(getActivity()) < 2000 && getView() != null) {
            final View view = getView().findViewById(R.id.sb_bao);
            if(view!=null){
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                        // Subtracts the navigation bar height minus navigation_bar_diff; for
                        // example height 300, bar 120 and diff 48 give 300 - 72 = 228, with the
                        // int cast dropping any fraction.
                        layoutParams.height = (int) (layoutParams.height - (AppUtils
                                .getNavigationBarHeight(getActivity()) - getResources()
                                .getDimension(R.dimen.navigation_bar_diff)));
                        // MainGuestFragment0 gets a second, similar cut that uses
                        // navigation_bar_diff2 instead.
                        if (BaseHomeFragment.this instanceof MainGuestFragment0) {
                            layoutParams.height = (int) (layoutParams.height - (AppUtils
                                    .getNavigationBarHeight(getActivity()) - getResources()
                                    .getDimension(R.dimen.navigation_bar_diff2)));
                        }
                        view.setLayoutParams(layoutParams);
                        // Removing the listener stops the cut from being applied again on every
                        // later layout pass.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(Color.WHITE);
            mToolbar.setDrawingCacheBackgroundColor(Color.BLACK);
        }
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.WHITE);
        }
        if (title == 0) {
            setTitle("");
        } else {
            setTitle(title);
        }
    }

    protected void setupAltToolbar() {
        setupToolbar( 0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the fragment's internal field "mChildFragmentManager" via reflection
        try {
            Field field = android.support.v4.app.Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
