/*
 * Binds the extra views of an ItemViewHolderExt on top of those its parent binding handles. The
 * super constructor runs first and fills the four optional ItemViewHolder fields, then the
 * required extra, unsettled, question and color views are looked up by id. unbind reverses this:
 * it clears its own fields and then lets the parent clear the inherited ones.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class AssetsDetailAdapter$ItemViewHolderExt_ViewBinding extends AssetsDetailAdapter$ItemViewHolder_ViewBinding {
    /**
     * The parent's target field is private, so this class keeps its own typed reference to the
     * same holder.
     */
    private AssetsDetailAdapter.ItemViewHolderExt target;

    public AssetsDetailAdapter$ItemViewHolderExt_ViewBinding(AssetsDetailAdapter.ItemViewHolderExt target, View source) {
        super(target, source);
        this.target = target;

        target.upper = Utils.findRequiredView(source, R.id.upper, "field 'upper'");
        // The back field takes the view with id root, whose background color onBindViewHolder sets
        // for each row.
        target.back = Utils.findRequiredView(source, R.id.root, "field 'back'");
        target.extra = Utils.findRequiredView(source, R.id.extra, "field 'extra'");
        target.extra1Title = Utils.findRequiredViewAsType(source, R.id.extra_1_title, "field 'extra1Title'", TextView.class);
        target.extra1Content = Utils.findRequiredViewAsType(source, R.id.extra_1_content, "field 'extra1Content'", TextView.class);
        target.extra2Title = Utils.findRequiredViewAsType(source, R.id.extra_2_title, "field 'extra2Title'", TextView.class);
        target.extra2Content = Utils.findRequiredViewAsType(source, R.id.extra_2_content, "field 'extra2Content'", TextView.class);
        target.extra3Title = Utils.findRequiredViewAsType(source, R.id.extra_3_title, "field 'extra3Title'", TextView.class);
        target.extra3Content = Utils.findRequiredViewAsType(source, R.id.extra_3_content, "field 'extra3Content'", TextView.class);
        target.unsettledTextView = Utils.findRequiredViewAsType(source, R.id.unsettled, "field 'unsettledTextView'", TextView.class);
        target.questionButton = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionButton'", ImageButton.class);
        target.root3Layout = Utils.findRequiredViewAsType(source, R.id.root3, "field 'root3Layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AssetsDetailAdapter.ItemViewHolderExt target = this.target;
        // Guards against a second unbind; this check runs before super.unbind, which has its own
        // guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upper = null;
        target.back = null;
        target.extra = null;
        target.extra1Title = null;
        target.extra1Content = null;
        target.extra2Title = null;
        target.extra2Content = null;
        target.extra3Title = null;
        target.extra3Content = null;
        target.unsettledTextView = null;
        target.questionButton = null;
        target.root3Layout = null;

        // Called last, so the parent's null check and field clearing still run after this class
        // has cleared its own fields.
        super.unbind();
    }
}
