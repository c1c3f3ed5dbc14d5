/*
 * Shows Saripaar validation errors to the user and leaves the success callback to subclasses.
 */
package com.melvelia.main.util;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public abstract class FormValidationListener implements Validator.ValidationListener {

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    for (ValidationError error : errors) {
      View view = error.getView();
      // Each error's messages for its view are joined into one text. An EditText shows that text
      // inline, and any other view gets one long toast per error.
      String message = error.getCollatedErrorMessage(view.getContext());

      // Display error messages ;)
      if (view instanceof EditText) {
        ((EditText) view).setError(message);
      } else {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
      }
    }
  }

}
