/*
 * Shows short toasts through the app context from Utils.getApp, so Utils.init must run first.
 */
package unnamed;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastHelper {
    public static void showText(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showResource(int resId) {
        showText(Utils.getApp().getString(resId));
    }
}
