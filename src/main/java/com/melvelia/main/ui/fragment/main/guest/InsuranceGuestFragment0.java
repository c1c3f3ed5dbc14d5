/*
 * Shows the first insurance guest page from its own layout and sets up the default toolbar once
 * the base view creation has returned.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseHomeFragment;

public class InsuranceGuestFragment0 extends BaseHomeFragment {
    @BindView(R.id.center)
    TextView centerNumberTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base onCreate, so removing this override changes no behavior.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_insurance0, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base call, and again each time the view is created.
        setupDefaultToolbar();
        return view;
    }
}
