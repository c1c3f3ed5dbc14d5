/*
 * Reuses the single web view fragment's behaviour but supplies the no-scroll layout as its content
 * view.
 */
package com.melvelia.main.ui.fragment.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;

public class NoScrollSingleWebViewFragment extends SingleWebViewFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the XML root's layout parameters are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fragment_single_webview_no_scroll, null);

        return view;
    }
}
