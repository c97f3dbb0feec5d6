/*
 * Listener for HTTP requests: onStart does nothing unless overridden, and onFail must be
 * implemented.
 */
package unnamed;

import okhttp3.Call;

public interface OnHttpListener<T> {
    default void onStart(Call call) {
    }

    void onFail(Exception e);
}
