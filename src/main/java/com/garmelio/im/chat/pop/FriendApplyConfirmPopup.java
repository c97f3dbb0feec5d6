/*
 * Confirmation dialog builder for a friend application, with a cancel button that only dismisses.
 * setOnConfirmListener adds the OK button, so it must be called before the dialog is created for
 * that button to exist.
 */
package com.garmelio.im.chat.pop;

import android.app.AlertDialog;
import android.content.Context;

import com.garmelio.im.chat.R;

public class FriendApplyConfirmPopup extends AlertDialog.Builder {

    public FriendApplyConfirmPopup(Context context) {
        super(context);
        setMessage(R.string.contact_apply_confirm);
        setNegativeButton(android.R.string.cancel, null);
    }

    public FriendApplyConfirmPopup setOnConfirmListener(Runnable listener) {
        setPositiveButton(android.R.string.ok, (dialog, which) -> listener.run());
        return this;
    }
}
