/*
 * Builds a vertical layout holding a captcha text and a number-only input, and wraps it in an
 * AlertDialog.Builder. The caller takes the builder to add buttons and show the dialog, calls load
 * to fill in the captcha text, and reads the typed value with getCode. The views exist from
 * construction, so load and getCode work before or after the dialog is shown.
 */
package com.melvelia.main.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.db.model.CheckNeedCaptcha;
import com.melvelia.main.net.ApiClient;

import java.util.HashMap;

/**
 * Asks for the captcha the server shows before it sends another SMS code.
 */
public class CaptchaCodeDialog {
    private final AlertDialog.Builder builder;
    private final TextView captchaView;
    private final EditText codeInput;

    public CaptchaCodeDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        captchaView = new TextView(context);
        codeInput = new EditText(context);
        // Number input brings up a numeric keypad and limits entry to digits.
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(captchaView);
        layout.addView(codeInput);
        builder = new AlertDialog.Builder(context).setTitle(R.string.captcha_code_title).setView(layout);
    }

    /**
     * The builder is returned unfinished, so adding buttons and calling show are left to the
     * caller.
     */
    public AlertDialog.Builder getBuilder() {
        return builder;
    }

    public String getCode() {
        // Returns an empty string when nothing has been typed.
        return codeInput.getText().toString();
    }

    /** Fetches a fresh captcha for this mobile (messenger/captcha_app) and shows it. */
    public void load(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // On success the captcha text goes into captchaView. Failures go to
        // ApiClient.onErrorResponse, and the text already shown stays in place.
        ApiClient.getInstance(null).post("messenger/captcha_app", params, CheckNeedCaptcha.class,
                captcha -> captchaView.setText(captcha.data.data), ApiClient::onErrorResponse);
    }
}
