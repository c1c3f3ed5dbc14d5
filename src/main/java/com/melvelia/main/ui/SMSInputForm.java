/*
 * Saripaar reads the @NotEmpty rule on this field when SMSInputActivity's Validator runs, and an
 * empty field fails with the code_invalid message.
 */
package com.melvelia.main.ui;

import android.widget.EditText;

import com.melvelia.main.R;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

/**
 * The code or password typed into SMSInputActivity.
 */
class SMSInputForm {
    @NotEmpty(messageResId = R.string.code_invalid)
    EditText passwordField;
}
