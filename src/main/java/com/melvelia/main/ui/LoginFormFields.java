/*
 * Saripaar rules for the SMS login and registration form. The phone must be "1" followed by ten
 * digits, so 13800000000 passes and 2380000000 fails. The code must be exactly six digits. The
 * constructor stores nothing.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.widget.EditText;

import com.melvelia.main.R;
import com.mobsandgeeks.saripaar.annotation.Pattern;

/**
 * The phone and SMS-code fields checked before an SMS login or a registration is sent.
 */
class LoginFormFields {
    @Pattern(regex = "1\\d{10}", messageResId = R.string.phone_invalid)
    EditText phone;
    @Pattern(regex = "\\d{6}", messageResId = R.string.code_invalid)
    EditText code;

    LoginFormFields(Activity owner) {
    }
}
