/*
 * Saripaar rule for the phone alone, checked before a code is requested. Only an 11-digit number
 * starting with 1 passes. The constructor stores nothing.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.widget.EditText;

import com.melvelia.main.R;
import com.mobsandgeeks.saripaar.annotation.Pattern;

/**
 * The phone field checked before an SMS or voice code is requested.
 */
class LoginPhoneForm {
    @Pattern(regex = "1\\d{10}", messageResId = R.string.phone_invalid)
    EditText phone;

    LoginPhoneForm(Activity owner) {
    }
}
