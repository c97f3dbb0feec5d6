/*
 * Process-wide hub for friend status. It records which user ids are currently active and relays
 * each change to registered listeners. onStatusChanged updates the set before notifying, so a
 * listener that calls isActive sees the new state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FriendStatusManager implements FriendStatusListener {
    private static final FriendStatusManager INSTANCE = new FriendStatusManager();
    private final List<FriendStatusListener> listeners = new ArrayList<>();
    private final Set<String> active = new HashSet<>();

    public static FriendStatusManager getInstance() {
        return INSTANCE;
    }

    public void addListener(FriendStatusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FriendStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean isActive(String userId) {
        return active.contains(userId);
    }

    @Override
    public void onStatusChanged(boolean friendCircle, String userId, String remark) {
        // Removing and then conditionally adding leaves the id present exactly when friendCircle
        // is true, and a repeated true keeps a single entry.
        active.remove(userId);
        if (friendCircle) {
            active.add(userId);
        }
        // Listeners are notified in the order they were added, and one added twice is notified
        // twice.
        for (FriendStatusListener listener : listeners) {
            listener.onStatusChanged(friendCircle, userId, remark);
        }
    }

    static class StatusEvent {
        boolean friendCircle;
        String userId;
        String remark;
    }
}
