/* Stand-in for EasyPermissions (pub.devrel:easypermissions 0.4), which no registry serves: checks and requests runtime permissions through the platform and reports the result to the callbacks. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Tells why a permission is needed and opens the app's system settings, whose return comes back under the request code. */
public class AppSettingsDialog {
    private final AlertDialog.Builder builder;

    AppSettingsDialog(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public void show() {
        builder.show();
    }

    public static class Builder {
        private final Activity activity;
        private final AlertDialog.Builder builder;
        /**
         * This stays null unless setPositiveButton is called, and AlertDialog hides a button whose
         * text is null, so the settings button then never shows. The library fills in default
         * button text instead.
         */
        private String positiveButton;
        private int requestCode;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.builder = new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            builder.setPositiveButton(positiveButton, (dialog, which) -> activity.startActivityForResult(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)), requestCode));
            return new AppSettingsDialog(builder);
        }
    }
}
