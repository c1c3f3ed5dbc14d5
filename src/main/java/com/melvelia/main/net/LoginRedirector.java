/*
 * Abstract base for request callbacks bound to an Activity, a Fragment or a bare Context. It
 * delivers results only while the owning screen is alive. dispatchMessage leads to showMessage and
 * then onSuccess. dispatchError leads to redirectByCode, which calls onFailure and then, for code
 * 128, starts a re-authentication screen or a guest MainActivity.
 */
package com.melvelia.main.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.UserState;
import com.melvelia.main.ui.ConfirmFingerprintActivity;
import com.melvelia.main.ui.ConfirmGestureActivity;
import com.melvelia.main.ui.MainActivity;

public abstract class LoginRedirector {

    private Context context;
    private Activity activity;
    public ApiAction session;
    /**
     * When true, the dispatch methods deliver even to a finishing activity or a detached fragment.
     * redirectByCode still applies its own check before it navigates.
     */
    public boolean skipGuard = false;
    private Fragment fragment;

    public LoginRedirector(Activity activity, ApiAction session) {
        this.session = session;
        this.context = activity;
        this.activity = activity;
    }

    public LoginRedirector(Activity activity, ApiAction session, boolean skipGuard) {
        this.session = session;
        this.context = activity;
        this.skipGuard = skipGuard;
        this.activity = activity;
    }

    /**
     * context comes from getActivity() and may be null if the fragment is not attached. activity
     * stays null, so the checks rely on isAdded.
     */
    public LoginRedirector(Fragment fragment, ApiAction session) {
        this.session = session;
        this.context = fragment.getActivity();
        this.fragment = fragment;
    }

    /**
     * With neither activity nor fragment set, both dispatch methods always deliver.
     */
    public LoginRedirector(Context context, ApiAction session) {
        this.session = session;
        this.context = context;
    }

    void dispatchMessage(final String message) {
        if (activity != null || fragment != null) {
            // Delivery needs skipGuard, a non-finishing activity or an added fragment. For
            // example, a finishing activity with skipGuard false drops the message silently.
            if (skipGuard || activity != null && !activity.isFinishing()
                    || fragment != null && fragment.isAdded()) {
                showMessage(message);
            }
        } else {
            showMessage(message);
        }
    }

    public void dispatchError(final int code, Throwable throwable) {
        if (activity != null || fragment != null) {
            if (skipGuard || activity != null && !activity.isFinishing()
                    || fragment != null && fragment.isAdded()) {
                redirectByCode(code, throwable);
            }
        } else {
            redirectByCode(code, throwable);
        }
    }

    protected void showMessage(String message) {
        onSuccess(message);
    }

    /**
     * The newer callbacks' hooks: onSuccess gets what showMessage gets; onFailure runs first in
     * redirectByCode.
     */
    protected void onSuccess(String message) {
    }

    protected void onFailure(int code, Throwable throwable) {
    }

    protected void redirectByCode(int code, Throwable throwable) {
        // onFailure runs before the liveness check, so subclasses see every dispatched error even
        // when no screen is started.
        onFailure(code, throwable);
        if ((activity == null || !activity.isFinishing())
                && (fragment == null || fragment.isAdded())) {
            // Only code 128 navigates. It checks isLoggedIn first, then isVerified, and otherwise
            // opens MainActivity with guest set to true. Any other code stops after onFailure.
            switch (code) {
                case 128:// 需要重新登录
                    if (UserState.isLoggedIn()) {
                        context.startActivity(new Intent(context, ConfirmGestureActivity.class));
                    } else if (UserState.isVerified()) {
                        context.startActivity(new Intent(context, ConfirmFingerprintActivity.class));
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("guest", true);
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    public int hashCode() {
        // Delegates to session, so session must be non-null whenever this object is hashed, for
        // example as a map key.
        return session.hashCode();
    }

}
