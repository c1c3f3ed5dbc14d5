/*
 * Adds pull-to-refresh, a configurable toolbar and a page-driven menu to the single web view
 * fragment. Pages call setButtonRight or setButtonRightAdv on LCAndroid to store either one
 * menuItem or a menuList. invalidateOptionsMenu then rebuilds the menu in onCreateOptionsMenu.
 * Selecting an item either opens the single button's URL or sends the chosen entry's action back
 * to the page. RefreshWebViewClient clears both menus whenever a page starts loading.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.MyMenuItem;
import com.melvelia.main.db.model.MyMenuList;
import com.melvelia.main.jsbridge.JsBridge;
import com.melvelia.main.ui.contract.ToolbarToggle;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可下拉刷新的webview，网页可通过 LCAndroid 接口设置右上角菜单
 */
@NBSInstrumented
public class RefreshSingleWebViewFragment extends SingleWebViewFragment implements ToolbarToggle {

    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Single button set by setButtonRight; when non-null it is shown instead of menuList.
     */
    MyMenuItem menuItem;
    /**
     * Entries set by setButtonRightAdv, each with id, title, optional icon, showAsAction and
     * action.
     */
    public MyMenuList menuList;

    /**
     * Defaults to false, so the toolbar is hidden unless setToolbarVisible(true) runs before
     * onCreateView.
     */
    private boolean toolbarVisible;

    @Override
    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        // menuItem takes precedence over menuList; if both are null only the superclass adds
        // items.
        if (menuItem != null) {
            menu.add(menuItem.groupId, menuItem.itemId, menuItem.order, menuItem.title);
            menu.findItem(menuItem.itemId).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (menuList != null) {
            for (MyMenuList.DataBean dataBean : menuList.data) {
                // Each entry's id serves as group id, item id and order, so it decides both lookup
                // and position.
                menu.add(dataBean.id, dataBean.id, dataBean.id, dataBean.title);
                MenuItem item = menu.findItem(dataBean.id);
                if (dataBean.icon != null) {
                    // Icons are read from assets under icon/ and the stream is closed
                    // automatically; on IOException the item simply has no icon.
                    try (InputStream icon = getActivity().getAssets().open("icon/" + dataBean.icon)) {
                        TypedValue value = new TypedValue();
                        // Marking the source as xhigh density makes the decoder scale the bitmap
                        // from that density to the screen's.
                        value.density = DisplayMetrics.DENSITY_XHIGH;
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResourceStream(getResources(), value, icon, new Rect(), null);
                        item.setIcon(new BitmapDrawable(getResources(), bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                // Any other value leaves the item's default display mode.
                if (dataBean.showAsAction.equals("always")) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else if (dataBean.showAsAction.equals("collapse")) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }

            }
        }
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every return path below calls onOptionsItemSelectedExit to close this trace.
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        int select = item.getItemId();
        // Id -1 with a stored menuItem opens its URL in a new web view and reports the item as
        // handled.
        if (select == -1 && menuItem != null) {
            WebNavigator.openWebView(getActivity(), (menuItem.url.toString()), 203);
        } else {
            if (menuList != null) {
                // Each menuList entry with the selected id sends its action to the page's
                // M.setButtonRightAdvCallback; the superclass still gets the event afterwards.
                Stream.of(menuList.data).filter(dataBean -> dataBean.id == select).forEach(dataBean -> {
                    getActiveWebView().loadUrl("javascript:M.setButtonRightAdvCallback(" + toJsStringLiteral(dataBean.action) + ")");
                });


            }
            boolean handled = super.onOptionsItemSelected(item);
            NBSEventTraceEngine.onOptionsItemSelectedExit();
            return handled;
        }


        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);




        // If mToolbar is null, visibility is left untouched.
        if (mToolbar != null) {
            if (toolbarVisible) {
                mToolbar.setVisibility(View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }

        // Pull to refresh reloads the "pageUrl" argument.
        swipeRefreshLayout.setOnRefreshListener(() ->{ getActiveWebView().loadUrl(getArguments().getString("pageUrl")) ;});


        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary_color));
        WebView webView = getActiveWebView();
        RefreshWebViewClient webViewClient = new RefreshWebViewClient(getActivity());

        // webView is declared as WebView, so for any non-null view this check fails and the client
        // is set through NBSWebLoadInstrument.
        if (!(webView instanceof WebView)){
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }

        // Exposes both setters to page scripts as window.LCAndroid; the bridge also receives the
        // pageUrl argument.
        getActiveWebView().addJavascriptInterface(new JsBridge(getActiveWebView(), getArguments().getString("pageUrl")) {

            @JavascriptInterface
            public void setButtonRight(String params) throws JSONException {
                // Expects JSON with title and url keys; a missing key throws JSONException.
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(params);
                // The url passes through UrlHelper.buildUrl before it is stored, and invalidating
                // rebuilds the menu with this button.
                RefreshSingleWebViewFragment.this.menuItem = new MyMenuItem(0, -1, 0, jsonObject.getString("title"), UrlHelper.buildUrl(jsonObject.getString("url")));
                RefreshSingleWebViewFragment.this.getActivity().invalidateOptionsMenu();
            }

            @JavascriptInterface
            public void setButtonRightAdv(String params) throws JSONException {
                Gson gson = new Gson();
                // gson is always a fresh Gson, so parsing always goes through
                // NBSGsonInstrumentation.fromJson.
                RefreshSingleWebViewFragment.this.menuList = !(gson instanceof Gson) ? gson.fromJson(params, MyMenuList.class)
                        : NBSGsonInstrumentation.fromJson(gson, params, MyMenuList.class);
                RefreshSingleWebViewFragment.this.getActivity().invalidateOptionsMenu();
            }


        }, "LCAndroid");
        return root;
    }

    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout params apply only once the caller
        // attaches it.
        return inflater.inflate(R.layout.fragment_refresh_single_webview_webview, null);
    }

    class RefreshWebViewClient extends ErrorAwareWebViewClient {

        RefreshWebViewClient(Activity activity) {
            super(activity);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing before every load means each page must set its own buttons again;
            // invalidating removes the old ones at once.
            RefreshSingleWebViewFragment.this.menuItem = null;
            RefreshSingleWebViewFragment.this.menuList = null;
            RefreshSingleWebViewFragment.this.getActivity().invalidateOptionsMenu();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stops the pull-to-refresh spinner when any page finishes, if it is showing.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
