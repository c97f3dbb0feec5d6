/*
 * Lazily keeps one MutableLiveData per string key, so code that posts and code that observes under
 * the same key share one instance.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> buses = new HashMap<>();

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return buses.computeIfAbsent(key, k -> new MutableLiveData<>());
    }
}
