/*
 * Holds the callback that MessageAdapter fires when an add-friend message row is tapped.
 */
package com.garmelio.im.chat.viewholder;

public class BaseMessageHolder {
    public interface OnApplyFriendListener {
        void onApplyFriend();
    }
}
