/*
 * Connects NewFixedFragment's view fields to the views in its layout, and later drops those
 * references. The constructor lets the base class bind from the same source first, then looks up
 * each field by id. unbind reverses this: it clears this class's fields first and the base class's
 * last. The target reference is the state the two share; it is set once here and nulled by the
 * first unbind.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;
import com.melvelia.main.ui.widget.NumberTextView2;
import com.melvelia.main.ui.widget.ProgressLayout;

/**
 * Binds twelve views of NewFixedFragment from its layout and clears them again on unbind.
 */
public class NewFixedFragment_ViewBinding extends BaseFragment_ViewBinding{
    /**
     * Held only so that unbind can reach the fragment's fields; null means the bindings were
     * already cleared.
     */
    private NewFixedFragment target;

    public NewFixedFragment_ViewBinding(NewFixedFragment target, View source) {
        // The base class binds its own fields from the same source before the lookups below run.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source or if the view there is not of the
        // given class. So a layout change that drops or retypes one of these views fails here,
        // when the binding is created.
        target.amountNumberTextView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountNumberTextView'", NumberTextView2.class);
        target.earningTextView = Utils.findRequiredViewAsType(source, R.id.earning, "field 'earningTextView'", TextView.class);
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRecyclerView'", RecyclerView.class);
        target.advantageListRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_advantage, "field 'advantageListRecyclerView'", RecyclerView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", ImageView.class);
        // This is the only lookup without a type check. contentLayout is taken as a plain View, so
        // any view class at that id binds.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        // The view at this id only has to be some ViewGroup; the field gets no narrower type.
        target.woyaochuiniuLayout = Utils.findRequiredViewAsType(source, R.id.woyaochuiniu_layout, "field 'woyaochuiniuLayout'", ViewGroup.class);
        target.woyaochuiniu = Utils.findRequiredViewAsType(source, R.id.woyaochuiniu, "field 'woyaochuiniu'", TextView.class);
        target.amountGuardImageButton = Utils.findRequiredViewAsType(source, R.id.amountGuard, "field 'amountGuardImageButton'", ImageButton.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", ImageButton.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    }

    /**
     * After this call all twelve fields below read null, and the fragment no longer holds their
     * views.
     */
    @Override
    public void unbind() {
        // target is read and cleared before the fields, so a second call hits the null check and
        // throws instead of clearing twice.
        NewFixedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here. A newly bound field needs a
        // matching line, or the fragment keeps that view after unbind.
        target.amountNumberTextView = null;
        target.earningTextView = null;
        target.listRecyclerView = null;
        target.advantageListRecyclerView = null;
        target.imageLayout = null;
        target.contentLayout = null;
        target.woyaochuiniuLayout = null;
        target.woyaochuiniu = null;
        target.amountGuardImageButton = null;
        target.detail = null;
        target.question = null;
        target.progressLayout = null;

        // Base bindings are cleared last.
        super.unbind();
    }
}
