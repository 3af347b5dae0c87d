// Stand-in for the support library's AlertDialog and its Builder, over the framework's AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        // title
        public Builder a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        // message
        public Builder b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        // custom view
        public Builder b(View view) {
            dialog.setView(view);
            return this;
        }

        // positive button
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        // negative button
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        // creates the dialog
        public AlertDialog b() {
            // Returns the one dialog made in the constructor every time, while the support
            // Builder's create() builds a new dialog on each call.
            return dialog;
        }

        // creates and shows the dialog
        public AlertDialog c() {
            dialog.show();
            return dialog;
        }
    }
}
