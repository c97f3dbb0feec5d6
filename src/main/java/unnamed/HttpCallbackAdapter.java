/*
 * Wraps a listener so that start and failure events pass through to it, while subclasses supply
 * onSucceed. HttpRequester reads T from the subclass's generic superclass, so callers create it as
 * an anonymous subclass with a concrete type argument.
 */
package unnamed;

import okhttp3.Call;

public abstract class HttpCallbackAdapter<T> implements OnHttpListener<T> {
    private final OnHttpListener<? super T> listener;

    public HttpCallbackAdapter(OnHttpListener<? super T> listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(Call call) {
        listener.onStart(call);
    }

    public abstract void onSucceed(T result);

    @Override
    public void onFail(Exception e) {
        listener.onFail(e);
    }
}
