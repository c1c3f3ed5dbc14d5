/*
 * Password login screen. onCreate takes a fresh request id from the shared counter and registers
 * the callback for "login" under that id. login later sends its request with the same id, so the
 * answer reaches this screen's callback. The callback must be registered before the first request.
 * Both answers dismiss the progress dialog that login shows. A success saves the login through
 * LoginRequestCallback.saveLogin, opens the intent it returns and closes this screen.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.ui.widget.PasswordEyeButton;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.ButtonEnabler;

/**
 * Password login (type "p"). A success keeps the login and opens Main as the user; a refusal
 * shows the server's message.
 */
public class LoginActivity extends BaseActivity {
    EditText passwordEditText;
    Button registerButton;
    EditText phoneEditText;
    PasswordEyeButton mPasswordEyeButton;
    Button loginButton;
    /**
     * The same id ties the registered callback to every request this screen sends.
     */
    private int loginRequestId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pre-increment gives each screen instance a new id from the shared static counter: a
        // count of 7 gives this screen 8.
        loginRequestId = ++RequestCounter.count;
        ApiClientProvider.get(context).enqueue(new EngineCallback(context, "login", loginRequestId) {
            @Override
            protected void onSuccess(String message) {
                ProgressDialogHelper.dismiss();
                // The mobile number saved is the field's text when the answer arrives, read then
                // from the phone field.
                startActivity(LoginRequestCallback.saveLogin(LoginActivity.this, message, phoneEditText.getText().toString()));
                finish();
            }

            @Override
            protected void onFailure(int code, Throwable throwable) {
                ProgressDialogHelper.dismiss();
                // The failure dialog shows the throwable's message whatever the failure code.
                new AlertDialog.Builder(LoginActivity.this).setMessage(throwable.getMessage())
                        .setPositiveButton(R.string.confirm, LoginDialogClickListener.getInstance()).show();
            }
        });
        ButtonEnabler.bind(loginButton, phoneEditText, passwordEditText);
        mPasswordEyeButton.setPasswordEyeCallback(LoginPasswordToggleListener.create(this));
        passwordEditText.setOnEditorActionListener(LoginEditorActionListener.create(this));
        registerButton.setOnClickListener(view -> startActivity(new Intent(context, RegisterActivity.class)));
    }

    public void login(Button button) {
        // The request sends type "p", the phone text as "name" and the password text. Empty fields
        // go through as empty strings.
        ApiClientProvider.get(context).request("login", loginRequestId, RequestParams.create(loginRequestId,
                ImmutableMap.of("type", "p", "name", phoneEditText.getText().toString(),
                        "password", passwordEditText.getText().toString())));
        ProgressDialogHelper.show(context, R.string.loading_);
    }

    public void goSms(View view) {
        // The current intent's extras are copied, so a return page such as "appidx" reaches the
        // SMS login as well.
        startActivity(new Intent(context, SMSLoginActivity.class).putExtras(getIntent()));
    }

    /** Shows or hides a password field's text; the cursor stays where it was. */
    static void showPassword(EditText field, boolean visible) {
        // Changing the transformation method resets the text and moves the cursor, so its end
        // position is read first and restored after. A null transformation shows the password as
        // plain text.
        int selection = field.getSelectionEnd();
        field.setTransformationMethod(visible ? null : new PasswordTransformationMethod());
        field.setSelection(selection);
    }
}
