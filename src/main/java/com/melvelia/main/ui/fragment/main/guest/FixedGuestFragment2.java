/*
 * Shows a second image page of the fixed guest pager. The button gets a new bottom padding only
 * when the parent fragment is a FixedEmptyFragment, and the ImageView's drawable is cleared on
 * detach.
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

public class FixedGuestFragment2 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.button)
    View buttonView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_fixed2, container, false);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // 嵌入在BB孩子中，无需显示BB边界
        if (getParentFragment() instanceof FixedEmptyFragment) {
            // Replaces all four paddings: left, top and right become 0, and bottom gets the
            // dimension cast to int, which drops any fraction. For example 8.5 px becomes 8. A
            // null parent fails the instanceof test and skips this.
            buttonView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.i_like_guest_list_border_without_bb_border));
        }
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // imageView is null after the bindings were cleared; the check keeps detach from throwing
        // in that case.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }


}
