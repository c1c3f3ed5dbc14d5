/*
 * A web-view fragment from SingleWebViewFragment wrapped in a pull-to-refresh layout. onCreateView
 * lets the base class build the view, then wires up the refresh gesture. It also installs a
 * web-view client whose page-finished callback stops the refresh spinner.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

@NBSInstrumented
public class BorrowFragment extends SingleWebViewFragment {
    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // swipeRefreshLayout is used right after this call, so the base onCreateView must already
        // have bound it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // pull-to-refresh reloads the current page
        swipeRefreshLayout.setOnRefreshListener(BorrowRefreshListener.create(this));

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary_color));

        WebView currentView = getActiveWebView();
        ErrorAwareWebViewClient viewClient = new ErrorAwareWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished page load, including one not started by a pull, clears the spinner
                // if it is showing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
        // WebView instances are registered through NBSWebLoadInstrument rather than by calling
        // setWebViewClient directly.
        if (!(currentView instanceof WebView)) {
            currentView.setWebViewClient(viewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(currentView, viewClient);
        }

        return rootView;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so layout parameters declared on the root in XML are not
        // applied at inflation time.
        return inflater.inflate(R.layout.fragment_borrow_webview, null);
    }
}
