/*
 * Builds an intent that names a component class by string within the application's own package.
 */
package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

public final class ActivityRouter {
    public static Intent intentFor(String className) {
        return new Intent().setClassName(Utils.getApp(), className);
    }
}
