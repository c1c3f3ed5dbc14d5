/*
 * Handles the SMS-code login answer for SMSLoginActivity. Success and failure both dismiss the
 * progress dialog. A success runs saveLogin, opens the intent it returns and closes the login
 * screen. saveLogin is static and is also what LoginActivity's password login uses. Both ways of
 * logging in therefore store the same record and open MainActivity with the same extras.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.UserLogin;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

/**
 * Answer to the SMS-code login: the login is kept and Main opens for the user; a refusal shows
 * the server's message.
 */
class LoginRequestCallback extends EngineCallback {
    private final SMSLoginActivity owner;

    LoginRequestCallback(SMSLoginActivity owner, Context context, String apiName, int requestId) {
        super(context, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        ProgressDialogHelper.dismiss();
        // The mobile number saved is taken from the screen's phone field when the answer arrives.
        owner.startActivity(saveLogin(owner, message, owner.phone.getText().toString()));
        owner.finish();
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        ProgressDialogHelper.dismiss();
        new AlertDialog.Builder(owner).setMessage(throwable.getMessage())
                .setPositiveButton(R.string.confirm, SmsLoginDialogClickListener.getInstance()).show();
    }

    /**
     * Keeps a login answer {userid, token}: the user id, the name, the encrypted token record
     * (lockType 0) and, for the direct calls, the session the engine logged in. Returns the
     * intent that opens Main as this user, with the page to go back to ("appidx") if any.
     */
    static Intent saveLogin(Activity owner, String message, String mobile) {
        // The answer's data must contain userid and token; both are read below without a check.
        UserLogin login = new Gson().fromJson(message, UserLogin.class);
        UserState.setUserId(login.data.userid);
        // The mobile number becomes the stored user name, the one the fingerprint unlock screen
        // later shows.
        MelveliaApplication.getInstance().preferences.username().put(mobile);
        LoginHelper.saveLoginRecord(owner, login.data.token, mobile, login.data.userid, false);
        // Cookies are reloaded after the record is saved, so requests that follow carry the new
        // session.
        ApiClient.getInstance(owner).loadCookies();
        // getStringExtra returns null when the starting intent had no "appidx", and null is then
        // passed on.
        return new Intent(owner, MainActivity.class).putExtra("guest", false).putExtra("loginSucceed", true)
                .putExtra("appidx", owner.getIntent().getStringExtra("appidx"));
    }
}
