/*
 * Binds RegisterActivity's phone and code inputs, the tv checkbox, the listen text, the verify
 * button and the login button from the source view, and sends login button clicks to target.login.
 * The code field comes from R.id.password and listen from R.id.voice. unbind clears every field,
 * takes the listener off the login view and then runs the base cleanup.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.VerifyButton;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegisterActivity target;

    /**
     * Kept so unbind can detach the click listener, whose anonymous class holds the activity.
     */
    private View loginButtonView;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.password, "field 'code'", EditText.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'login'");
        target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
        this.loginButtonView = view;
        // The debouncing listener ignores further clicks until a runnable it posts to the view has
        // run, so rapid taps call login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to Button for login(Button), and throws with
                // the given description if the cast fails.
                target.login(Utils.castParam(p0, "doClick", 0, "login", 0, Button.class));
            }
        });
        target.listen = Utils.findRequiredViewAsType(source, R.id.voice, "field 'listen'", TextView.class);
        target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verifyButton'", VerifyButton.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // this.target is nulled before the fields, so any second unbind call stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.code = null;
        target.tv = null;
        target.loginButton = null;
        target.listen = null;
        target.verifyButton = null;

        this.loginButtonView.setOnClickListener(null);
        this.loginButtonView = null;

        super.unbind();
    }
}
