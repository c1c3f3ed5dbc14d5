/*
 * Logs in with a phone number and a one-time code sent by SMS or voice call. onCreate takes two
 * ids from the shared RequestCounter and enqueues callbacks for login and for code requests. It
 * then builds one validator for phone plus code and another for the phone alone, whose listeners
 * lead to requestSmsCode, showCaptchaDialog or submitLogin. Buttons, the menu, goPass and goWechat
 * open RegisterActivity, LoginActivity or WechatLoginActivity. A code delivered over EventBus
 * fills the code field.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Button;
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
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMSLoginActivity extends BaseActivity {

  @BindView(R.id.phone)
  EditText phone;
  @BindView(R.id.password)
  EditText code;
  @BindView(R.id.login_btn)
  Button loginButton;
  VerifyButton verifyButton;
  TextView listen;
  Button registerButton;
  /** Set while the phone check runs for a voice code instead of an SMS. */
  private boolean voice;
  private Validator loginValidator;
  private Validator phoneValidator;
  /**
   * Set in prepareRequestIds; login calls use loginRequestId and every code request uses
   * smsRequestId.
   */
  private int loginRequestId;
  private int smsRequestId;
  private LoginFormFields loginForm;
  private LoginPhoneForm phoneForm;
  CaptchaCodeDialog captchaDialog;
  android.support.v7.app.AlertDialog captchaAlert;

  /**
   * Public with a single View parameter, the signature a layout onClick attribute needs; opens
   * LoginActivity and keeps this one.
   */
  public void goPass(View view) {
    Intent intent = new Intent(context, LoginActivity.class);
    startActivity(intent);
  }

  public void goWechat(View view) {
    startActivity(new Intent(context, WechatLoginActivity.class));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sms_login;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setEventBusEnabled(true);
    super.onCreate(savedInstanceState);
    // Runs before initValidators and before any request, since every request sends the ids set
    // here.
    prepareRequestIds();
    initValidators();
    if (mToolbar != null) {
      mToolbar.setBackgroundColor(0);
    }

    verifyButton.setValidClickCallback(SmsLoginVerifyListener.create(this));
    // voice is true only during validate(), so requestSmsCode uses the voice endpoint only if the
    // phone listener runs before validate returns.
    listen.setOnClickListener(view -> {
      voice = true;
      validatePhoneForm(view);
      voice = false;
    });
    code.setOnEditorActionListener(SmsLoginEditorActionListener.create(this));
    // Opens RegisterActivity, as the register menu item does.
    registerButton.setOnClickListener(view -> startActivity(new Intent(context, RegisterActivity.class)));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_register, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case R.id.register:
        startActivity(new Intent(context, RegisterActivity.class));
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  @OnClick(R.id.login_btn)
  public void login(Button button) {
    if (loginValidator != null) {
      loginValidator.validate();
    }
  }

  final void showCaptchaDialog() {
    captchaDialog = new CaptchaCodeDialog(context);
    // The null listener only makes the dialog create its button. The listener set after show
    // bypasses the dialog's handling, which keeps it open when a code is rejected.
    captchaDialog.getBuilder()
            .setPositiveButton(R.string.confirm, null);
    captchaAlert = captchaDialog.getBuilder().create();
    captchaAlert.show();
    // getButton returns the button only after show(), so this line must follow it.
    captchaAlert.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> verifyCaptchaAndSendSms(view));
  }

  private void prepareRequestIds() {
    EngineClient userApiClient = ApiClientProvider.get(context);
    // Pre-increment draws the next value from the counter shared with RegisterActivity; with count
    // at 3, this gets 4 and smsRequestId gets 5.
    loginRequestId = ++RequestCounter.count;
    userApiClient.enqueue(new LoginRequestCallback(this, context, "login", loginRequestId));

    EngineClient smsApiClient = ApiClientProvider.get(context);
    smsRequestId = ++RequestCounter.count;
    smsApiClient.enqueue(new LoginSmsRequestCallback(this, context, "requestSmsVerify", smsRequestId));
  }

  private void initValidators() {
    loginForm = new LoginFormFields(this);
    loginForm.phone = phone;
    loginForm.code = code;
    ButtonEnabler.bind(this.loginButton, loginForm.phone, loginForm.code);
    loginValidator = new Validator(loginForm);
    loginValidator.setValidationListener(new LoginFormValidationListener(this));

    phoneForm = new LoginPhoneForm(this);
    phoneForm.phone = phone;
    phoneValidator = new Validator(phoneForm);
    phoneValidator.setValidationListener(new LoginPhoneValidationListener(this));
  }

  void validatePhoneForm(View view) {
    if (phoneValidator != null) {
      phoneValidator.validate();
    }
  }

  final void requestSmsCode() {
    EngineClient apiClient = ApiClientProvider.get(context);
    // reason login_with_sms sets this request apart from the register flow's reason;
    // Long.parseLong throws on empty or non-digit phone text.
    Map<String, Object> btwArgs = ImmutableMap.<String, Object>of(
            "mobile", Long.parseLong(phoneForm.phone.getText().toString()),
            "reason", "login_with_sms");
    // Either endpoint goes under smsRequestId, the id of the callback enqueued for
    // requestSmsVerify.
    apiClient.request(voice ? "requestVoiceVerify" : "requestSmsVerify", smsRequestId, RequestParams.create(smsRequestId, btwArgs));
    verifyButton.setEnabled(false);
  }

  private void verifyCaptchaAndSendSms(View view) {
    if (false) {
      captchaAlert.dismiss();
    }
    // Exactly four characters pass; any other length shows a toast and leaves the dialog open.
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
            "reason", "login_with_sms");
    // Always the SMS endpoint, regardless of voice, with the captcha added to mobile and reason.
    apiClient.request("requestSmsVerify", smsRequestId, RequestParams.create(smsRequestId, btwArgs));
    verifyButton.setEnabled(false);
  }

  final void submitLogin() {
    EngineClient apiClient = ApiClientProvider.get(context);
    // The phone goes as a number under name and the SMS code under password, with type fixed at s.
    Map<String, Object> norArgs = ImmutableMap.<String, Object>of(
            "type", "s",
            "name", Long.parseLong(loginForm.phone.getText().toString()),
            "password", loginForm.code.getText().toString());
    apiClient.request("login", loginRequestId, RequestParams.create(loginRequestId, norArgs));
    // Shown after the login request call returns.
    ProgressDialogHelper.show(context,R.string.loading_);
  }

  /**
   * Main-thread delivery lets the field be set directly, overwriting any typed code.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessagePayload payload) {
    code.setText(payload.captcha);
  }
}
