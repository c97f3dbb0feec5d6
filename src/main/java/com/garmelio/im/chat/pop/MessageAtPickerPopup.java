/*
 * Dialog builder that lists members as "@nickname" items and passes the tapped member to the
 * listener. The tapped index maps straight back into the members list.
 */
package com.garmelio.im.chat.pop;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class MessageAtPickerPopup extends AlertDialog.Builder {

    public MessageAtPickerPopup(Context context, List<AtMember> members, String title, OnAtMemberPickListener listener) {
        super(context);
        setTitle(title);
        setItems(members.stream().map(member -> "@" + member.nickName).toArray(String[]::new),
                (dialog, which) -> listener.onPick(members.get(which)));
    }

    public interface OnAtMemberPickListener {
        void onPick(AtMember item);
    }

    public static class AtMember {
        public final String nickName;

        public AtMember(String userId, String avatar, String nickName, String roleName, String roleNameEn, String headWearUrl) {
            this.nickName = nickName;
        }
    }
}
