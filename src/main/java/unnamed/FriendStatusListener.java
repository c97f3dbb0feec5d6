/*
 * Callback for a change in a user's friend status, carrying the new state and a remark.
 */
package unnamed;

public interface FriendStatusListener {
    void onStatusChanged(boolean friendCircle, String userId, String remark);
}
