/*
 * Handles Saripaar validation results for SMSInputActivity. On success it returns the typed
 * password as an activity result and closes the screen.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.content.Intent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

class SMSInputValidationListener implements Validator.ValidationListener {

    final SMSInputActivity owner;

    SMSInputValidationListener(SMSInputActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onValidationSucceeded() {
        Intent intent = new Intent();
        intent.putExtra("pwd", owner.passwordForm.passwordField.getText().toString());
        intent.putExtra("code", 0);

        // The result holds the entered text under "pwd" and 0 under "code". It is set before
        // finishing so the caller receives it.
        owner.setResult(Activity.RESULT_OK, intent);
        SMSInputActivity.finishAfterValidation(owner);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

    }
}
