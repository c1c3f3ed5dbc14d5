/*
 * Opens image pickers for file inputs in a WebViewActivity's pages. The pending WebView callback
 * is stored on the activity, and the picker is started for a result with request code 205 for the
 * single-Uri callback or 204 for the Uri-array callback. The result handling elsewhere in the
 * activity reads those fields.
 */
package com.melvelia.main.ui.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.melvelia.main.ui.WebViewActivity;

public class FileChooserChromeClient extends BaseWebChromeClient {
    private final WebViewActivity activity;

    public FileChooserChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        activity.uploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "File Browser"),
                205);
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    	
    	activity.uploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult( Intent.createChooser( i, "File Chooser" ), 205);
    
    }

    // For Android  >= 5.0
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Release any callback that is still pending
        if(activity.filePathCallback != null) {
            // A WebView callback must be answered once. Answering the old one with null lets its
            // page's file input finish before the new callback replaces it.
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }

        activity.filePathCallback = filePathCallback;
        boolean success = true;

        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = fileChooserParams.createIntent();
            intent.setType("image/*");
        }

        try {
            activity.startActivityForResult(intent, 204);
        } catch (ActivityNotFoundException e) {
            activity.filePathCallback  = null;
            Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            success= false;
        }
        // Returning true tells the WebView this client will call filePathCallback later. False is
        // returned only after the field is cleared, when no activity can handle the picker.
        return success;
    }
    

}
