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
import com.melvelia.main.net.RequestParams;
import com.melvelia.main.payload.ContextRequest;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.fragment.FixedEmptyFragment;
import com.melvelia.main.ui.fragment.FixedFullFragment;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * Fills content_frame with FixedFullFragment or FixedEmptyFragment depending on the user's fixed
 * data. It re-requests that data when it becomes visible or resumes.
 */
@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class CustomerFragment extends BaseHomeFragment {

    int contentFrameId = R.id.content_frame;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_new_fixed, container, false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public void a(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_fixed, menu);
        super.a(menu, menuInflater);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        loadFixedData();
    }

    private void loadFixedData() {
        ContextRequest request = new ContextRequest(f(), new LoginRedirector(this, ApiAction.GetUserFixed) {

            @Override
            protected void redirectByCode(int i, Throwable throwable) {
            }

            @Override
            protected void showMessage(String s) {
                NewUserFixed userFixed = (NewUserFixed) NBSGsonInstrumentation.fromJson(new Gson(), s, NewUserFixed.class);
                Bundle extras = new Bundle();
                // Any history count, a non-empty list or a positive total counts as having data.
                // For example, historyCount 0, list null and total 0 shows FixedEmptyFragment.
                // Parsed data must not be null here.
                if (userFixed.data.historyCount > 0 || (userFixed.data.list != null && userFixed.data.list.size() > 0) || userFixed.data.total > 0) {
                    // Only the full fragment receives the parsed data; the empty fragment gets no
                    // arguments.
                    extras.putSerializable("NewUserFixed", userFixed);
                    Fragment fragment = Fragment.instantiate(CustomerFragment.this.f(), FixedFullFragment.class.getName(), extras);
                    CustomerFragment.this.i()
                            .a()
                            .b(contentFrameId, fragment)
                            .e();
                } else {
                    Fragment fragment = Fragment.instantiate(
                            CustomerFragment.this.f(),
                            FixedEmptyFragment.class.getName()
                    );
                    CustomerFragment.this.i()
                            .a()
                            .b(contentFrameId, fragment)
                            .e();
                }
            }
        });
        sendRequest(request);
    }

    @Override
    public boolean a(MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {
            case R.id.menu_fixed:
                WebNavigator.startWebView(f(), AppUrls.FIXED_MENU_URL);
                break;
            default:
                break;
        }
        boolean handled = super.a(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void e(boolean isVisibleToUser) {
        super.e(isVisibleToUser);
        // Sent only when the fragment becomes visible and f() is non-null.
        if (isVisibleToUser && f() != null) {
            // This is the same request q() sends, so becoming visible and resuming can each send
            // it.
            ScopedScriptEvent scopedScriptEvent = new ScopedScriptEvent(
                    f(),
                    ApiAction.GetUserFixed,
                    RequestParams.create(ApiAction.GetUserFixed, com.google.common.collect.g.a("fillEmptyList", false))
            );
            sendRequest(scopedScriptEvent);
        }
    }

    @Override
    public void q() {
        super.q();
        // MainActivity.skipRefresh suppresses only this resume request; the visibility request
        // above is not affected.
        if (!MainActivity.skipRefresh) {
            ScopedScriptEvent scopedScriptEvent = new ScopedScriptEvent(
                    f(),
                    ApiAction.GetUserFixed,
                    RequestParams.create(ApiAction.GetUserFixed, com.google.common.collect.g.a("fillEmptyList", false))
            );
            sendRequest(scopedScriptEvent);
        }
    }
}
