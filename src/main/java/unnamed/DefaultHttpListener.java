/*
 * Listener that handles only failures, showing each exception message as a toast.
 */
package unnamed;

import com.garmelio.base.http.HttpExceptionHandler;

public class DefaultHttpListener<T> implements OnHttpListener<T> {
    @Override
    public void onFail(Exception e) {
        HttpExceptionHandler.resolveException(e, true);
    }
}
