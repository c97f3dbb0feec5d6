/*
 * Receives a group's member list. By default a failure shows the error text as a toast.
 */
package unnamed;

import com.garmelio.imsdk.netty.model.GroupMember;

import java.util.List;

public interface GroupMemberListCallback {
    void onSuccess(List<GroupMember> members);

    default void onFail(int errorCode, String errorInfo) {
        ToastHelper.showText(errorInfo);
    }
}
