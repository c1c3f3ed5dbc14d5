/*
 * Binds LoginActivity's phone and password inputs, the password eye toggle, the register button
 * and the login button from the source view, and sends login button clicks to target.login. Each
 * required lookup throws if its id is missing or the view has another type. unbind drops every
 * field reference, detaches the click listener and then lets the base binding clean up.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.PasswordEyeButton;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    /**
     * Kept so unbind can take the click listener off again, since that listener's anonymous class
     * holds the activity.
     */
    private View loginButtonView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
        target.registerButton = Utils.findRequiredViewAsType(source, R.id.register, "field 'registerButton'", Button.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEditText'", EditText.class);
        target.mPasswordEyeButton = Utils.findRequiredViewAsType(source, R.id.password_eye, "field 'mPasswordEyeButton'", PasswordEyeButton.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'login'");
        target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
        this.loginButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to
        // the view has run, so a fast double tap calls login only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to Button to match login(Button), and throws
                // with the given description if the cast fails.
                target.login(Utils.castParam(p0, "doClick", 0, "login", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Nulling this.target first makes a repeated unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordEditText = null;
        target.registerButton = null;
        target.phoneEditText = null;
        target.mPasswordEyeButton = null;
        target.loginButton = null;

        this.loginButtonView.setOnClickListener(null);
        this.loginButtonView = null;

        super.unbind();
    }
}
