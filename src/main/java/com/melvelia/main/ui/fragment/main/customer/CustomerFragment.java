/*
 * Fragment that asks for the user's fixed data once it is created and shows one of two child
 * fragments inside content_frame, depending on whether the reply holds any records. It also sends
 * a GetUserFixed script request whenever it becomes visible or resumes, unless
 * MainActivity.skipAssetsRefresh is set. Its options menu holds one item, and that item opens a
 * web page.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.db.model.NewUserFixed;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.fragment.FixedEmptyFragment;
import com.melvelia.main.ui.fragment.FixedFullFragment;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class CustomerFragment extends BaseHomeFragment {

    /**
     * Id of the container in activity_new_fixed where each reply puts its child fragment.
     */
    int contentFrameId = R.id.content_frame;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_new_fixed, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates menu_fixed first, so the menu_fixed case in onOptionsItemSelected has an item
        // to match.
        menuInflater.inflate(R.menu.menu_fixed, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called and the menu_fixed item never
        // shows.
        setHasOptionsMenu(true);
        loadFixedData();
    }

    private void loadFixedData() {
        // The request is built around a LoginRedirector for ApiAction.GetUserFixed. Its two
        // overrides decide what happens to the reply.
        RegisterCallbackEvent request = new RegisterCallbackEvent(getActivity(), new LoginRedirector(this, ApiAction.GetUserFixed) {

            @Override
            protected void redirectByCode(int i, Throwable throwable) {
            }

            @Override
            protected void showMessage(String s) {
                // The string s is parsed as JSON into NewUserFixed. userFixed.data must be
                // non-null, because the checks below read it without testing it.
                NewUserFixed userFixed = (NewUserFixed) NBSGsonInstrumentation.fromJson(new Gson(), s, NewUserFixed.class);
                Bundle extras = new Bundle();
                // Any one of the three values is enough to choose the full view. For example,
                // historyCount 0, a null list and total 0 lead to the empty view, while a list
                // with two items leads to the full view.
                if (userFixed.data.historyCount > 0 || (userFixed.data.list != null && userFixed.data.list.size() > 0) || userFixed.data.total > 0) {
                    // Only the full view gets the parsed object, under the key "NewUserFixed".
                    extras.putSerializable("NewUserFixed", userFixed);
                    Fragment fragment = Fragment.instantiate(CustomerFragment.this.getActivity(), FixedFullFragment.class.getName(), extras);
                    // replace removes whatever child is already in contentFrameId, so a later
                    // reply swaps the view rather than stacking another one on top.
                    CustomerFragment.this.getChildFragmentManager()
                            .beginTransaction()
                            .replace(contentFrameId, fragment)
                            .commit();
                } else {
                    // The empty view is created without arguments.
                    Fragment fragment = Fragment.instantiate(
                            CustomerFragment.this.getActivity(),
                            FixedEmptyFragment.class.getName()
                    );
                    CustomerFragment.this.getChildFragmentManager()
                            .beginTransaction()
                            .replace(contentFrameId, fragment)
                            .commit();
                }
            }
        });
        postEvent(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The enter call and the exit call bracket the whole handler, and the exit call runs
        // before the return.
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {
            case R.id.menu_fixed:
                // Other item ids reach super without any action here.
                WebNavigator.startWebView(getActivity(), AppUrls.FIXED_MENU_URL);
                break;
            default:
                break;
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sent only when the fragment becomes visible and getActivity() is non-null.
        if (isVisibleToUser && getActivity() != null) {
            // This is the same request onResume sends, so becoming visible and resuming can each send
            // it.
            ScopedScriptEvent scopedScriptEvent = new ScopedScriptEvent(
                    getActivity(),
                    ApiAction.GetUserFixed,
                    EngineWebView.create(ApiAction.GetUserFixed, com.google.common.collect.ImmutableMap.of("fillEmptyList", false))
            );
            postEvent(scopedScriptEvent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this flag is set, resuming does not refresh the data, but becoming visible through
        // setUserVisibleHint still does.
        if (!MainActivity.skipAssetsRefresh) {
            ScopedScriptEvent scopedScriptEvent = new ScopedScriptEvent(
                    getActivity(),
                    ApiAction.GetUserFixed,
                    EngineWebView.create(ApiAction.GetUserFixed, com.google.common.collect.ImmutableMap.of("fillEmptyList", false))
            );
            postEvent(scopedScriptEvent);
        }
    }
}
