/*
 * Lets the user set an account password typed twice, after a setUserPassword callback is enqueued
 * under a fresh RequestCounter id. When confirm is called, Saripaar checks the two annotated
 * fields, requiring at least 6 characters and equal values, and reports to
 * PasswordValidationListener. The annotated fields are aliases filled from the bound views in
 * onCreate, so the validator, ButtonEnabler and the visibility toggle all work on the same two
 * EditTexts. The skip menu item finishes the screen without sending a password.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.api.EngineClient;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.ui.widget.PasswordEyeButton;
import com.melvelia.main.util.ButtonEnabler;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivity extends BaseActivity {

    /**
     * Not bound by ButterKnife. onCreate fills this from the bound field, and validate needs that
     * done first.
     */
    @Password(messageResId = R.string.password_too_short, min = 6)
    EditText passwordInput;
    @BindView(R.id.password)
    EditText passwordEditText1;
    @ConfirmPassword(messageResId = R.string.password_no_match)
    EditText confirmInput;
    @BindView(R.id.password2)
    EditText passwordEditText2;
    @BindView(R.id.confirm)
    Button confirm;
    PasswordEyeButton passwordEyeButton;
    PasswordEyeButton confirmEyeButton;
    private Validator validator;
    /**
     * Drawn from the shared counter in prepareRequestId; the setUserPassword callback is enqueued
     * under it.
     */
    int requestId;
    /**
     * True while both fields show plain text; togglePasswordVisibility flips it together with the
     * icon.
     */
    private boolean passwordVisible = false;

    /**
     * Switches both fields together, not only the one whose button was tapped; view must be an
     * ImageButton for the icon change.
     */
    private void togglePasswordVisibility(View view) {
        // 当前是密码明文
        if (passwordVisible == true) {
            // 先取得密码和确认密码的光标位置
            int passwordStart = passwordInput.getSelectionEnd();
            int confirmPasswordStart = confirmInput.getSelectionEnd();

            // 设置成隐藏密码
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            confirmInput.setTransformationMethod(new PasswordTransformationMethod());

            // 恢复光标位置
            passwordInput.setSelection(passwordStart, passwordStart);
            confirmInput.setSelection(confirmPasswordStart, confirmPasswordStart);
            passwordVisible = !passwordVisible;

            ((ImageButton) view).setImageResource(R.mipmap.ic_login_password_eyesclosed);
        }
        // 当前是密码隐藏
        else {
            int passwordStart = passwordInput.getSelectionEnd();
            int confirmPasswordStart = confirmInput.getSelectionEnd();

            // 设置成显示密码
            passwordInput.setTransformationMethod(null);
            confirmInput.setTransformationMethod(null);

            passwordInput.setSelection(passwordStart, passwordStart);
            confirmInput.setSelection(confirmPasswordStart, confirmPasswordStart);
            passwordVisible = !passwordVisible;

            ((ImageButton) view).setImageResource(R.mipmap.ic_login_password_eyeopen);
        }
    }

    /**
     * Counts maximal runs of digits, lowercase letters, uppercase letters or listed symbols, and
     * passes at two or more runs: abc123 gives abc and 123, so true, while abcdef gives one run,
     * so false. It counts runs, not kinds, so abc def also passes, because the unmatched space
     * splits one class into two runs.
     */
    boolean isPasswordStrong(String password) {
        Pattern pattern = Pattern.compile("(\\d+|[a-z]+|[A-Z]+|[`~!@#;:'\",<>=+%&}_\\]\\$\\^\\*\\(\\)\\[\\{\\\\\\|\\./\\?\\-]+)");
        Matcher matcher = pattern.matcher(password);
        int count=0;
        while(matcher.find()){
            count++;
        }
        if(count>=2){
            return true;
        }else {
            return false;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepareRequestId();

        validator = new Validator(context);
        validator.setValidationListener(new PasswordValidationListener(this));
        // The validator and ButtonEnabler.bind act on these annotated fields, which stay null
        // until these assignments run.
        passwordInput = passwordEditText1;
        confirmInput = passwordEditText2;
        // Each eye button shows or hides its own field.
        passwordEyeButton.setPasswordEyeCallback(SetPasswordInputEyeListener.create(this));
        confirmEyeButton.setPasswordEyeCallback(SetPasswordConfirmEyeListener.create(this));

        ButtonEnabler.bind(confirm, passwordInput, confirmInput);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_skip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.skip:
                // Closes the screen without sending any request.
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Public with a View parameter, the onClick handler signature; the validation result goes to
     * PasswordValidationListener.
     */
    public void confirm(View view) {
        validator.validate();
    }

    private void prepareRequestId() {
        EngineClient userApiClient = ApiClientProvider.get(context);
        requestId = ++RequestCounter.count;
        userApiClient.enqueue(new SetPasswordRequestCallback(this, context, "setUserPassword", requestId));
    }
}
