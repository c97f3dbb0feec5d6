/*
 * Sends every request as a JSON POST of the API's parameters to the base address plus the API's
 * path, using one shared OkHttp client. The callback's type argument, read by reflection, tells
 * Gson how to parse the reply, and only code 200 counts as success. Success and failure are both
 * posted to the main thread and dropped once the lifecycle owner is destroyed, so callbacks may
 * touch views.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.garmelio.base.http.HttpData;
import com.garmelio.base.http.api.RequestApi;
import com.garmelio.im.chat.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpRequester {
    /** The server; null means the base_url setting. */
    public static String baseUrl;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void request(LifecycleOwner owner, RequestApi api, HttpCallbackAdapter<T> callback) {
        // Plain concatenation, so the base must end with "/" because paths such as msg/list do not
        // start with one.
        String url = (baseUrl != null ? baseUrl : Utils.getApp().getString(R.string.base_url)) + api.path;
        Call call = CLIENT.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), GSON.toJson(api))).build());
        // Taken from the callback's class, for example HttpData<List<MsgBean>> for ChatActivity's
        // load, so Gson can build the nested payload type.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Runs on the calling thread before the call is queued.
        callback.onStart(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(owner, () -> callback.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closes the response on every path.
                try (response) {
                    HttpData<?> data = GSON.fromJson(response.body().string(), type);
                    // A non-200 code becomes an IOException carrying the server's message, so it
                    // reaches onFail just like a network error.
                    if (data.getCode() != 200) {
                        throw new IOException(data.getMsg());
                    }
                    // The unchecked cast matches the type that was parsed above.
                    deliver(owner, () -> callback.onSucceed((T) data));
                } catch (Exception e) {
                    // Also catches parse failures, such as an empty body, so a bad reply still
                    // reaches onFail.
                    deliver(owner, () -> callback.onFail(e));
                }
            }
        });
    }

    private static void deliver(LifecycleOwner owner, Runnable reply) {
        MAIN.post(() -> {
            // A null owner always gets the reply, and a destroyed owner's reply is discarded
            // without notice.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                reply.run();
            }
        });
    }
}
