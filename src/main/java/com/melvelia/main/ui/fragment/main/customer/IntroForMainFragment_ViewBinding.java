/*
 * Butter Knife binding for the promotion fragment: the constructor looks up both text lines, the
 * button and the root layout and stores them in the fragment's fields, and unbind clears them
 * before letting the base binding release its own.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class IntroForMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private IntroForMainFragment target;

    public IntroForMainFragment_ViewBinding(IntroForMainFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids, or holding a view of
        // another type, fails when the binding is built.
        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView1'", TextView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mTextView2'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntroForMainFragment target = this.target;
        // Once cleared, target is null and any later unbind throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTextView1 = null;
            target.mTextView2 = null;
            target.mButton = null;
            target.rootLinearLayout = null;
            super.unbind();
        }
    }
}
