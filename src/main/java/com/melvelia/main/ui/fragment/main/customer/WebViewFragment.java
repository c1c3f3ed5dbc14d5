/*
 * Hosts one web page, whose URL and optional title come from the "pageUrl" and "title" arguments.
 * Script on the page can call setButtonRight or setButtonRightAdv on the "LCAndroid" object. These
 * calls store either a single button or a menu list and invalidate the options menu, and
 * onCreateOptionsMenu then builds the menu from that stored state. Each new page load clears that
 * state. A chosen item either opens a URL or calls back into the page's script. Between onResume
 * and onPause a sticky-event listener can load a URL delivered through TokenPayload, and while the
 * activity is a BaseActivity the back key steps back through the WebView's history.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.db.model.MyMenuItem;
import com.melvelia.main.db.model.MyMenuList;
import com.melvelia.main.net.WebViewBridge;
import com.melvelia.main.payload.TokenPayload;
import com.melvelia.main.ui.BaseActivity;
import com.melvelia.main.ui.RefreshCallback;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class WebViewFragment extends BaseHomeFragment implements RefreshCallback {

    /**
     * A new listener replaces this one on every resume.
     */
    private WebEventListener eventListener;

    /**
     * Set by setButtonRight and cleared on each page start. When it is non-null,
     * onCreateOptionsMenu uses it instead of menuList.
     */
    MyMenuItem buttonItem;
    /**
     * Parsed from the JSON that setButtonRightAdv receives, and cleared on each page start.
     */
    public MyMenuList menuList;

    @BindView(R.id.webview)
    MelveliaWebView mWebView;

    @BindView(R.id.progress_layout)
    ProgressLayout progressLayout;

    /**
     * This is set once the view is built and cleared in onDestroyView(). getWebView() returns null
     * while it is false, so every caller of getWebView() must handle null.
     */
    private boolean pageReady;

    /**
     * Listens for a sticky event carrying a URL while the page is resumed and loads it once.
     */
    public class WebEventListener {

        public WebEventListener() {
            EventBus.getDefault()
                    .register(this);
        }

        /**
         * Because the subscription is sticky, a TokenPayload posted before this listener
         * registered is still delivered when it registers. The handler runs on the main thread,
         * where the WebView is touched.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onEvent(TokenPayload payload) {
            // The payload's token is loaded as a URL.
            mWebView.loadUrl(payload.token);
            // Removing the sticky event keeps later listeners from loading the same URL again.
            // Unregistering means each listener handles at most one payload.
            EventBus.getDefault()
                    .removeStickyEvent(payload);
            EventBus.getDefault()
                    .unregister(this);
        }

        public void unregister() {
            EventBus.getDefault()
                    .unregister(this);
        }
    }

    /**
     * Prefers the URL the WebView is showing. Before any page loads, or after onDestroy() has set
     * mWebView to null, it falls back to the "pageUrl" string, which may itself be null.
     */
    protected String getCurrentUrl() {
        String url = null;
        if (mWebView != null) {
            url = mWebView.getUrl();
        }
        if (url == null) {
            // getArguments() must be non-null by this point, or this call throws.
            url = getArguments()
                    .getString("pageUrl");
        }
        return url;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets the menu built from buttonItem or menuList appear at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If both buttonItem and menuList are null, this fragment adds no items and only super
        // runs.
        if (buttonItem != null) {
            menu.add(buttonItem.groupId, buttonItem.itemId, buttonItem.order, buttonItem.title);
            MenuItem menuItem = menu.findItem(buttonItem.itemId);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (menuList != null) {
            for (MyMenuList.DataBean data : menuList.data) {
                // Each entry's id serves as its group, its item id and its sort order.
                // menuList.data must be non-null.
                menu.add(data.id, data.id, data.id, data.title);
                MenuItem menuItem = menu.findItem(data.id);
                if (data.icon != null) {
                    // Icons are read from the app's assets under "icon/", and try-with-resources
                    // closes the stream. On an IOException the trace is printed and the item is
                    // left without an icon.
                    try (InputStream icon = getActivity().getAssets().open("icon/" + data.icon))
                    {
                        TypedValue value = new TypedValue();
                        // decodeResourceStream scales the bitmap from this density to the screen's
                        // density. For example, a 96 px icon on a 480 dpi screen comes out at 96 ×
                        // 480 / 320 = 144 px.
                        value.density = 320;
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResourceStream(
                                getResources(),
                                value,
                                icon,
                                new Rect(),
                                null
                        );
                        menuItem.setIcon(new BitmapDrawable(getResources(), bitmap));
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
                // Any other showAsAction value, null included, leaves the item's default
                // placement.
                if ("always".equals(data.showAsAction)) {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else if ("collapse".equals(data.showAsAction)) {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }

            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        int itemId = item.getItemId();
        // -1 is the id of the single button set through setButtonRight
        if (itemId == -1) {
            if (buttonItem != null) {
                // buttonItem.url was already made absolute in setButtonRight.
                WebNavigator.openWebView(getActivity(), buttonItem.url.toString(), 203);
                NBSEventTraceEngine.onOptionsItemSelectedExit();
                return true;
            }
        }
        // Every entry whose id matches the chosen item sends its own callback. If nothing matches,
        // no script runs.
        if (menuList != null) {
            Stream.of(menuList.data)
                    .filter(
                            new Predicate<MyMenuList.DataBean>() {

                                @Override
                                public boolean test(MyMenuList.DataBean bean) {
                                    return bean.id == item.getItemId();
                                }
                            }
                    ).forEach(
                    new Consumer<MyMenuList.DataBean>() {

                        @Override
                        public void accept(MyMenuList.DataBean bean) {

                            // A null action becomes the text "null" through String.valueOf.
                            // toJsString then turns the value into a quoted JS string literal.
                            mWebView.loadUrl("javascript:M.setButtonRightAdvCallback(" + toJsString(String.valueOf(bean.action)) + ")");
                        }
                    }
            );

        }
        // super still runs after a menuList item is handled, and its result is what gets returned.
        boolean handled = super.onOptionsItemSelected(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return handled;

    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mWebView and progressLayout are used right after this call, so they must already be
        // bound.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupDefaultToolbar();

        // This must come before getWebView() on the next line, or the bridge would be given null.
        pageReady = true;
        // The methods marked @JavascriptInterface are exposed to page script under the name
        // "LCAndroid".
        mWebView.addJavascriptInterface(new WebViewBridge(getWebView(), getArguments().getString("pageUrl")) {
            @JavascriptInterface
            public void setButtonRight(String right) throws JSONException {

                // Expects a JSON object with "title" and "url". A missing key throws a
                // JSONException back to the caller. For example, {"title":"Help","url":"/help"}
                // stores a button titled Help whose URL has been passed through absoluteUrl.
                JSONObject rightObject = NBSJSONObjectInstrumentation.init(right);
                String title = rightObject.getString("title");
                String url = AppUrls.absoluteUrl(rightObject.getString("url"));
                // The -1 item id is the value onOptionsItemSelected checks for the single button.
                buttonItem = new MyMenuItem(
                        0,
                        -1,
                        0,
                        title,
                        url
                );
                WebViewFragment.this.getActivity()
                        .invalidateOptionsMenu();
            }

            @JavascriptInterface
            public void setButtonRightAdv(String json) throws JSONException {
                // Replaces any earlier list. buttonItem is left as it is, so if it is already set
                // it still takes precedence in the menu.
                menuList = (MyMenuList) NBSGsonInstrumentation.fromJson(new Gson(), json, MyMenuList.class);
                WebViewFragment.this.getActivity()
                        .invalidateOptionsMenu();
            }

        }, "LCAndroid");

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only a back press while the WebView has history is consumed. Any other key
                    // returns false and is left to the activity.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                    return false;

                }
            });
        }
        mWebView.setWebViewClient(new ActivityWebViewClient(getActivity()) {

            // Set by onReceivedError and cleared 1000 ms later. A page that finishes inside that
            // window keeps the error view instead of showing content.
            boolean showingError = false;
            private String errorMessage;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(url)) {
                    // Only URLs that contain "http" switch the layout. An about:blank finish, for
                    // example, leaves the layout in its current state.
                    if (url.contains("http")) {
                        if (showingError) {
                            progressLayout.showError(errorMessage);
                        } else {
                            progressLayout.showContent();
                        }
                    }
                }
                String subTitle = mWebView.getTitle();
                // The page title is used only when it is shorter than 20 characters. A longer or
                // null title leaves the current title in place.
                if (subTitle != null && subTitle.length() < 20) {
                    setTitle(subTitle);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressLayout.showProgress();
                // Clearing both fields keeps the old page's buttons from carrying over to the new
                // page, which has to call setButtonRight or setButtonRightAdv again.
                buttonItem = null;
                menuList = null;
                WebViewFragment.this.getActivity().invalidateOptionsMenu();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorMessage = description;
                errorMessage = WebViewFragment.this.getString(R.string.net_setting);
                // The text shown is the net_setting string resource.
                progressLayout.showError(errorMessage);
                showingError = true;
                // The reset is posted on the main looper, so it runs on the UI thread after one
                // second.
                android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        showingError = false;
                    }
                }, 1000);

            }

        });

        // Starts the first load. getWebView() is non-null here because pageReady was set above.
        getWebView().loadUrl(getArguments().getString("pageUrl"));
        String title = getArguments().getString("title");
        if (title != null) {
            setTitle(title);
        }
        return view;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // With a null root, the inflated view gets no layout params from a parent.
        return inflater.inflate(R.layout.fragment_webview, null);
    }

    @Override
    public void onDetach() {
        // Clears the key listener so the activity stops sending back presses to a detached
        // fragment.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnKeyListener(null);
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        // eventListener is created in onResume(), so this assumes onResume() has already run.
        eventListener.unregister();
    }

    @Override
    public void onResume() {

        mWebView.onResume();
        // Each resume creates a new listener, which registers itself in its constructor. onPause()
        // unregisters it.
        eventListener = new WebEventListener();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // From here until onDestroy, getWebView() returns null, so onRefresh does nothing.
        pageReady = false;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        WebView wv = getWebView();
        if (wv != null) {
            // Asks the page to run its M.pageReturnCallback function. Nothing is sent once the
            // view is gone.
            wv.loadUrl("javascript:M.pageReturnCallback()");
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is taken out of the layout before it is destroyed. Setting mWebView to null
        // afterwards makes getCurrentUrl fall back to "pageUrl".
        progressLayout.removeView(mWebView);
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public WebView getWebView() {
        return pageReady ? mWebView : null;
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }
}
