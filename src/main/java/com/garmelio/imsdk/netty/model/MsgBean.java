/*
 * A chat message with its fp, sender id, type and content. isMeSend compares the sender with the
 * signed-in user id at call time. MessageAdapter compares the type with the two constants.
 */
package com.garmelio.imsdk.netty.model;

import unnamed.UserSession;

public class MsgBean {
    public static final int TYPE_USER_CARD = 1;
    public static final int TYPE_ADD_FRIEND = 2;

    private String fp;
    private String fromRealUid;
    private int type;
    private String content;

    public String getFp() {
        return fp;
    }

    public String getFromRealUid() {
        return fromRealUid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isMeSend() {
        return UserSession.getUserId().equals(fromRealUid);
    }
}
