/*
 * A titleless, see-through dialog whose whole content is one image loaded from the popup's URL.
 * The view is built in onCreate, which Dialog runs when the dialog is first shown, so nothing
 * loads until show is called.
 */
package com.melvelia.main.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvelia.main.db.model.PopupImageViewModel;
import com.melvelia.main.util.WebNavigator;

/**
 * Shows the popup image; a tap on it opens its link and closes the dialog.
 */
public class PopupDialog extends Dialog {
    private final Activity activity;
    private final PopupImageViewModel popup;

    public PopupDialog(Activity activity, PopupImageViewModel popup) {
        super(activity);
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView; Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(activity);
        // Lets the view take the image's aspect ratio instead of leaving empty space around it.
        imageView.setAdjustViewBounds(true);
        setContentView(imageView);
        if (getWindow() != null) {
            // Removes the default dialog background so only the image is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Glide ties the request to the activity's lifecycle, so the load stops if the activity is
        // destroyed first.
        Glide.with(activity).load(popup.imageURL).into(imageView);
        imageView.setOnClickListener(view -> {
            WebNavigator.startWebView(activity, popup.link);
            dismiss();
        });
    }
}
