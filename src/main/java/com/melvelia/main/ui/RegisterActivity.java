/*
 * Runs phone-number registration: the user asks for an SMS or voice code, types it, and submits
 * phone and code to the register API. onCreate takes two request ids from the shared
 * RequestCounter and enqueues a callback for each. It then builds two Saripaar validators, one for
 * the whole form and one for the phone alone, whose listeners lead to requestSmsCode,
 * showCaptchaDialog or submitRegister. Every request reuses those ids, so prepareRequestIds must
 * run before any of them. A code delivered over EventBus is written straight into the code field.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.R;
import com.melvelia.main.api.EngineClient;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.payload.MessagePayload;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.ui.widget.VerifyButton;
import com.melvelia.main.util.ButtonEnabler;
import com.melvelia.main.util.CaptchaCodeDialog;
import com.melvelia.main.util.FragmentNavigator;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText code;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.login_btn)
    Button loginButton;
    TextView listen;
    VerifyButton verifyButton;
    /** Set while the phone check runs for a voice code instead of an SMS. */
    private boolean voice;
    private Validator registerValidator;
    private Validator phoneValidator;
    /**
     * Set once in prepareRequestIds. Every register call carries registerRequestId, and every SMS
     * or voice code call carries smsRequestId.
     */
    private int registerRequestId;
    private int smsRequestId;
    private LoginFormFields registerForm;
    private LoginPhoneForm phoneForm;
    /**
     * Both are recreated on each showCaptchaDialog; verifyCaptchaAndSendSms and
     * requestSmsCodeWithCaptcha read the typed captcha from captchaDialog.
     */
    CaptchaCodeDialog captchaDialog;
    android.support.v7.app.AlertDialog captchaAlert;

    /**
     * Only starts validation of phone and code; the result goes to RegisterFormValidationListener,
     * and nothing happens if initValidators has not run.
     */
    @OnClick(R.id.login_btn)
    public void login(Button button) {
        if (registerValidator != null) {
            registerValidator.validate();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned on ahead of super.onCreate; onEvent below only works while the activity receives
        // EventBus events.
        setEventBusEnabled(true);
        super.onCreate(savedInstanceState);
        // Must precede any request, since requestSmsCode, requestSmsCodeWithCaptcha and
        // submitRegister all send the ids set here.
        prepareRequestIds();
        initValidators();
        
        if (mToolbar != null) {
            // Colour 0 is fully transparent ARGB, so the toolbar shows whatever lies behind it.
            mToolbar.setBackgroundColor(0);
        }

        verifyButton.setValidClickCallback(RegisterVerifyButtonListener.create(this));
        // voice is true only while validate() runs, so requestSmsCode picks the voice endpoint
        // only if the phone listener is called before validate returns.
        listen.setOnClickListener(view -> {
            voice = true;
            validatePhoneForm(view);
            voice = false;
        });
        code.setOnEditorActionListener(RegisterEditorActionListener.create(this));

        setupLicenseLink();
    }

    private void setupLicenseLink() {
        String licenseText = getResources().getString(R.string.license);
        SpannableStringBuilder style = new SpannableStringBuilder(licenseText);
        // The span runs from the opening 《 through the closing 》 inclusive; for 同意《用户协议》 that is
        // start 2, end 8. If either bracket is missing, indexOf gives -1 and setSpan throws.
        style.setSpan(new LicenseLinkSpan(this), licenseText.indexOf("《"), licenseText.indexOf("》") + 1, 0);
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable span.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style, TextView.BufferType.SPANNABLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.login:
                // Opens LoginActivity and leaves this activity on the back stack.
                startActivity(new Intent(context, LoginActivity.class));
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    final void showCaptchaDialog() {
        captchaDialog = new CaptchaCodeDialog(context);
        // A null listener is set only so the dialog creates the button. The real listener is
        // attached after show and bypasses the dialog's own handling, so the dialog stays open
        // when a code is rejected.
        captchaDialog.getBuilder()
                .setPositiveButton(R.string.confirm, null);
        captchaAlert = captchaDialog.getBuilder().create();
        captchaAlert.show();
        // getButton returns the button only after show(), so this line must follow it.
        captchaAlert.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> verifyCaptchaAndSendSms(view));
    }

    private void prepareRequestIds() {
        EngineClient userApiClient = ApiClientProvider.get(context);
        // Pre-increment gives a fresh id from the counter that SMSLoginActivity also uses; with
        // count at 5, this gets 6 and smsRequestId gets 7.
        registerRequestId = ++RequestCounter.count;
        // The callback is enqueued with the same method name and id that submitRegister later
        // passes to request.
        userApiClient.enqueue(new RegisterRequestCallback(this, context, "register", registerRequestId));

        EngineClient smsApiClient = ApiClientProvider.get(context);
        smsRequestId = ++RequestCounter.count;
        smsApiClient.enqueue(new RegisterSmsRequestCallback(this, context, "requestSmsVerify", smsRequestId));
    }

    private void initValidators() {
        registerForm = new LoginFormFields(this);
        registerForm.phone = phone;
        registerForm.code = code;
        ButtonEnabler.bind(this.loginButton, registerForm.phone, registerForm.code);
        registerValidator = new Validator(registerForm);
        registerValidator.setValidationListener(new RegisterFormValidationListener(this));

        // This form holds only the phone field, so a code can be requested before anything is
        // typed into the code field.
        phoneForm = new LoginPhoneForm(this);
        phoneForm.phone = phone;
        phoneValidator = new Validator(phoneForm);
        phoneValidator.setValidationListener(new RegisterPhoneValidationListener(this));
    }

    void validatePhoneForm(View view) {
        if (phoneValidator != null) {
            phoneValidator.validate();
        }
    }

    final void requestSmsCode() {
        EngineClient apiClient = ApiClientProvider.get(context);
        // The phone is sent as a number; Long.parseLong throws NumberFormatException on empty or
        // non-digit text.
        Map<String, Object> btwArgs = ImmutableMap.<String, Object>of(
                "mobile", Long.parseLong(phoneForm.phone.getText().toString()),
                "reason", "register");
        // The voice and SMS endpoints share smsRequestId and the callback enqueued under it.
        apiClient.request(voice ? "requestVoiceVerify" : "requestSmsVerify", smsRequestId, RequestParams.create(smsRequestId, btwArgs));
        verifyButton.setEnabled(false);
    }

    private void verifyCaptchaAndSendSms(View view) {
        if (false) {
            captchaAlert.dismiss();
        }
        // Exactly four characters are required; any other length only shows a toast, and the
        // dialog stays open for another try.
        if (captchaDialog.getCode().length() != 4)
            Toast.makeText(context, getResources().getString(R.string.captcha_code_format_fail), Toast.LENGTH_SHORT).show();
        else {
            requestSmsCodeWithCaptcha();
        }
    }

    private void requestSmsCodeWithCaptcha() {
        EngineClient apiClient = ApiClientProvider.get(context);
        Map<String, Object> btwArgs = ImmutableMap.<String, Object>of(
                "captcha_code", captchaDialog.getCode(),
                "mobile", Long.parseLong(phoneForm.phone.getText().toString()),
                "reason", "register");
        // Always the SMS endpoint, whatever voice holds, with the typed captcha added to the usual
        // mobile and reason.
        apiClient.request("requestSmsVerify", smsRequestId, RequestParams.create(smsRequestId, btwArgs));
        verifyButton.setEnabled(false);
    }

    final void submitRegister() {
        // The channel decides the payload: "release" sends only mobile and code, and any other
        // channel also sends its own name as cid.
        String registerChannel = FragmentNavigator.getChannel(this);
        EngineClient apiClient = ApiClientProvider.get(context);
        if (registerChannel.equals("release")) {
            Map<String, Object> norArgs = ImmutableMap.<String, Object>of(
                    "mobile", Long.parseLong(registerForm.phone.getText().toString()),
                    "sms_verify_code", registerForm.code.getText().toString());
            apiClient.request("register", registerRequestId,
                    RequestParams.create(registerRequestId, norArgs));
        } else {
            Map<String, Object> norArgs = ImmutableMap.<String, Object>of(
                    "mobile", Long.parseLong(registerForm.phone.getText().toString()),
                    "sms_verify_code", registerForm.code.getText().toString(),
                    "cid", registerChannel);
            apiClient.request("register", registerRequestId,
                    RequestParams.create(registerRequestId, norArgs));
        }
        // The progress dialog appears after the request call returns.
        ProgressDialogHelper.show(context,R.string.register_);
    }

    /**
     * Runs on the main thread so the field can be set directly; it replaces whatever the user had
     * typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessagePayload payload) {
        code.setText(payload.captcha);
    }
}
