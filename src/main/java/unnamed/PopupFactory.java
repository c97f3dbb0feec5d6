/*
 * Builds an AlertDialog from a caller's AlertDialog.Builder, then applies two cancel flags that
 * both default to true.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class PopupFactory {

    public static final class Builder {
        private boolean outsideCancelable = true;
        private boolean backCancelable = true;

        public Builder(Context context) {
        }

        public Builder setOutsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setBackCancelable(boolean backCancelable) {
            this.backCancelable = backCancelable;
            return this;
        }

        public AlertDialog create(AlertDialog.Builder popup) {
            AlertDialog dialog = popup.create();
            dialog.setCanceledOnTouchOutside(outsideCancelable);
            // This runs after setCanceledOnTouchOutside, which also turns cancelable on when
            // passed true, so the back flag has the last word.
            dialog.setCancelable(backCancelable);
            return dialog;
        }
    }
}
