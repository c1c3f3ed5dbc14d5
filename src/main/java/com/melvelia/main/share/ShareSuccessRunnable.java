package com.melvelia.main.share;

import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.payload.TokenPayload;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

import org.greenrobot.eventbus.EventBus;

final class ShareSuccessRunnable implements Runnable {
    private final ShareActionListener owner;

    private ShareSuccessRunnable(ShareActionListener owner) {
        this.owner = owner;
    }

    public static Runnable create(ShareActionListener owner) {
        return new ShareSuccessRunnable(owner);
    }

    @Override
    public void run() {
        // Only success posts this JavaScript callback string, sticky, on the default event bus: the
        // page takes it once it is in front again. Error and cancel send nothing to the page.
        EventBus.getDefault().postSticky(new TokenPayload("javascript:M.shareCallback('success')"));
        Toast.makeText(owner.popup.context, R.string.share_success, Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismiss();
    }
}
