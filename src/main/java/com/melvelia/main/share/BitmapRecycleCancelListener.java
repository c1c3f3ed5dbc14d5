/*
 * Recycles one bitmap when the dialog it listens to is cancelled, freeing its pixels; a dismiss
 * that is not a cancel leaves the bitmap untouched.
 */
package com.melvelia.main.share;

import android.content.DialogInterface;
import android.graphics.Bitmap;

final class BitmapRecycleCancelListener implements DialogInterface.OnCancelListener {
    private final Bitmap bitmap;

    private BitmapRecycleCancelListener(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static DialogInterface.OnCancelListener create(Bitmap bitmap) {
        return new BitmapRecycleCancelListener(bitmap);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.bitmap.recycle();
    }
}
