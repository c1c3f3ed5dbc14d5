/*
 * Builds a menu screen from a JSON list of grouped items, drawing a cached copy at once and
 * refreshing it from the network. onCreate registers the response handler for the list request,
 * and onCreateView draws the preference cache if it has one, then posts the request. The handler
 * stores every successful response in the cache but draws it only when nothing was drawn from the
 * cache. Each item becomes a text view with a position-based background and a click that goes to
 * login or the web client.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestType;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.MoreList;
import com.melvelia.main.request.RequestCallback;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.task.RequestTask;
import com.melvelia.main.task.ResponseTask;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.util.UrlMapper;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MoreFragment extends BaseFragment {

    @BindView(R.id.root)
    LinearLayout mLinearLayout;

    // Set when no cached list was available, so the fresh response must be rendered.
    private boolean pendingRender = false;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        // Read with a null default; TextUtils.isEmpty treats both null and an empty string as no
        // cache.
        String cached = MelveliaApplication.getInstance().preferences.moreList().get(null);
        if (TextUtils.isEmpty(cached)) {
            pendingRender = true;
        } else {
            renderList(cached);
        }
        // Posted on every view creation, even when a cache was drawn, so the stored copy is
        // refreshed for the next time.
        postEvent(new RequestTask(getActivity(), RequestType.RequestUserMoreList, EngineWebView.build(RequestType.RequestUserMoreList, null)));

        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so this handler is registered before the request is
        // posted.
        requestMoreList();
    }

    private void requestMoreList() {
        postEvent(new ResponseTask(getActivity(), new RequestCallback(MoreFragment.this, RequestType.RequestUserMoreList) {
            @Override
            protected void onSuccess(String response) {
                // Every success overwrites the cache; if the view already shows an older cached
                // list, that list stays until the view is created again.
                MelveliaApplication.getInstance().preferences.moreList().put(response);
                if (pendingRender) {
                    renderList(response);
                }
            }

            @Override
            protected void onFailure(int code, Throwable t) {
                super.onFailure(code, t);
                String cached = MelveliaApplication.getInstance().preferences.moreList().get(null);
                // On failure the cache is read again and drawn if present and not drawn at view
                // creation; with no cache the host activity is finished.
                if (cached != null) {
                    if (pendingRender) {
                        renderList(cached);
                    }
                } else {
                    MoreFragment.this.getActivity().finish();
                }
            }
        }));
    }

    private void renderList(String response) {
        Gson gson = new Gson();
        // gson is always a Gson here, so parsing always goes through the instrumented fromJson.
        MoreList result = !(gson instanceof Gson) ? gson.fromJson(response, MoreList.class)
                : NBSGsonInstrumentation.fromJson(gson, response, MoreList.class);
        // data.list holds rows of items; each inner list becomes one row layout, added after
        // whatever the root already contains.
        for (int i = 0; i < result.data.list.size(); i++) {
            LinearLayout rowLl = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_more_list, mLinearLayout, false);
            for (int j = 0; j < result.data.list.get(i).size(); j++) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_more_list_item, rowLl, false);
                tv.setText(result.data.list.get(i).get(j).text);
                rowLl.addView(tv);
                // Backgrounds go by position: a lone item gets top_bt_line, while in a row of
                // three index 0 keeps the layout's own background, index 1 gets top_gap_short and
                // index 2 gets top_bt_gap_short.
                int len = result.data.list.get(i).size();
                if (len == 1) {
                    tv.setBackgroundResource(R.drawable.top_bt_line);
                } else {
                    if (j == len - 1) {
                        tv.setBackgroundResource(R.drawable.top_bt_gap_short);
                    } else if (j >= 1) {
                        tv.setBackgroundResource(R.drawable.top_gap_short);
                    }
                }
                bindClick(tv, result.data.list.get(i).get(j));
            }
            mLinearLayout.addView(rowLl);
        }
    }

    private void bindClick(TextView tv, MoreList.DataBean.ListBean listBean) {
        tv.setOnClickListener(MoreItemClickListener.create(this, listBean));
    }

    // Items that need an account send guests to login; everything else opens through the web client.
    static void onMoreItemClick(MoreFragment fragment, MoreList.DataBean.ListBean bean, View view) {
        // The login screen gets the encoded path of the item's link under "appidx".
        if (bean.user && MainActivity.guestMode) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            Bundle bundle = new Bundle();
            // The link is built into a full URL, reduced to its path and passed through
            // UrlMapper.buildFloatUrl; only that result goes to the login screen.
            bundle.putString("appidx", UrlMapper.buildFloatUrl(UrlHelper.toPath(UrlHelper.buildUrl(bean.link))));
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            // The web client gets the built URL with a null WebView argument, so the URL is its
            // only input.
            new ActivityWebViewClient(fragment.getActivity()).shouldOverrideUrlLoading(null, UrlHelper.buildUrl(bean.link));
        }
    }

}
