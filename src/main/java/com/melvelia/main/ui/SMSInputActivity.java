/*
 * Shows the "title" and "content" extras and wraps the input widget's field in an SMSInputForm,
 * which Saripaar's Validator checks. The result goes to SMSInputValidationListener. The button
 * action and a posted start-up task come from SmsInputClickListener and SmsInputRunnable.
 * MessagePayload events from EventBus overwrite the field with their captcha.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;
import com.melvelia.main.R;
import com.melvelia.main.payload.MessagePayload;
import com.mobsandgeeks.saripaar.Validator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Modal step that asks for an SMS code or a password ("title" and "content" extras) and returns
 * it as "pwd". A code read from an incoming SMS fills the field.
 */
public class SMSInputActivity extends BaseActivity {
    TextView title;
    TextView content;
    FloatingLabelEditTextButton password;
    SMSInputForm passwordForm;
    private Validator validator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        setEventBusEnabled(true);
        super.onCreate(savedInstanceState);
        // The title, content and password views are used only after super.onCreate returns, so
        // they must be set by then.
        title.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
        passwordForm = new SMSInputForm();
        // The form holds the EditText inside the floating-label widget, so the @NotEmpty rule
        // checks the text the user actually typed.
        passwordForm.passwordField = password.getInputWidget();
        validator = new Validator(passwordForm);
        validator.setValidationListener(new SMSInputValidationListener(this));
        password.setButtonOnClickListener(SmsInputClickListener.create(this));
        // View.post runs the task only once the view is attached and laid out.
        password.post(SmsInputRunnable.create(this));
    }

    /**
     * Validation reports to SMSInputValidationListener; this method returns nothing itself.
     */
    void confirm(View view) {
        validator.validate();
    }

    void showKeyboard() {
        passwordForm.passwordField.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(passwordForm.passwordField, 0);
    }

    static void finishAfterValidation(SMSInputActivity activity) {
        activity.finish();
    }

    /**
     * MAIN thread mode is needed because setText must run on the UI thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessagePayload payload) {
        // Replaces whatever the user has already typed.
        passwordForm.passwordField.setText(payload.captcha);
    }
}
