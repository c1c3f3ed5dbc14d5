/*
 * Binds MessageCentreActivity's event and notice text views from the source view and clears them
 * in unbind, which throws on a repeated call.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class MessageCentreActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageCentreActivity target;

    public MessageCentreActivity_ViewBinding(MessageCentreActivity target, View source) {
        super(target, source);
        this.target = target;

        target.eventTextView = Utils.findRequiredViewAsType(source, R.id.dotEvent, "field 'eventTextView'", TextView.class);
        // MessageCentreActivity.onCreate sets the red dot on noticeTextView right after
        // super.onCreate, so this binding must be done by then.
        target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.dotNotice, "field 'noticeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageCentreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventTextView = null;
        target.noticeTextView = null;

        super.unbind();
    }
}
