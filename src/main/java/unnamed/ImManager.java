/*
 * Keeps the signed-in user and a polling connection to the chat server, and wraps the group and
 * chat requests the screens make. signIn stores the user and starts a loop: poll fetches pending
 * status events and forwards each to FriendStatusManager. setOnline then publishes the outcome to
 * connectionState and schedules the next poll 3000 ms later, on success and failure alike. Member
 * and operation requests share two helpers that turn HTTP results into callback calls, with
 * failures reported as code -1. Methods that read currentUser need signIn to have run first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.garmelio.base.http.HttpData;
import com.garmelio.base.http.api.RequestApi;
import com.garmelio.imsdk.contact.model.ContactEntity;
import com.garmelio.imsdk.netty.model.GroupMember;

import java.util.List;

public final class ImManager {
    private static final ImManager INSTANCE = new ImManager();
    /**
     * True after a successful poll and false after a failed one; it stays null until the first
     * poll finishes.
     */
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
    /**
     * Runs every scheduled poll on the main looper, so removing its callbacks cancels the pending
     * one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContactEntity currentUser;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public ContactEntity getCurrentUser() {
        return currentUser;
    }

    /** Where the sign-in service hands over the user; starts the connection. */
    public void signIn(ContactEntity user) {
        currentUser = user;
        // Drops any poll already scheduled, so signing in again restarts one loop for the new user
        // instead of running two.
        handler.removeCallbacksAndMessages(null);
        poll();
    }

    private void poll() {
        HttpRequester.request(null, new RequestApi("im/events").with("userId", currentUser.getUserId()),
                new HttpCallbackAdapter<HttpData<List<FriendStatusManager.StatusEvent>>>(e -> setOnline(false)) {
                    @Override
                    public void onSucceed(HttpData<List<FriendStatusManager.StatusEvent>> data) {
                        setOnline(true);
                        // An empty list only marks the connection online; each event hands on its
                        // circle flag, user id and remark.
                        for (FriendStatusManager.StatusEvent event : data.getData()) {
                            FriendStatusManager.getInstance().onStatusChanged(event.friendCircle, event.userId, event.remark);
                        }
                    }
                });
    }

    private void setOnline(boolean online) {
        // Observers hear only changes: the first result always differs from the initial null,
        // while a true following a true is skipped.
        if (!Boolean.valueOf(online).equals(connectionState.getValue())) {
            connectionState.setValue(online);
        }
        // Rescheduling on both paths keeps polling alive after errors as well as after successes.
        handler.postDelayed(this::poll, 3000);
    }

    public void getGroupAdmins(String groupId, GroupMemberListCallback callback) {
        getMembers("group/admins", groupId, callback);
    }

    public void getGroupMembers(String groupId, GroupMemberListCallback callback) {
        getMembers("group/members", groupId, callback);
    }

    private void getMembers(String path, String groupId, GroupMemberListCallback callback) {
        HttpRequester.request(null, new RequestApi(path).with("groupId", groupId),
                new HttpCallbackAdapter<HttpData<List<GroupMember>>>(e -> callback.onFail(-1, e.getMessage())) {
                    @Override
                    public void onSucceed(HttpData<List<GroupMember>> data) {
                        callback.onSuccess(data.getData());
                    }
                });
    }

    public void setGroupAdmin(String groupId, List<String> userIds, boolean admin, OperateCallback callback) {
        operate(new RequestApi("group/setAdmin").with("groupId", groupId).with("userIds", userIds).with("admin", admin), callback);
    }

    public void transferGroupOwner(String groupId, String userId, OperateCallback callback) {
        operate(new RequestApi("group/transfer").with("groupId", groupId).with("userId", userId), callback);
    }

    public void updateSetting(int type, boolean value, String chatId, String mode) {
        // The empty lambda ignores success, while a failure still falls back to OperateCallback's
        // default toast.
        operate(new RequestApi("chat/setting").with("userId", currentUser.getUserId()).with("chatId", chatId)
                .with("type", type).with("value", value).with("mode", mode), () -> {
        });
    }

    public void clearMessages(String chatId, OperateCallback callback) {
        operate(new RequestApi("msg/clear").with("userId", currentUser.getUserId()).with("chatId", chatId), callback);
    }

    private void operate(RequestApi api, OperateCallback callback) {
        HttpRequester.request(null, api, new HttpCallbackAdapter<HttpData<Boolean>>(e -> callback.onFail(-1, e.getMessage())) {
            @Override
            public void onSucceed(HttpData<Boolean> data) {
                callback.onSuccess();
            }
        });
    }
}
