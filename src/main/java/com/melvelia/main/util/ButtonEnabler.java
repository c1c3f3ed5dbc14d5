/*
 * One watcher is shared by all the fields of a form. Any edit in any of them reruns the check over
 * every field and sets the button's enabled state from the result.
 */
package com.melvelia.main.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Keeps a button enabled only while every one of its fields holds text.
 */
public class ButtonEnabler implements TextWatcher {
    private final Button button;
    private final EditText[] fields;

    /**
     * Private, so bind is the only way to make one, and it always attaches the watcher and sets
     * the first state.
     */
    private ButtonEnabler(Button button, EditText[] fields) {
        this.button = button;
        this.fields = fields;
    }

    public static void bind(Button button, EditText... fields) {
        ButtonEnabler enabler = new ButtonEnabler(button, fields);
        for (EditText field : fields) {
            field.addTextChangedListener(enabler);
        }
        // Sets the starting state at once. The Editable argument is never read, so passing null is
        // fine.
        enabler.afterTextChanged(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Starts true, so with no fields the button is enabled. The &= turns it false at the first
        // empty field, and it stays false. Example: fields holding "a" and "" give true & false,
        // so the button is disabled.
        boolean filled = true;
        for (EditText field : fields) {
            filled &= field.length() > 0;
        }
        button.setEnabled(filled);
    }
}
