/*
 * Keeps progressLayout in a progress, error or content state that follows the page events reported
 * by ErrorAwareWebViewClient. onCreateView installs the key listener and that client, then loads
 * the pageUrl argument. Each onResume creates a fresh EventReceiver that loads URLs posted as
 * TokenPayload events, and onPause unregisters it. onDestroy detaches the web view and destroys
 * it.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.BaseActivity;
import com.melvelia.main.ui.RefreshCallback;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.payload.TokenPayload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads one page from the "pageUrl" argument and shows it over progressLayout. While attached,
 * back presses walk the web history.
 */
public class SingleWebViewFragment extends BaseHomeFragment implements
		RefreshCallback {
	@BindView(R.id.webview)
	MelveliaWebView mWebView;
	@BindView(R.id.root)
	ViewGroup root;
	@BindView(R.id.progress_layout)
	ProgressLayout progressLayout;
	/**
	 * True from onCreateView until onDestroyView. getActiveWebView returns null outside that
	 * window, so onRefresh then does nothing.
	 */
	private boolean loaded;
	/**
	 * onPause calls unregister() on this without a null check, relying on onResume having set it
	 * first, which the fragment lifecycle order ensures.
	 */
	private EventReceiver eventReceiver;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@SuppressLint("AddJavascriptInterface")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		setupDefaultToolbar();
		// Only this read is null-checked; the "pageUrl" read below uses getArguments() without a
		// check.
		if (getArguments() != null
				&& getArguments().getBoolean("noPadding",
						false)) {
			// With noPadding set to true, all padding is removed from the root view; otherwise the
			// padding from the layout stays.
			root.setPadding(0, 0, 0, 0);
		}
		loaded = true;
		if (getActivity() instanceof BaseActivity) {
			final BaseActivity activity =(BaseActivity) getActivity();
			// The back key walks back through the web history first
			activity.setOnKeyListener(SingleWebKeyListener.create(this));
		}
		// The client is set before loadUrl so that the first page's start and finish events
		// already reach progressLayout.
		mWebView.setWebViewClient(new ErrorAwareWebViewClient(getActivity()));
		getActiveWebView().loadUrl(
				getArguments().getString("pageUrl"));
		return v;
	}

	/**
	 * Returns true only when going back in the history consumed the back key. Any other key, or
	 * back on the first page, returns false and leaves the event unhandled here.
	 */
	boolean onBackKey(View view, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			handled = true;
		}
		return handled;
	}

	@SuppressLint("AddJavascriptInterface")
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with no parent, so the layout's root gets no layout parameters from a
		// container.
		return inflater.inflate(R.layout.fragment_single_webview,
				null);
	}

	@Override
	public void onDetach() {
		if (getActivity() instanceof BaseActivity) {
			final BaseActivity activity = (BaseActivity)getActivity();
			// Removes the key listener set in onCreateView, so back presses no longer reach a web
			// view that is going away.
			activity.setOnKeyListener(null);
		}
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses whatever processing the web view can pause while the fragment is not in the
		// foreground.
		mWebView.onPause();
		eventReceiver.unregister();
	}

	@Override
	public void onResume() {
		mWebView.onResume();
		// A new receiver registers itself on every onResume(), and onPause() unregisters it.
		eventReceiver = new EventReceiver();
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		loaded = false;
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		final WebView webview = getActiveWebView();
		if (webview != null) {
			// Runs a script function inside the current page instead of reloading it.
			final String js = "javascript:M.pageReturnCallback()";
			webview.loadUrl(js);
		}
	}

	@Override
	public void onDestroy() {
		if (progressLayout != null) {
			// The web view is removed from progressLayout before destroy(), because a WebView is
			// expected to be out of the view hierarchy when it is destroyed.
			progressLayout.removeView(mWebView);
		}
		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	public WebView getActiveWebView() {
		return loaded ? mWebView : null;
	}

	/**
	 * Drives progressLayout from page events: progress on start, the net_setting error on a
	 * failure, and on finish either content or the error again.
	 */
	public class ErrorAwareWebViewClient extends ActivityWebViewClient {
		boolean errorShown = false;
		private String errorMessage;

		public ErrorAwareWebViewClient(Activity activity) {
			super(activity);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// A URL without "http" leaves progressLayout unchanged. errorShown keeps the error
			// view when a finish arrives within a second of an error, so the failed load's own
			// finish does not replace it with content.
			if (!TextUtils.isEmpty(url) && url.contains("http")) {
				if (errorShown){
					progressLayout.showError(errorMessage);
				}else {
					progressLayout.showContent();
				}
			}
			String title = mWebView.getTitle();
			// Null titles and titles of 20 or more characters are ignored. A 12-character title,
			// for example, becomes the fragment title.
			if (title != null && title.length() < 20) {
				SingleWebViewFragment.this.setTitle(title);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressLayout.showProgress();
		}

		@Override
		public void onReceivedError(WebView view, final int errorCode, String description,
									String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			errorMessage = description;
			errorMessage = SingleWebViewFragment.this.getString(R.string.net_setting);
			progressLayout.showError(errorMessage);
			errorShown = true;
			// errorShown is reset on the main thread after 1000 ms, so only a page finish within
			// that second shows the error again.
			final Handler handle = new Handler(Looper.getMainLooper());
			handle.postDelayed(() -> {
				errorShown = false;
			}, 1000);
		}
	}
	/**
	 * Registers with the default EventBus as soon as it is constructed. Because the subscription
	 * is sticky, it also receives a TokenPayload that was posted before it registered.
	 */
	public class EventReceiver {
		public EventReceiver() {
			EventBus.getDefault().register(this);
		}

		@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
		public void onEvent(TokenPayload payload) {
			// payload.token is loaded as a URL. The handler then unregisters as unregister() does,
			// so it handles only one payload per registration.
			final String url = payload.token;
			mWebView.loadUrl(url);
			// If the sticky payload stayed, the receiver created on the next onResume would get it
			// again and reload the same URL.
			EventBus.getDefault().removeStickyEvent(payload);
			EventBus.getDefault().unregister(this);
		}

		public void unregister() {
			EventBus.getDefault().unregister(this);
		}

	}
}
